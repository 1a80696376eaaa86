// Stand-in for Huawei's players service (not rebuilt): every call succeeds with the one player
// unless a test sets failCode; each call is logged under the tag "HMS".
package com.huawei.hms.jos.games.player;

import android.util.Log;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.jos.games.AppPlayerInfo;
import com.huawei.hms.jos.games.PlayersClient;

public class PlayersClientImpl implements PlayersClient {
    /** Test setting: the status code the players service fails with; 0 succeeds. */
    public static int failCode;

    public Task<Player> getGamePlayer() {
        Log.i("HMS", "getGamePlayer");
        // Gives the fixed player whether or not anyone signed in; Huawei's needs a sign-in.
        return Task.of(failCode, new Player("player-1"));
    }

    public Task<Player> getCurrentPlayer() {
        Log.i("HMS", "getCurrentPlayer");
        return Task.of(failCode, new Player("player-1"));
    }

    public Task<Void> savePlayerInfo(AppPlayerInfo info) {
        Log.i("HMS", "savePlayerInfo " + info.playerId + " " + info.rank);
        return Task.of(failCode, null);
    }
}
