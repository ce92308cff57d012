/*
 * Poll card holding an optional image and the answer options, each option parsed from the options
 * array by the shared Gson parser. Both constructors do the same parsing. One fixes the type to
 * POLL; the other takes its type from a subclass such as PollNewsCard. A change to one body must
 * be copied to the other.
 */
package com.obnomex.fanvalley.models.cards;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obnomex.fanvalley.models.Image;
import com.obnomex.fanvalley.models.cards.details.PollOption;
import com.obnomex.fanvalley.rest.FvApiClient;

import java.util.ArrayList;

public class PollCard extends Card {

    public Image image;
    public ArrayList<PollOption> options;

    public PollCard(int id, JsonObject json) {
        super(TYPE.POLL, id, json);
        // Requires a non-null json, since has is called on it directly.
        if(json.has("image"))
            image = new Image(json.getAsJsonObject("image"));
        if(json.has("options")) {
            JsonArray jsonArray = json.get("options").getAsJsonArray();
            if(jsonArray != null) {
                // Entries whose parse throws NullPointerException are dropped, so options can be
                // shorter than the array; options stays null when the key is absent.
                ArrayList<PollOption> pollOptions = new ArrayList(jsonArray.size());
                for (int i = 0; i < jsonArray.size(); i++) {
                    try {
                        pollOptions.add(FvApiClient.getInstance().getGsonParser().fromJson(jsonArray.get(i), PollOption.class));
                    } catch (NullPointerException ignored) {

                    }
                }
                this.options = pollOptions;
            }
        }
    }

    /**
     * Used by subclasses that need a type other than POLL; the body mirrors the constructor above.
     */
    public PollCard(TYPE type, int id, JsonObject json) {
        super(type, id, json);
        if(json.has("image"))
            image = new Image(json.getAsJsonObject("image"));
        if(json.has("options")) {
            JsonArray jsonArray = json.get("options").getAsJsonArray();
            if(jsonArray != null) {
                ArrayList<PollOption> pollOptions = new ArrayList(jsonArray.size());
                for (int i = 0; i < jsonArray.size(); i++) {
                    try {
                        pollOptions.add(FvApiClient.getInstance().getGsonParser().fromJson(jsonArray.get(i), PollOption.class));
                    } catch (NullPointerException ignored) {

                    }
                }
                this.options = pollOptions;
            }
        }
    }
}
