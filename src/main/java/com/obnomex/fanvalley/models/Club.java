package com.obnomex.fanvalley.models;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obnomex.fanvalley.data.FvData;

/**
 * A club. Gson reads every Club through ClubDeserializer into the JsonObject constructor, which
 * takes exactly what ClubSerializer writes.
 */
public class Club extends FvData {

    /**
     * FOLLOWED and UNFOLLOWED come from "isFollowed"; READY_TO_UNFOLLOW and CHANGING are states of
     * the filter rows and are never stored.
     */
    public enum STATUS {
        FOLLOWED,
        UNFOLLOWED,
        READY_TO_UNFOLLOW,
        CHANGING,
    }

    public String name;
    public String logo;
    public int numberOfFollowers;
    /**
     * Stays null when the JSON has no "isFollowed".
     */
    public STATUS status;
    public Country country;

    public Club(JsonObject json) {
        if (json != null) {
            if (has(json, "id"))
                id = json.get("id").getAsInt();
            if (has(json, "name"))
                name = json.get("name").getAsString();
            if (has(json, "logo"))
                logo = json.get("logo").getAsString();
            if (has(json, "numberOfFollowers"))
                numberOfFollowers = json.get("numberOfFollowers").getAsInt();
            if (has(json, "isFollowed"))
                status = json.get("isFollowed").getAsBoolean() ? STATUS.FOLLOWED : STATUS.UNFOLLOWED;
            if (has(json, "country"))
                country = new Gson().fromJson(json.get("country"), Country.class);
        }
    }

    private static boolean has(JsonObject json, String key) {
        JsonElement element = json.get(key);
        return element != null && !element.isJsonNull();
    }
}
