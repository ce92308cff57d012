/*
 * Builds a Session by passing the whole JSON object to the Session constructor; any other element,
 * such as an array or a primitive, yields null, and Gson returns that null in place of a session.
 */
package com.obnomex.fanvalley.rest.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obnomex.fanvalley.models.Session;

import java.lang.reflect.Type;

public class SessionDeserializer implements JsonDeserializer<Session> {
    @Override
    public Session deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Session session = null;

        if(json.isJsonObject()) {
            JsonObject jsonObject = json.getAsJsonObject();
            if(jsonObject != null) {
                session = new Session(jsonObject);
            }
        }
        return session;
    }
}
