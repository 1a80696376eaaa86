// Stand-in for Huawei's task listener (not rebuilt): hears why a task failed.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
