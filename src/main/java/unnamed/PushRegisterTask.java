package unnamed;

import android.os.AsyncTask;

import com.obnomex.fanvalley.providers.persistence.StoredApp;
import com.obnomex.fanvalley.service.push.PushService;
import com.obnomex.fanvalley.utils.DebugLog;

import java.io.IOException;

/**
 * Gets a GCM registration token off the main thread, then stores it under "PUSH_ID" (where
 * PushService.register looks first) and uploads it. A failed registration stores nothing, so the
 * next register call tries again.
 */
public class PushRegisterTask extends AsyncTask<Void, Void, String> {
    /**
     * The GCM sender id (project number) the app registers with.
     */
    static final String SENDER_ID = "YOUR_GCM_SENDER_ID";

    public PushRegisterTask() {
    }

    @Override
    protected String doInBackground(Void... params) {
        String token = null;
        try {
            if (PushService.getGcmClient() != null) {
                token = PushService.getGcmClient().register(SENDER_ID);
            }
        } catch (IOException ex) {
            DebugLog.printException("GCM REGISTER", "register", ex);
        }
        return token;
    }

    @Override
    protected void onPostExecute(String token) {
        if (token != null) {
            DebugLog.printInfoMessage("GCM REGISTER", "Registered::Send to server::: " + token);
            StoredApp.getInstance().saveAppStringValue(StoredApp.PUSH_ID_KEY, token);
            PushService.sendToken(token);
        }
    }
}
