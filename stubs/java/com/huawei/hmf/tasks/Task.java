// Stand-in for Huawei's task (not rebuilt): it ends in a result or in an ApiException carrying a
// status code, and hands that to its listeners on the main looper after the call returns.
package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.common.ApiException;

public class Task<TResult> {
    private final TResult result;
    private final ApiException exception;

    private Task(TResult result, ApiException exception) {
        this.result = result;
        this.exception = exception;
    }

    /** A task that fails with failCode, or succeeds with result where failCode is 0. */
    public static <TResult> Task<TResult> of(int failCode, TResult result) {
        // Only this stub lets a code fix the outcome up front; a real Task is abstract and gets
        // its outcome from the service call.
        return failCode == 0 ? new Task<>(result, null) : new Task<>(null, new ApiException(failCode));
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        if (exception == null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
        }
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (exception != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onFailure(exception));
        }
        return this;
    }
}
