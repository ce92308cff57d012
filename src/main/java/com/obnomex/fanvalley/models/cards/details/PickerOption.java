/*
 * One choice in a picker card: an id, a title, a subtitle and an image.
 */
package com.obnomex.fanvalley.models.cards.details;

import com.google.gson.JsonObject;
import com.obnomex.fanvalley.models.Image;

import java.io.Serializable;

public class PickerOption implements Serializable {
    public int id;
    public String title;
    public String subTitle;
    public Image image;

    /**
     * A null json or missing keys leave id at 0 and the other fields null; image is built from the
     * nested image object.
     */
    public PickerOption(JsonObject json) {
        if(json != null) {
            if(json.has("id"))
                this.id = json.get("id").getAsInt();
            if(json.has("title"))
                this.title = json.get("title").getAsString();
            if(json.has("subTitle"))
                this.subTitle = json.get("subTitle").getAsString();
            if(json.has("image"))
                this.image = new Image(json.getAsJsonObject("image"));
        }
    }
}
