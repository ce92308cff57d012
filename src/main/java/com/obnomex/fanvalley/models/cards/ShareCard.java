/*
 * Card carrying text and a URL to share, plus an optional image. Each is read only when its key is
 * present and is otherwise left null; Card supplies the heading fields.
 */
package com.obnomex.fanvalley.models.cards;

import com.google.gson.JsonObject;
import com.obnomex.fanvalley.models.Image;

public class ShareCard extends Card {

    public String shareText;
    public String shareURL;
    public Image image;

    public ShareCard(int id, JsonObject json) {
        super(TYPE.SHARE, id, json);
        if(json != null){
            if(json.has("shareText"))
                this.shareText = json.get("shareText").getAsString();
            if(json.has("shareURL"))
                this.shareURL = json.get("shareURL").getAsString();
            if(json.has("image"))
                this.image = new Image(json.getAsJsonObject("image"));
        }
    }
}
