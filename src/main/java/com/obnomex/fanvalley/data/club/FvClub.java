/*
 * Club record read from a JSON stream: name, logo URL, score and fan club id. Id and date are
 * handled by FvData.
 */
package com.obnomex.fanvalley.data.club;

import android.util.JsonReader;

import com.obnomex.fanvalley.data.FvData;
import com.obnomex.fanvalley.service.fanvalley.FanValleyHttpTask;

import java.io.IOException;

/**
 * Fan Valley Club Data
 */
public class FvClub extends FvData {
    private static final long serialVersionUID = -1693760287386925220L;
    public CharSequence name = null;
    public CharSequence logo = null;
    /**
     * Stays -1 when the stream has no "score" key, which keeps a missing score apart from a real
     * score of 0.
     */
    public int score = -1;
    public int fanClubId = 0;

    @Override
    public boolean readJsonValues(FanValleyHttpTask httpTaskForCancelled, JsonReader reader, CharSequence name) throws IOException {
        if (name.equals("name")) {
            this.name = reader.nextString();
        } else if (name.equals("fanclubId")) {
            this.fanClubId = reader.nextInt();
        } else if (name.equals("logo")) {
            // The logo goes through readStringNoNull, so a "null" string leaves logo null, while
            // name keeps any string exactly as read.
            this.logo = readStringNoNull(reader);
        } else if (name.equals("score")) {
            score = reader.nextInt();
        } else {
            return super.readJsonValues(httpTaskForCancelled, reader, name);
        }
        return true;
    }
}
