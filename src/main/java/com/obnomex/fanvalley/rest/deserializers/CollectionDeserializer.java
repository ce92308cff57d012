/*
 * Builds a collection by instantiating the raw collection type named in typeOfT and deserializing
 * each array element through the Gson context, so each element goes to whatever adapter is
 * registered for the element type; a null element returns null.
 */
package com.obnomex.fanvalley.rest.deserializers;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;

public class CollectionDeserializer<T> implements JsonDeserializer<Collection<T>> {
    @Override
    @SuppressWarnings("unchecked")
    public Collection<T> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Collection<T> collection = null;

        if(json != null) {
            JsonArray array = json.getAsJsonArray();

            // typeOfT must be parameterized, as in ArrayList<Post>; its first type argument gives
            // the element type.
            ParameterizedType ptype = (ParameterizedType) typeOfT;
            Type type = ptype.getActualTypeArguments()[0];

            try {
                collection = (Collection<T>) ((Class) ptype.getRawType()).newInstance();
                for (JsonElement element : array) {
                    T item = context.deserialize(element, type);
                    // Elements that deserialize to null are dropped, so a post array holding one
                    // unknown type and one SLOT entry yields a one-item list.
                    if(item != null)
                        collection.add(item);
                }
            } catch (InstantiationException e) {
                throw new JsonParseException(e);
            } catch (IllegalAccessException e) {
                throw new JsonParseException(e);
            }
        }
        return collection;
    }
}
