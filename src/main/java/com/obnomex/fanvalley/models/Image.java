package com.obnomex.fanvalley.models;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.Serializable;

/**
 * A picture with optional overlay texts. The JSON keys are the field names, so Gson reads the same
 * object as the JsonObject constructor. An unknown type stays null.
 */
public class Image implements Serializable {

    public enum TYPE {
        ICON,
        PHOTO,
    }

    public String path;
    public TYPE type;
    public String title;
    public String subTitle;
    public String moreInfo;
    public String textOverlay;

    public Image() {
    }

    public Image(JsonObject json) {
        if (json != null) {
            path = getString(json, "path");
            title = getString(json, "title");
            subTitle = getString(json, "subTitle");
            moreInfo = getString(json, "moreInfo");
            textOverlay = getString(json, "textOverlay");
            String typeName = getString(json, "type");
            if (typeName != null) {
                try {
                    type = TYPE.valueOf(typeName);
                } catch (Exception e) {

                }
            }
        }
    }

    private static String getString(JsonObject json, String key) {
        JsonElement element = json.get(key);
        return (element != null && !element.isJsonNull()) ? element.getAsString() : null;
    }
}
