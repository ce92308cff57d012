package unnamed;

/**
 * Preexecute task (nedela nic)
 */
class PreExecuteRunnable implements Runnable{
    /**
     * Posted before each task runs. Its run method does nothing.
     */
    final BackgroundTaskRunnable owner;

    PreExecuteRunnable(BackgroundTaskRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        /**
         * Show Progress indicator if you want
         */
    }
}
