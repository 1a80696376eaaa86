// Stand-in for Huawei's sign-in result (not rebuilt). fromJson really parses the JSON that the
// sign-in screen returns: {"status":{"statusCode":N},"account":{...}}.
package com.huawei.hms.support.account.result;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountAuthResult {
    private Status status;
    private AuthAccount account;

    public AccountAuthResult fromJson(String json) throws JSONException {
        JSONObject result = new JSONObject(json);
        status = new Status(result.getJSONObject("status").getInt("statusCode"));
        // The account stays empty whatever the JSON holds; Huawei's fills it in.
        account = result.has("account") ? new AuthAccount() : null;
        return this;
    }

    public Status getStatus() {
        return status;
    }

    public AuthAccount getAccount() {
        return account;
    }

    public static class Status {
        private final int statusCode;

        Status(int statusCode) {
            this.statusCode = statusCode;
        }

        public int getStatusCode() {
            return statusCode;
        }
    }
}
