package com.libs.tweasy.asyncservice;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs Tasks on a pool of worker threads and posts their reports to the main thread. The pool
 * follows the UI: after onPause it starts no queued task until onResume; running tasks go on.
 */
public class AsyncService {

	private static AsyncService instance = null;

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * Tasks submitted and not yet destroyed whose last report has not run yet.
	 */
	private final ArrayList<Task> tasks = new ArrayList<Task>();
	private volatile PausableExecutor executor = null;

	private AsyncService() {
	}

	public static synchronized AsyncService getInstance() {
		if (instance == null) {
			instance = new AsyncService();
		}
		return instance;
	}

	/**
	 * Builds the pool, one thread per processor and at least two. Calling it again does nothing.
	 */
	public synchronized void init() {
		if (executor == null) {
			int threads = Math.max(2, Runtime.getRuntime().availableProcessors());
			executor = new PausableExecutor(threads);
		}
	}

	public synchronized void onResume() {
		if (executor != null) {
			executor.setPaused(false);
		}
	}

	public synchronized void onPause() {
		if (executor != null) {
			executor.setPaused(true);
		}
	}

	public void submitTask(Task task) {
		if (task != null) {
			init();
			synchronized (tasks) {
				tasks.add(task);
			}
			executor.execute(task);
		}
	}

	/**
	 * Cancels every task of this listener: queued ones never run, running ones stop at their next
	 * cancel check, and reports not yet delivered are dropped.
	 */
	public void destroyTasksForUIDelegate(TaskListener listener) {
		synchronized (tasks) {
			for (int i = tasks.size() - 1; i >= 0; i--) {
				Task task = tasks.get(i);
				if (task.getTaskListener() == listener) {
					task.cancel();
					tasks.remove(i);
					if (executor != null) {
						executor.remove(task);
					}
				}
			}
		}
	}

	public int getPoolSize() {
		return (executor != null) ? executor.getPoolSize() : 0;
	}

	public int getRunTasksSize() {
		return (executor != null) ? executor.getActiveCount() : 0;
	}

	public int getQueueCount() {
		return (executor != null) ? executor.getQueue().size() : 0;
	}

	void deliver(Runnable delivery) {
		mainHandler.post(delivery);
	}

	void taskFinished(Task task) {
		synchronized (tasks) {
			tasks.remove(task);
		}
	}

	/**
	 * A fixed pool whose workers wait before each task while it is paused.
	 */
	private static class PausableExecutor extends ThreadPoolExecutor {
		private boolean paused = false;

		PausableExecutor(int threads) {
			super(threads, threads, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
			allowCoreThreadTimeOut(true);
		}

		synchronized void setPaused(boolean paused) {
			this.paused = paused;
			if (!paused) {
				notifyAll();
			}
		}

		@Override
		protected void beforeExecute(Thread thread, Runnable runnable) {
			super.beforeExecute(thread, runnable);
			synchronized (this) {
				try {
					while (paused) {
						wait();
					}
				} catch (InterruptedException e) {
					thread.interrupt();
				}
			}
		}
	}
}
