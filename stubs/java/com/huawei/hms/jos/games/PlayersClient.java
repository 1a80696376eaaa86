// Stand-in for Huawei's players service (not rebuilt).
package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.jos.games.player.Player;

public interface PlayersClient {
    Task<Player> getGamePlayer();

    Task<Void> savePlayerInfo(AppPlayerInfo info);
}
