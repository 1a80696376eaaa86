// Stand-in for Huawei's account service (not rebuilt). Silent sign-in succeeds unless a test sets
// failCode; the sign-in intent names a screen that only the real service has.
package com.huawei.hms.support.account.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.account.result.AuthAccount;

public class AccountAuthService {
    /** Test setting: the status code silent sign-in fails with; 0 signs in. */
    public static int failCode;

    public Task<AuthAccount> silentSignIn() {
        return Task.of(failCode, new AuthAccount());
    }

    public Intent getSignInIntent() {
        return new Intent("com.huawei.hms.account.SIGN_IN");
    }
}
