package com.libs.tweasy.asyncservice;

/**
 * Base of the params a Task runs with. It holds no state of its own: subclasses carry the fields,
 * and QueueManager stores them with Gson.
 */
public class TaskParams {
}
