/*
 * Rating card with an optional image and a star setting; the stars object is mapped straight to
 * RatingStars by the shared Gson parser.
 */
package com.obnomex.fanvalley.models.cards;

import com.google.gson.JsonObject;
import com.obnomex.fanvalley.models.Image;
import com.obnomex.fanvalley.models.cards.details.RatingStars;
import com.obnomex.fanvalley.rest.FvApiClient;

public class RatingCard extends Card {

    public Image image;
    public RatingStars stars;

    public RatingCard(int id, JsonObject json) {
        super(TYPE.RATING, id, json);
        if(json != null){
            if(json.has("image"))
                this.image = new Image(json.getAsJsonObject("image"));
            // When stars is absent the field stays null, not a RatingStars with its defaults.
            if(json.has("stars"))
                this.stars = FvApiClient.getInstance().getGsonParser().fromJson(json.get("stars"), RatingStars.class);

        }
    }
}
