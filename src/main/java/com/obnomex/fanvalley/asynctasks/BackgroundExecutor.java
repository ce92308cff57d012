/*
 * Declares one operation that accepts a BackgroundTask of any result type for execution.
 */
package com.obnomex.fanvalley.asynctasks;

public interface BackgroundExecutor {
    <R> void execute(BackgroundTask<R> task);
}
