/*
 * Poll post with a vote total and a list of vote records parsed from the votes array. Both
 * constructors run identical parsing. The short one fixes the type to POLL; the longer one lets a
 * subclass such as PollNewsPost pass its own type. Edits to one body must be copied to the other.
 */
package com.obnomex.fanvalley.models.posts;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obnomex.fanvalley.models.posts.details.PollVote;

import java.util.ArrayList;

public class PollPost extends Post {

    public int numberOfVotes;
    public ArrayList<PollVote> votes;

    /**
     * The parameter order differs from the four-argument constructor, which puts the type between
     * the id and the subtype.
     */
    public PollPost(int id, SUB_TYPE subtype, JsonObject json) {
        super(TYPE.POLL, subtype, id, json);
        if(json != null) {
            if(json.has("numberOfVotes"))
                numberOfVotes = json.get("numberOfVotes").getAsInt();
            if(json.has("votes")) {
                JsonArray jsonVotes = json.get("votes").getAsJsonArray();
                if(jsonVotes != null) {
                    ArrayList<PollVote> voteList = new ArrayList(jsonVotes.size());
                    // A plain new Gson is used here, not the FvApiClient parser that the card
                    // classes use, so any settings on that parser do not apply to PollVote.
                    Gson gson = new Gson();
                    for(int i = 0; i < jsonVotes.size(); i++) {
                        try {
                            // Entries whose parse throws NullPointerException are skipped, which
                            // shortens votes. numberOfVotes comes from its own key and is not
                            // recomputed from this list.
                            voteList.add(gson.fromJson(jsonVotes.get(i), PollVote.class));
                        } catch (NullPointerException ignored) {

                        }
                    }
                    this.votes = voteList;
                }
            }
        }
    }

    public PollPost(int postId, TYPE postType, SUB_TYPE subtype, JsonObject json) {
        super(postType, subtype, postId, json);
        if(json != null) {
            if(json.has("numberOfVotes"))
                numberOfVotes = json.get("numberOfVotes").getAsInt();
            if(json.has("votes")) {
                JsonArray jsonVotes = json.get("votes").getAsJsonArray();
                if(jsonVotes != null) {
                    ArrayList<PollVote> voteList = new ArrayList(jsonVotes.size());
                    Gson gson = new Gson();
                    for(int i = 0; i < jsonVotes.size(); i++) {
                        try {
                            voteList.add(gson.fromJson(jsonVotes.get(i), PollVote.class));
                        } catch (NullPointerException ignored) {

                        }
                    }
                    this.votes = voteList;
                }
            }
        }
    }
}
