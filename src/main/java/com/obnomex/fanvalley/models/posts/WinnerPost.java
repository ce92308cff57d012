/*
 * Winner post that adds only a description, left null when the key is absent.
 */
package com.obnomex.fanvalley.models.posts;

import com.google.gson.JsonObject;

public class WinnerPost extends Post {

    public String description;

    public WinnerPost(int id, SUB_TYPE subtype, JsonObject json) {
        super(TYPE.WINNER, subtype, id, json);
        if(json != null) {
            if(json.has("description"))
                this.description = json.get("description").getAsString();
        }
    }
}
