/*
 * Builds a slot result from a JSON object, copying name, value and a nested Image only for the
 * keys that are present.
 */
package com.obnomex.fanvalley.models.posts.details;

import com.google.gson.JsonObject;
import com.obnomex.fanvalley.models.Image;

import java.io.Serializable;

public class SlotResult implements Serializable
{
    public String name      = null;
    /**
     * -1 stays when object is null or has no "value" key; a present key holding something that is
     * not a number throws from getAsInt.
     */
    public int value        = -1;
    public Image image      = null;

    public SlotResult(JsonObject object)
    {
        if(object != null)
        {
            if(object.has("value"))
            {
                value = object.get("value").getAsInt();
            }

            if(object.has("name"))
            {
                name = object.get("name").getAsString();
            }

            if(object.has("image"))
            {
                image = new Image(object.get("image").getAsJsonObject());
            }
        }
    }
}
