/*
 * Abstract base for the card models. It holds the card's kind, its id, and the heading fields that
 * every card reads from the same JSON keys. Each subclass passes its own TYPE constant and the
 * JSON up here, then reads its extra keys after this constructor returns.
 */
package com.obnomex.fanvalley.models.cards;

import com.google.gson.JsonObject;
import com.obnomex.fanvalley.data.FvData;

abstract public class Card extends FvData {

    public enum TYPE {
        SLOT,
        RATING,
        PICKER,
        INPUT,
        POLL,
        SHARE,
        NEWSPOLL
    }

    private TYPE type;

    public String title;
    public String subTitle;
    public String moreInfo;
    public long date;
    public String dateFormat;
    public String actionTitle;

    /**
     * A null json leaves every text field null and date at 0. Each key is read only if present, so
     * a missing key keeps that default. The type has no setter, so it is fixed for the card's
     * life.
     */
    public Card(TYPE type, int id, JsonObject json) {
        this.type = type;
        this.id = id;
        if(json != null){
            if(json.has("title"))
                this.title = json.get("title").getAsString();
            if(json.has("subTitle"))
                this.subTitle = json.get("subTitle").getAsString();
            if(json.has("moreInfo"))
                this.moreInfo = json.get("moreInfo").getAsString();
            if(json.has("date"))
                this.date = json.get("date").getAsLong();
            if(json.has("dateFormat"))
                this.dateFormat = json.get("dateFormat").getAsString();
            if(json.has("actionTitle"))
                this.actionTitle = json.get("actionTitle").getAsString();
        }
    }

    public TYPE getType() {
        return type;
    }
}
