// Stand-in for Huawei's anti-addiction callback (not rebuilt): told when a minor must leave the game.
package com.huawei.hms.jos;

public interface AntiAddictionCallback {
    void onExit();
}
