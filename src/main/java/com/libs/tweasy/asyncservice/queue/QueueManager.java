/*
 * Persists queued tasks in one SQLite table keyed by task id, storing the context as its
 * toString() text and the parameters as a Gson JSON array. The constructor opens a writable
 * database at once. On first use this runs onCreate to build the table, and it runs onOpen to
 * capture the handle. addToQueue and removeFromQueue then write and delete rows, and
 * loadPendingTasks reads every row back as QueueTask objects. Each public operation first checks
 * that the shared handle is open, so after closeDatabase they do nothing and loading returns an
 * empty list.
 */
package com.libs.tweasy.asyncservice.queue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.google.gson.Gson;
import com.libs.tweasy.asyncservice.TaskParams;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class QueueManager<C> extends SQLiteOpenHelper {
	
	private SQLiteDatabase database = null;
	private Gson gson = null;

	public QueueManager(Context context, String databaseName, int version) {
		super(context, databaseName, null, version);
		// getWritableDatabase runs onCreate (first creation only) and then onOpen before it
		// returns, so onOpen has already set database when this line assigns it again.
		database = getWritableDatabase();
		gson = new Gson();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String taskQuery = String.format("CREATE TABLE IF NOT EXISTS %s ( %s INTEGER PRIMARY KEY, %s TEXT NOT NULL, %s TEXT NOT NULL);", 
			"tasks", "task_id", "task_context", "task_params");
		try {
			// Failures are swallowed here, so a failed create leaves no table and later loads fall
			// into their SQLiteException catch and return an empty list.
			db.execSQL(taskQuery);
		} catch (SQLException e) {}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	
	@Override
	public void onOpen(SQLiteDatabase db) {
		if ( db != null ) {
			database = db;
		}
	}
	
	public void closeDatabase() {
		if ( database != null ) {
			database.close();
		}
	}
	
	/**
	 * Updates a row that matches both id and context, and inserts only when nothing matched; the
	 * insert replaces a row that holds the same id under another context. When
	 * the database is closed, nothing is written. taskContext must be non-null because toString()
	 * is called on it.
	 */
	public void addToQueue(int taskId, C taskContext, TaskParams... taskParams) {
		if ( database != null && database.isOpen() ) {
			ContentValues values = new ContentValues();
			values.put("task_id", taskId);
			values.put("task_context", taskContext.toString());
			values.put("task_params", gson.toJson(taskParams));
			String whereClause = String.format("%s=? AND %s=?", "task_id", "task_context");
			String[] whereArgs = new String[]{String.valueOf(taskId), taskContext.toString()};
			int updateCount = database.update("tasks", values, whereClause, whereArgs);
			// insertWithOnConflict returns the new row id, and because task_id is an INTEGER
			// PRIMARY KEY that id equals taskId. For example, inserting task 7 yields 7 and logs,
			// while a failed insert yields -1 and logs nothing.
			updateCount = (updateCount == 0)? (int) database.insertWithOnConflict("tasks", null, values, SQLiteDatabase.CONFLICT_REPLACE) : updateCount;
			if ( updateCount > 0 ) {
				Log.d("TASKS_QUEUE", "addToQueue:");
				Log.d("TASKS_QUEUE", "taskId: " + taskId);
				Log.d("TASKS_QUEUE", "taskContext: " + taskContext);
			}
		}
	}
	
	public void removeFromQueue(int taskId, C taskContext) {
		if ( database != null && database.isOpen() ) {
			String whereClause = String.format("%s=? AND %s=?", "task_id", "task_context");
			String[] whereArgs = new String[]{String.valueOf(taskId), taskContext.toString()};
			// Only an exact id-and-context match is deleted; a row with the same id but different
			// context text stays.
			int updateCount = database.delete("tasks", whereClause, whereArgs);
			if ( updateCount > 0 ) {
				Log.d("TASKS_QUEUE", "removeFromQueue:");
				Log.d("TASKS_QUEUE", "taskId: " + taskId);
				Log.d("TASKS_QUEUE", "taskContext: " + taskContext);
			}
		}
	}
	
	public ArrayList<QueueTask> loadPendingTasks() {
		Log.d("TASKS_QUEUE", "loadPendingTasks:");
		ArrayList<QueueTask> pendingTasks = new ArrayList<QueueTask>();
		if (database != null && database.isOpen() ) {
			try {
				Cursor cursor = database.query("tasks", null, null, null, null, null, null);
				if ( cursor != null && cursor.moveToFirst() ) {
					do {
						try {
							int taskId = cursor.getInt(cursor.getColumnIndex("task_id"));
							String taskContext = cursor.getString(cursor.getColumnIndex("task_context"));
							String jsonParams = cursor.getString(cursor.getColumnIndex("task_params"));
							try {
								// The params stay as raw org.json data rather than TaskParams
								// objects, and the context comes back only as text; a row whose
								// params text is not a JSON array is skipped.
								pendingTasks.add(new QueueTask(taskId, taskContext, new JSONArray(jsonParams)));
							} catch (JSONException e) {}
						} catch (NullPointerException e) {}
					} while (cursor.moveToNext());
				}
				if ( cursor != null ) {
					cursor.close();
				}
			} catch ( SQLiteException e ) {}
		}
		return pendingTasks;
	}
}
