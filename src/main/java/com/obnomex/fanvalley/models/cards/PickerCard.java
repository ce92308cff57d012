/*
 * Card offering a list of options to pick from. After Card reads the heading fields, each element
 * of the options array is parsed into a PickerOption by the shared Gson parser from FvApiClient.
 */
package com.obnomex.fanvalley.models.cards;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.obnomex.fanvalley.models.cards.details.PickerOption;
import com.obnomex.fanvalley.rest.FvApiClient;

import java.util.ArrayList;

public class PickerCard extends Card {
    @SerializedName("options")
    public ArrayList<PickerOption> pickerOptions;

    public PickerCard(int id, JsonObject json) {
        super(TYPE.PICKER, id, json);
        if(json != null){
            if(json.has("options")) {
                JsonArray jsonArray = json.get("options").getAsJsonArray();
                if(jsonArray != null) {
                    // An element whose parse throws NullPointerException is skipped. For a
                    // three-element array with one such failure, the list holds two options and
                    // the later indexes shift down.
                    ArrayList<PickerOption> pickerOptions = new ArrayList(jsonArray.size());
                    for (int i = 0; i < jsonArray.size(); i++) {
                        try {
                            pickerOptions.add(FvApiClient.getInstance().getGsonParser().fromJson(jsonArray.get(i), PickerOption.class));
                        } catch (NullPointerException ignored) {

                        }
                    }
                    // Assigned only after the loop, so the field stays null when options is
                    // absent.
                    this.pickerOptions = pickerOptions;
                }
            }
        }
    }
}
