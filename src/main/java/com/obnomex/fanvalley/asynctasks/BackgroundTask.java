/*
 * Pairs a result-producing call, doBackgroundCall, with the TaskListener that is to receive its
 * outcome.
 */
package com.obnomex.fanvalley.asynctasks;

public abstract class BackgroundTask<R> {

    public TaskListener listener = null;

    public BackgroundTask(TaskListener<R> listener) {
        this.listener = listener;
    }

    public abstract R doBackgroundCall();
}
