/*
 * Poll post of type NEWSPOLL that also records what kind of content its detail button links to.
 */
package com.obnomex.fanvalley.models.posts;

import com.google.gson.JsonObject;

public class PollNewsPost extends PollPost {

    public enum URL_TYPE {
        ARTICLE,
        VIDEO_EXTERNAL,
        VIDEO_INTERNAL
    }

    public URL_TYPE urlType = URL_TYPE.ARTICLE;

    public PollNewsPost(int id, SUB_TYPE subtype, JsonObject json) {
        super(id, TYPE.NEWSPOLL, subtype, json);
        if(json.has("detailButtonURLType")) {
            try {
                // Unknown or wrongly cased names in detailButtonURLType are swallowed, keeping
                // ARTICLE.
                this.urlType = URL_TYPE.valueOf(json.get("detailButtonURLType").getAsString());
            } catch (Exception e) {

            }
        }
    }
}
