/*
 * One row of a standings table read from a JSON stream: club ids, name and logo, win, draw and
 * loss counts, points and table position. Keys not matched here go to FvData, and readJsonObject
 * skips any that are still unknown.
 */
package com.obnomex.fanvalley.data.club;

import android.util.JsonReader;

import com.obnomex.fanvalley.data.FvData;
import com.obnomex.fanvalley.service.fanvalley.FanValleyHttpTask;

import java.io.IOException;

/**
 * Fan Valley Club Standing Entry Data
 */
public class StandingEntry extends FvData {
    public int clubId = 0;
    public int fanclubId = 0;
    public CharSequence clubName = null;
    public CharSequence clubLogo = null;
    public int wins = 0;
    public int draws = 0;
    public int loses = 0;
    public int points = 0;
    public int position = 0;

    public StandingEntry() {
    }

    @Override
    public boolean readJsonValues(FanValleyHttpTask httpTaskForCancelled, JsonReader reader, CharSequence name) throws IOException {
        if (name.equals("clubId")) {
            clubId = reader.nextInt();
        } else if (name.equals("fanclubId")) {
            fanclubId = reader.nextInt();
        } else if (name.equals("name")) {
            // The JSON "name" key fills clubName.
            clubName = reader.nextString();
        } else if (name.equals("logoUrl")) {
            // Stored as given, so a "null" string is kept, unlike FvClub's logo.
            clubLogo = reader.nextString();
        } else if (name.equals("win")) {
            // Wins, draws and points are read with nextString and parsed by Integer.valueOf.
            // Android's JsonReader.nextString also returns a number token as text, so both "3" and
            // 3 give 3, while a non-numeric string throws NumberFormatException.
            wins = Integer.valueOf(reader.nextString());
        } else if (name.equals("draw")) {
            draws = Integer.valueOf(reader.nextString());
        } else if (name.equals("lose")) {
            // Losses and position use nextInt instead.
            loses = reader.nextInt();
        } else if (name.equals("position")) {
            position = reader.nextInt();
        } else if (name.equals("points")) {
            points = Integer.valueOf(reader.nextString());
        } else {
            return super.readJsonValues(httpTaskForCancelled, reader, name);
        }
        return true;

    }
}
