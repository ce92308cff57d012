/*
 * Gson serializer that turns a Club into a JSON object, always writing id and numberOfFollowers
 * and writing every other field only when it is non-null.
 */
package com.obnomex.fanvalley.rest.serializers;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.obnomex.fanvalley.models.Club;

import java.lang.reflect.Type;

public class ClubSerializer implements JsonSerializer<Club> {
    @Override
    public JsonElement serialize(Club src, Type srcType, JsonSerializationContext context) {
        JsonObject jo = new JsonObject();

        jo.add("id", new JsonPrimitive(src.id));

        if (src.name != null)
            jo.add("name", new JsonPrimitive(src.name));

        jo.add("numberOfFollowers", new JsonPrimitive(src.numberOfFollowers));

        if (src.logo != null)
            jo.add("logo", new JsonPrimitive(src.logo));

        // isFollowed is left out when status is null. Otherwise it is true only for FOLLOWED and
        // false for any other status.
        if (src.status != null) {

            if (src.status == Club.STATUS.FOLLOWED)
                jo.add("isFollowed", new JsonPrimitive(true));
            else
                jo.add("isFollowed", new JsonPrimitive(false));
        }

        if (src.country != null)
            jo.add("country", new Gson().toJsonTree(src.country));

        return jo;
    }
}
