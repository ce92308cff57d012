/*
 * Posted to the main handler by BackgroundTaskRunnable once the task finishes, and passes the
 * task's result or exception to the task's listener.
 */
package unnamed;

/**
 * Spusti onTaskSuccess / onTaskError na main threadu
 */

class ResultDeliveryRunnable implements Runnable {
    /**
     * Gives access to the task, whose listener is read only when this runs.
     */
    final BackgroundTaskRunnable owner;

    ResultDeliveryRunnable(BackgroundTaskRunnable owner, Object result, Exception exception) {
        this.owner = owner;
        this.result = result;
        this.exception = exception;
    }

    private final Object result;
    private final Exception exception;

    @Override
    public void run() {
        if (this.owner.task.listener != null) {
            // A non-null result wins over an exception. When both are null, as for a task that
            // returns null without throwing, no listener method is called.
            if (result != null) {
                this.owner.task.listener.onTaskSuccess(result);
            } else if (exception != null) {
                this.owner.task.listener.onTaskError(exception);
            }
        }
    }
}
