// Stand-in for Huawei's task listener (not rebuilt): hears a task's result.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
