/*
 * Link of a news poll card: the address plus the kind of content behind it, read from a nested
 * JSON object.
 */
package com.obnomex.fanvalley.models.cards.details;

import com.google.gson.JsonObject;

import java.io.Serializable;

public class UrlItem implements Serializable {

    public enum TYPE {
        ARTICLE,
        VIDEO_EXTERNAL,
        VIDEO_INTERNAL,
    }

    public String url = null;
    public TYPE type = TYPE.ARTICLE;

    public UrlItem(JsonObject json){
        if(json != null) {
            if(json.has("url"))
                this.url = json.get("url").getAsString();
            if(json.has("type")) {
                try {
                    // A type name that is not an exact constant name is ignored, leaving ARTICLE.
                    this.type = TYPE.valueOf(json.get("type").getAsString());
                } catch(Exception e) {

                }
            }

        }
    }
}
