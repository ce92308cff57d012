/*
 * Card with two slot items, left and right. After Card reads the heading fields, each side is
 * mapped from its own nested object by the shared Gson parser.
 */
package com.obnomex.fanvalley.models.cards;

import com.google.gson.JsonObject;
import com.obnomex.fanvalley.models.cards.details.SlotItem;
import com.obnomex.fanvalley.rest.FvApiClient;

public class SlotCard extends Card {

    public SlotItem left;
    public SlotItem right;

    public SlotCard(int id, JsonObject json) {
        super(TYPE.SLOT, id, json);
        if(json != null){
            // A missing side stays null, so callers must check each side separately.
            if(json.has("left"))
                this.left = FvApiClient.getInstance().getGsonParser().fromJson(json.get("left"), SlotItem.class);

            if(json.has("right"))
                this.right = FvApiClient.getInstance().getGsonParser().fromJson(json.get("right"), SlotItem.class);

        }
    }
}
