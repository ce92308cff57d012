/*
 * Slot post showing a result on each side, plus extra information and result information. Each
 * field is read only when its key is present.
 */
package com.obnomex.fanvalley.models.posts;

import com.google.gson.JsonObject;
import com.obnomex.fanvalley.models.posts.details.SlotResult;

public class SlotPost extends Post {

    public String extraInformation;
    public String resultMoreInfo;
    public SlotResult left;
    public SlotResult right;

    public SlotPost(int id, SUB_TYPE subtype, JsonObject json) {
        super(TYPE.SLOT, subtype, id, json);
        if(json != null){
            if(json.has("extraInformation"))
                this.extraInformation = json.get("extraInformation").getAsString();
            if(json.has("resultMoreInfo"))
                this.resultMoreInfo = json.get("resultMoreInfo").getAsString();
            // Each side is built by the SlotResult constructor from its nested object, unlike
            // SlotCard, which uses the Gson parser. A missing side stays null.
            if(json.has("left"))
                this.left = new SlotResult(json.get("left").getAsJsonObject());
            if(json.has("right"))
                this.right = new SlotResult(json.get("right").getAsJsonObject());

        }
    }
}
