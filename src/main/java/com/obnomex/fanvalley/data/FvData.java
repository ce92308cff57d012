package com.obnomex.fanvalley.data;

import android.util.JsonReader;
import android.util.JsonToken;

import com.google.gson.annotations.SerializedName;
import com.obnomex.fanvalley.service.fanvalley.FanValleyHttpTask;

import java.io.IOException;
import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Basic Fan Valley data class
 */
public abstract class FvData implements Serializable {
    public static final long serialVersionUID = 1L;
    @SerializedName("id")
    public int id;
    @SerializedName("date")
    public long date = 0;

    /**
     * Read item values from Http Json stream
     *
     * @param httpTaskForCancelled AsyncTask for cancel check
     * @param reader               Http stream reader
     * @param name                 Http Json name
     * @return false if the name is not handled.
     * @throws IOException
     */
    public boolean readJsonValues(FanValleyHttpTask httpTaskForCancelled, JsonReader reader, CharSequence name) throws IOException {
        // Only id, createdAt and date are handled here. Subclasses fall back to this method for
        // keys they do not know. Returning false tells readJsonObject to skip the value.
        if (name.equals("id")) {
            id = reader.nextInt();
        } else if (name.equals("createdAt")) {
            // createdAt and date both write to date, so in a stream whichever key comes last wins.
            date = reader.nextLong();
        } else if (name.equals("date")) {
            date = reader.nextLong();
        } else
            return false;
        return true;
    }

    /**
     * Read Object item from Http Json stream
     * Override readJsonValues when need to parse extend json struct.
     *
     * @param reader reader
     * @return false when the next token is not an object.
     */
    public final boolean readJsonObject(JsonReader reader, FanValleyHttpTask httpTaskForCancelled) throws IOException {
        if (reader != null) {
            // A non-object token returns false and consumes nothing. A null reader returns true
            // and reads nothing.
            if (reader.peek() != JsonToken.BEGIN_OBJECT) {
                return false;
            }
            reader.beginObject();
            while (reader.hasNext()) {
                // Checked on every field, not once per object.
                httpTaskForCancelled.isCancelledCheck();
                String name = reader.nextName();
                // JSON nulls are skipped here, so readJsonValues never sees a NULL token and
                // fields keep their defaults.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                if (this.readJsonValues(httpTaskForCancelled, reader, name) == false) {
                    reader.skipValue();
                }
            }
            reader.endObject();
        }
        return true;
    }

    /**
     * Fill in values from JSON
     *
     * @param js Json Object.
     */
    public void fill(JSONObject js) {
        if (js != null) {
            if (js.has("id")) {
                id = getJSONInt(js, "id");
            }
            // Unlike the stream reader, createdAt wins here and date is read only when createdAt
            // is absent. If createdAt fails to parse, date keeps its previous value.
            if (js.has("createdAt")) {
                try {
                    date = js.getLong("createdAt");
                } catch (JSONException e) {
                }
            } else if (js.has("date")) {
                date = getJSONLong(js, "date");
            }
        }
    }


    /**
     * read string value from http stream
     *
     * @param reader http stream reader
     * @return value null when it is "null" string.
     */
    public String readStringNoNull(JsonReader reader) throws IOException {
        String checkStr = null;
        checkStr = reader.nextString();
        // Case-insensitive, so "null", "NULL" and "Null" all become null. An IOException is passed
        // on to the caller.
        if (checkStr != null && checkStr.compareToIgnoreCase("null") == 0)
            return null; //set "null" to null
        return checkStr;
    }

    /**
     * get json string from Json object, but change "null" to null.
     *
     * @param js   Json
     * @param name Json name
     * @return null or a string
     * @throws JSONException
     */
    public CharSequence getJSONStringReplaceNull(JSONObject js, String name) throws JSONException {
        String checkStr = null;
        try {
            // A missing key or an explicit JSON null gives null. A NullPointerException from a
            // null js is swallowed and also gives null.
            if (!js.isNull(name))
                checkStr = js.getString(name);
        } catch (NullPointerException ignored) {

        }
        return checkStr;
    }

    public int getJSONInt(JSONObject js, String name) {
        // Returns -1 when the key is missing or its value cannot be converted to an int.
        int idValue = -1;
        try {
            idValue = js.getInt(name);
        } catch (Exception ignored) {

        }
        return idValue;
    }

    protected Boolean getJSONBool(JSONObject js, String name) {
        // Returns false on any failure, so a missing key reads the same as an explicit false.
        Boolean value = false;
        try {
            value = js.getBoolean(name);
        } catch (Exception ignored) {

        }
        return value;
    }

    long getJSONLong(JSONObject js, String name) {
        // Returns -1 on any failure, like getJSONInt.
        long idValue = -1;
        try {
            idValue = js.getLong(name);
        } catch (Exception ignored) {
        }
        return idValue;
    }
}
