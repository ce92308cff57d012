/*
 * Describes one of a user's settled predictions, with its league, parent league, the two clubs
 * involved and whether it was won, filled from a streaming JsonReader one property name at a time.
 */
package com.obnomex.fanvalley.data.user;

import android.util.JsonReader;
import android.util.JsonToken;

import com.obnomex.fanvalley.data.FvData;
import com.obnomex.fanvalley.data.club.FvClub;
import com.obnomex.fanvalley.service.fanvalley.FanValleyHttpTask;

import java.io.IOException;

public class FvUserBet extends FvData
{
	public CharSequence league = null;
	public CharSequence parentLeague = null;
	public FvClub club1 = null;
	public FvClub club2 = null;
	public boolean win = false;
	public int activityId = 0;
	
	@Override
	public boolean readJsonValues(FanValleyHttpTask fanValleyHttpTask,
			JsonReader reader, CharSequence name) throws IOException
	{
		if (name.equals("activityId"))
		{
			activityId = reader.nextInt();
		}
		else if (name.equals("league"))
		{
			league = reader.nextString();
		}
		else if (name.equals("parentLeague"))
		{
			parentLeague = reader.nextString();
		}
		else if (name.equals("club1"))
		{
			// A club is read as a nested FvClub only when the value is an object; if that nested
			// read reports failure the field is set back to null.
			if (reader.peek() == JsonToken.BEGIN_OBJECT)
			{
				club1 = new FvClub();
				if (null != club1) {
					if (!club1.readJsonObject(reader, fanValleyHttpTask)) club1 = null;	
				}
			}
			else
			{
				reader.skipValue();
			}
		}
		else if (name.equals("club2"))
		{
			if (reader.peek() == JsonToken.BEGIN_OBJECT)
			{
				club2 = new FvClub();
				if (null != club2) {
					if (!club2.readJsonObject(reader, fanValleyHttpTask)) club2 = null;	
				}
			}
			else
			{
				// A non-object club1 is skipped and reported as handled, whereas a non-object
				// club2 makes this method return false without reading the value.
				return false;
			}
		}
		else if (name.equals("win"))
		{
			win = reader.nextBoolean();
		}
		else
		{
			return super.readJsonValues(fanValleyHttpTask, reader, name);
		}
		
		return true;
	}
}
