/*
 * Rating post results: the vote count, the average and a list of counts per star, read from the
 * JSON after Post's common fields.
 */
package com.obnomex.fanvalley.models.posts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

public class RatingPost extends Post {

    public double averageVote;
    public ArrayList<Integer> numberOfVotesPerStar;
    public int numberOfVotes;

    public RatingPost(int id, SUB_TYPE subtype, JsonObject json) {
        super(TYPE.RATING, subtype, id, json);
        if(json != null){
            if(json.has("numberOfVotes"))
                this.numberOfVotes = json.get("numberOfVotes").getAsInt();
            if(json.has("averageVote"))
                this.averageVote = json.get("averageVote").getAsDouble();
            if(json.has("numberOfVotesPerStar")) {
                // The list keeps the array's order, so [3,0,5] gives index 0 the value 3. It is
                // null when the key is absent and empty for an empty array.
                this.numberOfVotesPerStar = new ArrayList<>();
                JsonArray votesPerStar = json.getAsJsonArray("numberOfVotesPerStar");
                for (JsonElement e: votesPerStar) {
                    numberOfVotesPerStar.add(e.getAsInt());
                }
            }
        }
    }
}
