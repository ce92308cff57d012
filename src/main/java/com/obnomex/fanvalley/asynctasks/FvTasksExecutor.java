/*
 * Runs BackgroundTasks on a shared fixed-size thread pool with one thread per available processor,
 * reached through a lazily created singleton. Each task is wrapped in a BackgroundTaskRunnable
 * that also receives this executor. A static Handler bound to the main Looper is exposed for
 * posting work to the UI thread. The pool is created only when the singleton is first constructed,
 * so execute is reached through getInstance.
 */
package com.obnomex.fanvalley.asynctasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.BackgroundTaskRunnable;

public class FvTasksExecutor implements BackgroundExecutor {

    private static ExecutorService executorService;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile FvTasksExecutor instance = null;

    private FvTasksExecutor() {
        executorService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
    }

    public static FvTasksExecutor getInstance() {
        if (instance == null) {
            synchronized (FvTasksExecutor.class) {
                if (instance == null) {
                    instance = new FvTasksExecutor();
                }
            }
        }
        return instance;
    }

    @Override
    public <R> void execute(BackgroundTask<R> task) {
        executorService.execute(new BackgroundTaskRunnable<>(this, task));
    }
}
