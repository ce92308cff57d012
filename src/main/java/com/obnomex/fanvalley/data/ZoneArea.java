/*
 * Area record read from a JSON stream: the "name" key fills areaName, and id and date fall back to
 * FvData.
 */
package com.obnomex.fanvalley.data;

import android.util.JsonReader;

import com.obnomex.fanvalley.service.fanvalley.FanValleyHttpTask;

import java.io.IOException;

/**
 * Zone Area Data class
 */
public class ZoneArea extends FvData {
    public CharSequence areaName = null;

    public ZoneArea() {
    }

    @Override
    public boolean readJsonValues(FanValleyHttpTask httpTaskForCancelled, JsonReader reader, CharSequence name) throws IOException {
        if (name.equals("name")) {
            // Read with nextString rather than readStringNoNull, so a literal "null" string is
            // stored as given. A JSON null never gets here because readJsonObject skips it.
            areaName = reader.nextString();
        } else
            return super.readJsonValues(httpTaskForCancelled, reader, name);
        return true;
    }
}
