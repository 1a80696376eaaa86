// Stand-in for Huawei's JOS client (not rebuilt): init succeeds unless a test sets failCode. The
// params of the last init are kept, since the anti-addiction service calls back through them.
package com.huawei.hms.jos;

import com.huawei.hmf.tasks.Task;

public class JosAppsClient {
    /** Test setting: the status code init fails with; 0 succeeds. */
    public static int failCode;
    public static AppParams params;

    public Task<Void> init(AppParams appParams) {
        params = appParams;
        return Task.of(failCode, null);
    }
}
