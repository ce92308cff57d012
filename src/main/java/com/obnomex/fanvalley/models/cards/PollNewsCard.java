/*
 * Poll card of type NEWSPOLL that adds overlay text, a description, a question and a link. Each is
 * read after PollCard has parsed the image and options.
 */
package com.obnomex.fanvalley.models.cards;

import com.google.gson.JsonObject;
import com.obnomex.fanvalley.models.cards.details.UrlItem;

public class PollNewsCard extends PollCard {

    public String overlayText = null;
    public String description = null;
    public String question = null;
    public UrlItem urlItem = null;

    public PollNewsCard(int id, JsonObject json) {
        super(TYPE.NEWSPOLL, id, json);
        if(json != null) {
            if(json.has("overlayText"))
                overlayText = json.get("overlayText").getAsString();
            if(json.has("description"))
                description = json.get("description").getAsString();
            if(json.has("question"))
                question = json.get("question").getAsString();
            // The url key holds an object, not a string; UrlItem reads the address and the link
            // kind out of it.
            if(json.has("url"))
                urlItem = new UrlItem(json.get("url").getAsJsonObject());
        }
    }
}
