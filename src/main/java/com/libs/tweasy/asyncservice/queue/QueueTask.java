/*
 * Plain mutable holder for one stored queue row: its id, the context text and the parsed parameter
 * array.
 */
package com.libs.tweasy.asyncservice.queue;

import org.json.JSONArray;

public class QueueTask {
	public JSONArray jsonParams = null;
	public int taskId = -1;
	public String taskContext = null;
	
	public QueueTask(int taskId, String taskContext, JSONArray jsonParams) {
		this.taskId = taskId;
		this.taskContext = taskContext;
		this.jsonParams = jsonParams;
	}
}
