/*
 * Turns a card JSON object into the matching Card subclass, chosen by its "type" field, and passes
 * the numeric "id" and the "detail" object to that subclass's constructor. Input it cannot map
 * yields null: a non-object element, a missing or unrecognised type, or a missing id.
 */
package com.obnomex.fanvalley.rest.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obnomex.fanvalley.models.cards.Card;
import com.obnomex.fanvalley.models.cards.InputCard;
import com.obnomex.fanvalley.models.cards.PickerCard;
import com.obnomex.fanvalley.models.cards.PollCard;
import com.obnomex.fanvalley.models.cards.PollNewsCard;
import com.obnomex.fanvalley.models.cards.RatingCard;
import com.obnomex.fanvalley.models.cards.ShareCard;
import com.obnomex.fanvalley.models.cards.SlotCard;

import java.lang.reflect.Type;

public class CardDeserializer implements JsonDeserializer<Card> {
    @Override
    public Card deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Card card = null;

        if(json.isJsonObject()) {
            JsonObject obj = json.getAsJsonObject();

            if(obj.has("type")){
                Card.TYPE typeEnum = null;
                try {
                    // valueOf is case-sensitive and needs the exact constant name, so "SLOT" maps
                    // to SlotCard while "slot" throws and becomes null.
                    typeEnum = Card.TYPE.valueOf(obj.get("type").getAsString());
                } catch (IllegalArgumentException e) {
                    typeEnum = null;
                }

                // Both conditions are required; for example {"type":"POLL"} with no id returns
                // null instead of a PollCard.
                if(typeEnum != null && obj.has("id")) {
                    switch (typeEnum) {
                        case SLOT:
                            // getAsJsonObject returns null when "detail" is absent, so the card
                            // constructor may receive null.
                            card = new SlotCard(obj.get("id").getAsInt(), obj.getAsJsonObject("detail"));
                            break;
                        case RATING:
                            card = new RatingCard(obj.get("id").getAsInt(), obj.getAsJsonObject("detail"));
                            break;
                        case PICKER:
                            card = new PickerCard(obj.get("id").getAsInt(), obj.getAsJsonObject("detail"));
                            break;
                        case INPUT:
                            card = new InputCard(obj.get("id").getAsInt(), obj.getAsJsonObject("detail"));
                            break;
                        case POLL:
                            card = new PollCard(obj.get("id").getAsInt(), obj.getAsJsonObject("detail"));
                            break;
                        case SHARE:
                            card = new ShareCard(obj.get("id").getAsInt(), obj.getAsJsonObject("detail"));
                            break;
                        case NEWSPOLL:
                            card = new PollNewsCard(obj.get("id").getAsInt(), obj.getAsJsonObject("detail"));
                            break;
                        // A type constant without a case here leaves card null.
                        default:
                            break;
                    }
                }
            }
        }

        return card;
    }
}
