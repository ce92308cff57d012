/*
 * Holds a user's point counts by category, read from a JSON stream. readJsonValues matches four
 * keys and passes every other key to FvData for id and date, so readJsonObject skips any key that
 * neither of them handles.
 */
package com.obnomex.fanvalley.data;

import android.util.JsonReader;

import com.obnomex.fanvalley.service.fanvalley.FanValleyHttpTask;

import java.io.IOException;

/**
 * Fan Valley Points data
 */
public class FvPoints extends FvData {
    /**
     * All four counts start at zero, so a key missing from the stream reads as zero points.
     */
    public int login = 0;
    public int predictions = 0;
    public int sharing = 0;
    public int correctPrediction = 0;

    public FvPoints() {
    }

    @Override
    public boolean readJsonValues(FanValleyHttpTask httpTaskForCancelled, JsonReader reader, CharSequence name) throws IOException {
        if (name.equals("login")) {
            login = reader.nextInt();
        } else if (name.equals("prediction")) {
            predictions = reader.nextInt();
        } else if (name.equals("sharing")) {
            sharing = reader.nextInt();
        } else if (name.equals("correctPrediction")) {
            correctPrediction = reader.nextInt();
        } else {
            return super.readJsonValues(httpTaskForCancelled, reader, name);
        }
        return true;
    }
}
