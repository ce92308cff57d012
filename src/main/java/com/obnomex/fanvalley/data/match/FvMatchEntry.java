/*
 * Holds one event of a match (team side, kind of action, minute, two texts and a timestamp) and
 * fills it field by field as a streaming JSON reader passes in each property name; names it does
 * not know go on to FvData.
 */
package com.obnomex.fanvalley.data.match;

import android.util.JsonReader;

import com.obnomex.fanvalley.data.FvData;
import com.obnomex.fanvalley.service.fanvalley.FanValleyHttpTask;

import java.io.IOException;

public class FvMatchEntry extends FvData
{
	public enum SIDE
	{
		NONE,
		RIGHT,
		LEFT
	}

	public enum ACTION
	{
		GOAL,
		SUBSTITUTION,
		YELLOW_CARD,
		RED_CARD,
		INFO
	}

	public SIDE side = SIDE.NONE;
	public ACTION action = null;
	public int time = 0;
	public CharSequence title = null;
	public CharSequence subtitle = null;
	public long dateTime = 0;
	
	@Override
	public boolean readJsonValues(FanValleyHttpTask fanValleyHttpTask,
			JsonReader reader, CharSequence name) throws IOException
	{
		// Enum parsing is exact and case-sensitive: "LEFT" gives LEFT, while "left", any other
		// string, or any exception while reading falls back to NONE.
		if (name.equals("side"))
		{
			try {
				side = SIDE.valueOf(reader.nextString());
			} catch (Exception e) {
				side = SIDE.NONE;
			}
		}
		else if (name.equals("action"))
		{
			try {
				action = ACTION.valueOf(reader.nextString());				
			} catch (Exception e) {
				// An unknown action string becomes INFO rather than staying null, so a value like
				// "PENALTY" is treated as an info entry.
				action = ACTION.INFO;
			}
		}
		else if (name.equals("time"))
		{
			time = reader.nextInt();
		}
		else if (name.equals("title"))
		{
			title = reader.nextString();
		}
		else if (name.equals("subtitle"))
		{
			subtitle = reader.nextString();
		}
		else if (name.equals("dateTime"))
		{
			dateTime = reader.nextLong();
		}
		else
		{
			return super.readJsonValues(fanValleyHttpTask, reader, name);
		}
		
		return true;
	}
}
