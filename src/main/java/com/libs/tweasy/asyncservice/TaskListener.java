package com.libs.tweasy.asyncservice;

/**
 * Receives a task's results one by one, then either its completion or its failure. AsyncService
 * calls every method on the main thread.
 */
public interface TaskListener {
	
	public void onServiceTaskCompleted(int taskId, int taskServiceContext);
	
	public void onServiceTaskResult(int taskId, int taskServiceContext, Object result);
	
	public void onServiceTaskFailed(int taskId, int taskServiceContext, Exception e);
}
