// Stand-in for Huawei's resource loader (not rebuilt): keeps the context the services load from.
package com.huawei.hms.utils;

import android.content.Context;

public final class ResourceLoaderUtil {
    private static Context mContext;

    public static void setmContext(Context context) {
        mContext = context;
    }
}
