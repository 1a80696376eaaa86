// Stand-in for Huawei's account entry point (not rebuilt).
package com.huawei.hms.support.account;

import android.app.Activity;

import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.service.AccountAuthService;

public final class AccountAuthManager {
    /**
     * This stub ignores both arguments, unlike Huawei's, whose service signs in with the given
     * parameters.
     */
    public static AccountAuthService getService(Activity activity, AccountAuthParams params) {
        return new AccountAuthService();
    }
}
