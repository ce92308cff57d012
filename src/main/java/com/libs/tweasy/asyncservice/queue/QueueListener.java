/*
 * Callback contract for queued task results, keyed by an int task id and a context of type C.
 */
package com.libs.tweasy.asyncservice.queue;

import com.libs.tweasy.asyncservice.TaskParams;

public interface QueueListener<C> {
	
	public void onQueueTaskComplete(int taskId, C taskContext);
	
	public void onQueueTaskFail(Exception exception, int taskId, C taskContext, TaskParams... taskParams);
}
