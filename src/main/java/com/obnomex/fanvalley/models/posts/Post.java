/*
 * Abstract base for feed posts. It stores the post's type, subtype and id, and reads the header,
 * image, detail button and comment fields from the post JSON. Subclasses pass their TYPE constant
 * up and read their own keys afterwards. The header takes one of two shapes, chosen by which keys
 * are present.
 */
package com.obnomex.fanvalley.models.posts;

import com.google.gson.JsonObject;
import com.obnomex.fanvalley.data.FvData;
import com.obnomex.fanvalley.models.Image;

abstract public class Post extends FvData {

    public enum TYPE {
        RATING,
        WINNER,
        POLL,
        SLOT,
        INFO,
        NEWSPOLL,
    }

    public enum SUB_TYPE {
        MATCH,
    }

    public int id;
    public PostHeader postHeader;
    public Image postImage;

    public String detailButtonTitle;
    public String detailButtonURL;
    public String detailText;

    /**
     * Defaults to 0 when the key is absent; allowsComments likewise defaults to false.
     */
    public int numberOfComments = 0;
    public boolean allowsComments;

    private TYPE type = null;
    private SUB_TYPE subtype = null;

    public Post(TYPE type, SUB_TYPE subtype, int id, JsonObject json) {
        this.type = type;
        this.subtype = subtype;
        this.id = id;
        if(json != null){
            // titleText wins. When it is present, the header holds only titleText, and title,
            // subTitle, date, dateFormat and moreInfo are ignored. For example,
            // {"titleText":"A","title":"B"} gives titleText A and a null title.
            if(json.has("titleText")) {
                postHeader = new PostHeader();
                postHeader.titleText = json.get("titleText").getAsString();
            } else if(json.has("title") || json.has("subTitle") || json.has("date") || json.has("moreInfo")) {
                postHeader = new PostHeader();
                if(json.has("title"))
                    postHeader.title = json.get("title").getAsString();
                if(json.has("subTitle"))
                    postHeader.subTitle = json.get("subTitle").getAsString();
                if(json.has("date"))
                    postHeader.date = json.get("date").getAsLong();
                if(json.has("dateFormat"))
                    postHeader.dateFormat = json.get("dateFormat").getAsString();
                if(json.has("moreInfo"))
                    postHeader.moreInfo = json.get("moreInfo").getAsString();
            }
            if(json.has("image"))
                postImage = new Image(json.getAsJsonObject("image"));
            if(json.has("detailText"))
                detailText = json.get("detailText").getAsString();
            if(json.has("detailButtonTitle"))
                detailButtonTitle = json.get("detailButtonTitle").getAsString();
            if(json.has("detailButtonURL"))
                detailButtonURL = json.get("detailButtonURL").getAsString();
            if(json.has("numberOfComments"))
                numberOfComments = json.get("numberOfComments").getAsInt();
            if(json.has("allowsComments"))
                allowsComments = json.get("allowsComments").getAsBoolean();
        }
    }

    public TYPE getType() {
        return type;
    }
    public SUB_TYPE getSubtype() {
        return subtype;
    }
}
