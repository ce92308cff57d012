package com.libs.tweasy.asyncservice;

import java.util.concurrent.CancellationException;

/**
 * One unit of background work. AsyncService runs it on a worker thread: performInBackground is
 * called once for each of its params, then the listener gets the completion, or the failure when a
 * call throws. Results published on the way reach the listener first, in order. A cancelled task
 * reports nothing more.
 */
public abstract class Task implements Runnable {

	protected int taskId = 0;
	protected int taskServiceContext = 0;
	protected TaskListener taskListener = null;
	protected TaskParams[] taskParams = null;

	private volatile boolean cancelled = false;

	public Task(int taskId, int taskServiceContext, TaskListener taskListener, TaskParams... taskParams) {
		this.taskId = taskId;
		this.taskServiceContext = taskServiceContext;
		this.taskListener = taskListener;
		this.taskParams = taskParams;
	}

	/**
	 * The work itself, on a worker thread. Anything it throws is handed to the listener as the
	 * failure.
	 */
	protected abstract void performInBackground(TaskParams params) throws Exception;

	public int getTaskId() {
		return taskId;
	}

	public TaskListener getTaskListener() {
		return taskListener;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void cancel() {
		cancelled = true;
	}

	/**
	 * Called between steps of the work: once the task is cancelled it throws the unchecked
	 * CancellationException, which ends the work without a report.
	 */
	public void isCancelledCheck() {
		if (cancelled) {
			throw new CancellationException("task " + taskId + " cancelled");
		}
	}

	/**
	 * Hands one result to the listener's onServiceTaskResult on the main thread.
	 */
	public void publishResults(Object result) {
		AsyncService.getInstance().deliver(new Delivery(this, Delivery.RESULT, result, null));
	}

	@Override
	public final void run() {
		try {
			if (taskParams != null) {
				for (TaskParams params : taskParams) {
					isCancelledCheck();
					performInBackground(params);
				}
			}
			AsyncService.getInstance().deliver(new Delivery(this, Delivery.COMPLETED, null, null));
		} catch (Exception e) {
			AsyncService.getInstance().deliver(new Delivery(this, Delivery.FAILED, null, e));
		}
	}

	/**
	 * A report posted to the main thread. It is dropped when the task was cancelled before it
	 * runs, so a destroyed UI gets no late calls. The last report also ends the task's bookkeeping
	 * in AsyncService, so the task can be destroyed until then.
	 */
	private static class Delivery implements Runnable {
		static final int RESULT = 0;
		static final int COMPLETED = 1;
		static final int FAILED = 2;

		final Task task;
		final int kind;
		final Object result;
		final Exception exception;

		Delivery(Task task, int kind, Object result, Exception exception) {
			this.task = task;
			this.kind = kind;
			this.result = result;
			this.exception = exception;
		}

		@Override
		public void run() {
			if (kind != RESULT) {
				AsyncService.getInstance().taskFinished(task);
			}
			TaskListener listener = task.taskListener;
			if (task.isCancelled() || listener == null) {
				return;
			}
			switch (kind) {
				case RESULT:
					listener.onServiceTaskResult(task.taskId, task.taskServiceContext, result);
					break;
				case COMPLETED:
					listener.onServiceTaskCompleted(task.taskId, task.taskServiceContext);
					break;
				case FAILED:
					listener.onServiceTaskFailed(task.taskId, task.taskServiceContext, exception);
					break;
			}
		}
	}
}
