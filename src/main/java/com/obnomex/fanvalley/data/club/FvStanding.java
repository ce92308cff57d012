/*
 * Parses a standings response from a JSON stream. A nested "league" object is read by calling
 * readJsonValues again on its keys, so its "name" lands in this object's name field and its id and
 * date in the inherited fields. Each element of the "standing" array becomes a StandingEntry that
 * is passed to publishResults as soon as it is parsed, rather than kept here.
 */
package com.obnomex.fanvalley.data.club;

import android.util.JsonReader;
import android.util.JsonToken;

import com.obnomex.fanvalley.data.FvData;
import com.obnomex.fanvalley.service.fanvalley.FanValleyHttpTask;

import java.io.IOException;

/**
 * Fan Valley Club Standing Data
 */
public class FvStanding extends FvData {
    public CharSequence name = null;

    @Override
    public boolean readJsonValues(FanValleyHttpTask httpTaskForCancelled, JsonReader reader, CharSequence name) throws IOException {

        // Starts true because the league and standing branches always consume their value, by
        // reading it or by skipping it. Only the fallback to FvData can return false.
        boolean result = true;
        if (name.equals("league")) {
            // A league value that is not an object is skipped whole below.
            if (reader.peek() == JsonToken.BEGIN_OBJECT) {
                reader.beginObject();
                while (reader.hasNext()) {
                    // Cancellation is checked once per league key, as readJsonObject does for
                    // top-level keys.
                    httpTaskForCancelled.isCancelledCheck();
                    String leagueFieldName = reader.nextName();
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        continue;
                    }
                    // Because this recurses, the outer "name" and the league's "name" both write
                    // this.name, and whichever is read last wins. For example, name "A" followed
                    // by league {name "B"} leaves "B".
                    if (this.readJsonValues(httpTaskForCancelled, reader, leagueFieldName) == false) {
                        reader.skipValue();
                    }
                }
                reader.endObject();
            } else
                reader.skipValue();
        } else if (name.equals("standing")) {
            if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                StandingEntry standingEntry;
                reader.beginArray();
                while (reader.hasNext()) {
                    httpTaskForCancelled.isCancelledCheck();
                    // A new entry is made for each element, since each one is published rather
                    // than stored.
                    standingEntry = new StandingEntry();
                    // Only elements that readJsonObject accepts as objects are published.
                    if (standingEntry != null && standingEntry.readJsonObject(reader, httpTaskForCancelled)) {
                        httpTaskForCancelled.publishResults(standingEntry);
                    }
                }
                reader.endArray();
            } else
                reader.skipValue();
        } else if (name.equals("name")) {
            this.name = reader.nextString();
        } else {
            result = super.readJsonValues(httpTaskForCancelled, reader, name);
        }
        return result;
    }
}
