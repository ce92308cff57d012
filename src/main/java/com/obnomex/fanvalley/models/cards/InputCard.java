/*
 * Card for a single input field, adding a placeholder and the kind of value to enter on top of
 * Card's heading fields.
 */
package com.obnomex.fanvalley.models.cards;

import com.google.gson.JsonObject;

public class InputCard extends Card {

    public enum INPUT_TYPE {
        EMAIL,
        TEXT,
        NUMBER,
        PHONE_NUMBER,
        PASSWORD,
    }

    /**
     * EMAIL applies only when the JSON has no inputType key; a value that is present but not
     * recognised becomes TEXT instead.
     */
    public INPUT_TYPE inputType = INPUT_TYPE.EMAIL;
    public String placeholder;

    public InputCard(int id, JsonObject json) {
        super(TYPE.INPUT, id, json);
        if(json != null){
            if(json.has("placeholder"))
                this.placeholder = json.get("placeholder").getAsString();
            if(json.has("inputType")) {
                String inputType = json.get("inputType").getAsString();
                if(inputType != null) {
                    try {
                        // valueOf needs an exact, case-sensitive constant name, so a value such as
                        // "email" throws here and falls back to TEXT below.
                        this.inputType = INPUT_TYPE.valueOf(inputType);
                    } catch (Exception e) {
                        this.inputType = INPUT_TYPE.TEXT;
                    }
                }
            }
        }
    }
}
