/*
 * Callback pair that receives either a task's result or the exception it failed with.
 */
package com.obnomex.fanvalley.asynctasks;

public interface TaskListener<R> {
    void onTaskSuccess(R response);

    void onTaskError(Exception e);
}
