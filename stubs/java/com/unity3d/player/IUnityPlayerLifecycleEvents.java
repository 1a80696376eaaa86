// Stand-in for the Unity engine's interface, not the engine's code: the engine tells its host
// through it that the player was unloaded or has quit.
package com.unity3d.player;

public interface IUnityPlayerLifecycleEvents {
    void onUnityPlayerUnloaded();

    void onUnityPlayerQuitted();
}
