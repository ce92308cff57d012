/*
 * INFO post with no fields beyond those Post reads from the JSON.
 */
package com.obnomex.fanvalley.models.posts;

import com.google.gson.JsonObject;

public class InfoPost extends Post {

    public InfoPost(int id, SUB_TYPE subtype, JsonObject json) {
        super(TYPE.INFO, subtype, id, json);
    }
}
