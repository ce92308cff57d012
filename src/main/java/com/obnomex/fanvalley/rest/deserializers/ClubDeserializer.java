/*
 * Wraps a JSON object in a new Club built from that whole object, and returns null for any element
 * that is not a JSON object, such as an array or a primitive.
 */
package com.obnomex.fanvalley.rest.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obnomex.fanvalley.models.Club;

import java.lang.reflect.Type;

public class ClubDeserializer implements JsonDeserializer<Club> {
    @Override
    public Club deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Club club = null;

        if(json.isJsonObject()) {
            JsonObject jsonObject = json.getAsJsonObject();
            if(jsonObject != null) {
                club = new Club(jsonObject);
            }
        }
        return club;
    }
}
