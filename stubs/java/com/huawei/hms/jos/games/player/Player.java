// Stand-in for Huawei's game player (not rebuilt).
package com.huawei.hms.jos.games.player;

public class Player {
    private final String playerId;

    public Player(String playerId) {
        this.playerId = playerId;
    }

    public String getDisplayName() {
        return playerId;
    }

    public String getUnionId() {
        return playerId;
    }

    public String getOpenId() {
        return playerId;
    }

    public String getPlayerId() {
        return playerId;
    }

    /**
     * Always 1 here; Huawei's player reports the real level.
     */
    public int getLevel() {
        return 1;
    }

    public String getSignTs() {
        return "";
    }

    public String getPlayerSign() {
        return "";
    }
}
