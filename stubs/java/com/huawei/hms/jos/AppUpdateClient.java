// Stand-in for Huawei's app update client (not rebuilt). The check answers on the main looper; it
// carries an ApkUpgradeInfo only when a test has set one in offered.
package com.huawei.hms.jos;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {
    /** Test setting: the update the service offers; null offers none. */
    public static ApkUpgradeInfo offered;

    public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
        Log.i("HMS", "checkAppUpdate");
        Intent intent = new Intent();
        if (offered != null) {
            intent.putExtra("updatesdk_update_info", offered);
        }
        new Handler(Looper.getMainLooper()).post(() -> callBack.onUpdateInfo(intent));
    }

    /**
     * Shows a plain dialog and ignores info and mustButtonOne; Huawei's dialog offers the update
     * itself.
     */
    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean mustButtonOne) {
        new AlertDialog.Builder(context).setTitle("更新").setMessage("发现新版本").setPositiveButton("确定", null).show();
    }
}
