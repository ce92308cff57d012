package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import com.obnomex.fanvalley.data.FvData;
import com.obnomex.fanvalley.data.club.FvStanding;
import com.obnomex.fanvalley.data.match.FvMatchEntry;
import com.obnomex.fanvalley.data.user.FvUserBet;
import com.obnomex.fanvalley.service.fanvalley.FanValleyHttpTask;
import com.obnomex.fanvalley.service.fanvalley.FvServiceConsts;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Streams a FanValleyHttpTask response into FvData readers and publishes each one to the task.
 * The service context picks the reader: MATCH_LIVE FvMatchEntry, CLUB_STANDING FvStanding (which
 * publishes its StandingEntry rows itself), USER_PREDICTIONS FvUserBet. A top-level array gives
 * one item per element, a top-level object a single item.
 */
public final class JsonResponseParser {

    private JsonResponseParser() {
    }

    public static void parse(FanValleyHttpTask task, InputStream in, int taskServiceContext) throws IOException {
        JsonReader reader = new JsonReader(new InputStreamReader(in, "UTF-8"));
        try {
            if (newItem(taskServiceContext) == null) {
                return;
            }
            if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                reader.beginArray();
                while (reader.hasNext()) {
                    task.isCancelledCheck();
                    readItem(task, reader, taskServiceContext);
                }
                reader.endArray();
            } else {
                readItem(task, reader, taskServiceContext);
            }
        } finally {
            reader.close();
        }
    }

    private static void readItem(FanValleyHttpTask task, JsonReader reader, int taskServiceContext) throws IOException {
        FvData item = newItem(taskServiceContext);
        if (item.readJsonObject(reader, task)) {
            task.publishResults(item);
        } else {
            // not an object: nothing to read
            reader.skipValue();
        }
    }

    private static FvData newItem(int taskServiceContext) {
        switch (taskServiceContext) {
            case FvServiceConsts.MATCH_LIVE:
                return new FvMatchEntry();
            case FvServiceConsts.CLUB_STANDING:
                return new FvStanding();
            case FvServiceConsts.USER_PREDICTIONS:
                return new FvUserBet();
            default:
                return null;
        }
    }
}
