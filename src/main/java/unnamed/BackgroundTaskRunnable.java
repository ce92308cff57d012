package unnamed;

import com.obnomex.fanvalley.asynctasks.BackgroundTask;
import com.obnomex.fanvalley.asynctasks.FvTasksExecutor;

/**
 * Zabaluje BackgroundTask aby se dal spustit v Executoru
 *
 * @param <R> navratove hodnota metody task.doBackgroundCall()
 */
public class BackgroundTaskRunnable<R> implements Runnable {

    final FvTasksExecutor executor;
    final BackgroundTask<R> task;

    public BackgroundTaskRunnable(FvTasksExecutor executor, BackgroundTask<R> task) {
        this.executor = executor;
        this.task = task;
    }


    @Override
    public final void run() {

        // Lowers this worker thread's priority so background work competes less with the UI
        // thread.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

        // Run preExecute on UI Thread
        FvTasksExecutor.getMainHandler().post(new PreExecuteRunnable(this));

        // Run task
        R result = null;
        Exception exception = null;
        // Any Exception from the task is caught and delivered on the main thread instead of
        // escaping the executor thread.
        try {
            // Go to background!!!!
            result = task.doBackgroundCall();
        } catch (Exception e) {
            exception = e;
        }

        // Run postExecute on UI Thread
        FvTasksExecutor.getMainHandler().post(new ResultDeliveryRunnable(this, result, exception));

    }


}
