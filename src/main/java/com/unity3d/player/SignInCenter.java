/*
 * A single instance is created when the class loads and is reached through get(). It holds the
 * last AuthAccount passed to updateAuthAccount, and each call replaces the previous value, null
 * included.
 */
package com.unity3d.player;

import com.huawei.hms.support.account.result.AuthAccount;

/**
 * Keeps the signed-in account for the whole app.
 */
public class SignInCenter {
    private static final SignInCenter INSTANCE = new SignInCenter();
    private AuthAccount authAccount;

    public static SignInCenter get() {
        return INSTANCE;
    }

    public void updateAuthAccount(AuthAccount authAccount) {
        this.authAccount = authAccount;
    }
}
