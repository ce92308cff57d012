package com.obnomex.fanvalley.models;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * An OAuth session. The JsonObject constructor reads the server's token replies and also the form
 * AppUser stores with plain Gson, whose keys are the field names.
 */
public class Session {

    /**
     * A session from registration is ANONYMOUS; a Facebook login makes it AUTHENTICATED.
     */
    public enum STATUS {
        ANONYMOUS,
        AUTHENTICATED,
    }

    public String access_token;
    public String token_type;
    public String refresh_token;
    /**
     * Lifetime in seconds as the server sent it.
     */
    public long expires_in;
    /**
     * When the token expires, in Unix seconds; 0 when unknown. Stored, so a reload keeps it.
     */
    public long expires_at;
    public STATUS status = STATUS.ANONYMOUS;

    public Session(JsonObject json) {
        if (json != null) {
            if (has(json, "access_token"))
                access_token = json.get("access_token").getAsString();
            if (has(json, "token_type"))
                token_type = json.get("token_type").getAsString();
            if (has(json, "refresh_token"))
                refresh_token = json.get("refresh_token").getAsString();
            if (has(json, "expires_in"))
                expires_in = json.get("expires_in").getAsLong();
            if (has(json, "expires_at"))
                expires_at = json.get("expires_at").getAsLong();
            else if (expires_in > 0)
                expires_at = System.currentTimeMillis() / 1000 + expires_in;
            if (has(json, "status")) {
                try {
                    status = STATUS.valueOf(json.get("status").getAsString());
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * True once the expiry time has passed; a session without one never expires.
     */
    public boolean isExpired() {
        return expires_at > 0 && System.currentTimeMillis() / 1000 >= expires_at;
    }

    /**
     * Takes the tokens and expiry of a refreshed session and keeps this one's status.
     */
    public void updateTokenData(Session fresh) {
        if (fresh != null) {
            access_token = fresh.access_token;
            token_type = fresh.token_type;
            if (fresh.refresh_token != null)
                refresh_token = fresh.refresh_token;
            expires_in = fresh.expires_in;
            expires_at = fresh.expires_at;
        }
    }

    private static boolean has(JsonObject json, String key) {
        JsonElement element = json.get(key);
        return element != null && !element.isJsonNull();
    }
}
