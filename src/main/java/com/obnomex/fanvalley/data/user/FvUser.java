/*
 * Models a person known to the app, who may come from circles, phone contacts or the service
 * itself, and fills it either from a parsed JSONObject through fill or from a streaming JsonReader
 * through readJsonValues. Both paths merge into the existing object: only keys present in the
 * input overwrite fields, and email addresses are appended to the one list each constructor
 * creates. The origin given at construction decides how the profile photo key is handled, and
 * unrecognised status or role strings are absorbed rather than passed up.
 */
package com.obnomex.fanvalley.data.user;

import android.util.JsonReader;
import android.util.JsonToken;

import com.google.gson.annotations.SerializedName;
import com.obnomex.fanvalley.FvConsts;
import com.obnomex.fanvalley.data.FvData;
import com.obnomex.fanvalley.service.fanvalley.FanValleyHttpTask;
import com.obnomex.fanvalley.utils.DebugLog;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FvUser extends FvData
{
	public enum FROM
	{
		CIRCLES,
		CONTACTS,
		FAN_VALLEY
	}
	
	public enum STATUS
	{
		NONE,
		IN_APP,
		IN_CIRCLE,
		INVITE
	}
	
	public enum ROLE
	{
		COMMON,
		PLAYER
	}
	
	/**
	 * Version tag Java serialization uses to match stored FvUser objects to this class.
	 */
	private static final long serialVersionUID = 5796051834510788623L;

	@SerializedName("from")
	public FROM from = null;
	@SerializedName("status")
	public STATUS status = STATUS.NONE;
	@SerializedName("role")
	public ROLE role = ROLE.COMMON;
	@SerializedName("firstName")
	public CharSequence firstName = null;
	@SerializedName("lastName")
	public CharSequence lastName = null;
	@SerializedName("fbUserId")
	public CharSequence fbUserId = null;
	@SerializedName("profilePhoto")
	public CharSequence profilePhoto = null;
	
	@SerializedName("emails")
	public ArrayList<CharSequence> emails = null;
	
	@SerializedName("correctPredictions")
	public int correctPredictions = 0;
	
	/**
	 * Creating the list here lets fill and readJsonValues append addresses without checking for
	 * null.
	 */
	public FvUser(FROM from)
	{
		super();
		this.from = from;
		emails = new ArrayList<CharSequence>();
	}

	/**
	 * The emails list is copied, so adding an address to either user leaves the other as it is.
	 * Role and correctPredictions are not copied and keep their defaults.
	 */
	public FvUser(FvUser user)
	{
		super();
		
		from = user.from;
		emails = new ArrayList<CharSequence>();
		
		if (user != null)
		{
			id = user.id;
			date = user.date;
			status = user.status;
			firstName = user.firstName;
			lastName = user.lastName;
			fbUserId = user.fbUserId;
			profilePhoto = user.profilePhoto;
			emails.addAll(user.emails);
		}
	}

	/**
	 * Joins the parts with one space when both exist, so "A" and "B" give "A B"; a last name alone
	 * is returned as is, and no name parts give null.
	 */
	public CharSequence getName()
	{
		CharSequence name = null;
		
		if (firstName != null)
		{
			StringBuilder builder = new StringBuilder(firstName);
			
			if (lastName != null)
			{
				builder.append(" ");
				builder.append(lastName);
			}
			
			name = builder.toString();
		}
		else if (lastName != null)
		{
			name = lastName;
		}
		
		return name;
	}
	
	/**
	 * Keys present in data replace the current values and absent keys leave them alone; an
	 * exception partway through is logged and keeps whatever fields were already set.
	 */
	@Override
	public void fill(JSONObject data)
	{
		super.fill(data);
		try
		{
			if (data != null)
			{
				if (data.has("fbUserId")) fbUserId = getJSONStringReplaceNull(data, "fbUserId");
				if (data.has("firstName")) firstName = getJSONStringReplaceNull(data, "firstName");
				if (data.has("lastName")) lastName = getJSONStringReplaceNull(data, "lastName");
				
				// A single "email" value and the "emails" array are both appended, so filling
				// twice from the same data lists each address twice.
				if (data.has("email"))
				{
					CharSequence email = getJSONStringReplaceNull(data, "email");
					if (email != null) emails.add(email);
				}
				if (data.has("emails"))
				{
					JSONArray contacts = data.getJSONArray("emails");
					for (int x = 0; x < contacts.length(); x++)
					{
						String email = contacts.getString(x);
						if (email != null) emails.add(email);
					}
				}
				
				if (from != null)
				{
					// Circle photos get FvConsts.BASE_URL, which FvEnvironment may replace, put in
					// front, e.g. "/p/1.jpg" becomes BASE_URL + "/p/1.jpg"; service photos are
					// kept as given and CONTACTS users ignore the key.
					if (from == FROM.CIRCLES)
					{
						if (data.has("profilePhoto"))
						{
							CharSequence cs = getJSONStringReplaceNull(data, "profilePhoto");
							if (cs != null) profilePhoto = FvConsts.BASE_URL + cs;
						}
					}
					else if (from == FROM.FAN_VALLEY)
					{
						if (data.has("profilePhoto")) profilePhoto = getJSONStringReplaceNull(data, "profilePhoto");
					}
				}
				
				if (data.has("status"))
				{
					CharSequence cs = getJSONStringReplaceNull(data, "status");
					if (cs != null)
					{
						// An unrecognised status keeps the previous value, whereas an unrecognised
						// role below is reset to COMMON.
						try
						{
							status = STATUS.valueOf(cs.toString());							
						}
						catch (Exception x) {}
					}
				}
				
				if (data.has("role"))
				{
					CharSequence cs = getJSONStringReplaceNull(data, "role");
					if (cs != null)
					{
						try
						{
							role = ROLE.valueOf(cs.toString());
						}
						catch (IllegalArgumentException e)
						{
							role = ROLE.COMMON;
						}
					}
				}
				
				if (data.has("correctPredictions")) correctPredictions = getJSONInt(data, "correctPredictions");
			}
		}
		catch (Exception e)
		{
			DebugLog.printException("FvPeople", "fill", e);
		}
	}

	/**
	 * Returns true when the name was handled here; any other name goes to the FvData version and
	 * its result is returned.
	 */
	@Override
	public boolean readJsonValues(FanValleyHttpTask fanValleyHttpTask,
			JsonReader reader, CharSequence name) throws IOException
	{
		if (name.equals("fbUserId"))
		{
			fbUserId = reader.nextString();
		}
		else if (name.equals("firstName"))
		{
			firstName = readStringNoNull(reader);
		}
		else if (name.equals("lastName"))
		{
			lastName = readStringNoNull(reader);
		}
		else if (name.equals("email"))
		{
			String email = readStringNoNull(reader);
			if (email != null) emails.add(email);
		}
		else if (name.equals("emails"))
		{
			if (reader.peek() == JsonToken.BEGIN_ARRAY)
			{
				reader.beginArray();
		        while (reader.hasNext())
		        {
		        	try {
			        	CharSequence email = readStringNoNull(reader);
	
			        	if (email != null) emails.add(email);
		        	}
		        	catch (NullPointerException e) {}
		        }
		        reader.endArray();
			}
		}
		else if (name.equals("profilePhoto") && from != null)
		{
			profilePhoto = readStringNoNull(reader);
		}
		else if (name.equals("status"))
		{
			CharSequence status = reader.nextString();
			
			if (status != null)
			{
				try
				{
					this.status = STATUS.valueOf(status.toString());
				}
				catch (Exception e) {}
			}
		}
		else if (name.equals("role"))
		{
			String value = reader.nextString();
			try
			{
				this.role = ROLE.valueOf(value);
			}
			catch (IllegalArgumentException e)
			{
				this.role = ROLE.COMMON;
			}
		}
		else if (name.equals("correctPredictions"))
		{
			correctPredictions = reader.nextInt();
		}
		else
		{
			return super.readJsonValues(fanValleyHttpTask, reader, name);
		}
		
		return true;
	}
}
