/*
 * Turns a post JSON object into the Post subclass named by its "type" field, giving the
 * constructor the "id" as an int, an optional sub-type and the "detail" object. A non-object
 * element, a missing type, or a type that is not an exact Post.TYPE constant name yields null,
 * while a missing or unrecognised "subtype" only makes the sub-type null.
 */
package com.obnomex.fanvalley.rest.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obnomex.fanvalley.models.posts.InfoPost;
import com.obnomex.fanvalley.models.posts.PollNewsPost;
import com.obnomex.fanvalley.models.posts.PollPost;
import com.obnomex.fanvalley.models.posts.Post;
import com.obnomex.fanvalley.models.posts.RatingPost;
import com.obnomex.fanvalley.models.posts.SlotPost;
import com.obnomex.fanvalley.models.posts.WinnerPost;

import java.lang.reflect.Type;

public class PostDeserializer implements JsonDeserializer<Post> {
    @Override
    public Post deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Post post = null;

        if(json.isJsonObject()) {
            JsonObject obj = json.getAsJsonObject();

            if(obj.has("type")){
                Post.TYPE typeEnum = null;
                Post.SUB_TYPE subTypeEnum = null;

                // Any exception while reading or mapping the type ends deserialization with null
                // at once.
                try {
                    typeEnum = Post.TYPE.valueOf(obj.get("type").getAsString());
                } catch (Exception e) {
                    typeEnum = null;
                    return null;
                }

                if(obj.has("subtype")){
                    try {
                        subTypeEnum = Post.SUB_TYPE.valueOf(obj.get("subtype").getAsString());
                    } catch (Exception e) {
                        subTypeEnum = null;
                    }

                }

                // Unlike the card path, id is read without a presence check, so every post with a
                // known type must carry it.
                if(typeEnum != null) {
                    switch (typeEnum){
                        case SLOT:
                            post = new SlotPost(obj.get("id").getAsInt(), subTypeEnum, obj.getAsJsonObject("detail"));
                            break;
                        case RATING:
                            post = new RatingPost(obj.get("id").getAsInt(), subTypeEnum, obj.getAsJsonObject("detail"));
                            break;
                        case POLL:
                            // Example: {"type":"POLL","subtype":"X","id":7,"detail":{}}, where X
                            // is not a SUB_TYPE constant, becomes a PollPost with id 7 and a null
                            // sub-type.
                            post = new PollPost(obj.get("id").getAsInt(), subTypeEnum, obj.getAsJsonObject("detail"));
                            break;
                        case WINNER:
                            post = new WinnerPost(obj.get("id").getAsInt(), subTypeEnum, obj.getAsJsonObject("detail"));
                            break;
                        case INFO:
                            post = new InfoPost(obj.get("id").getAsInt(), subTypeEnum, obj.getAsJsonObject("detail"));
                            break;
                        case NEWSPOLL:
                            post = new PollNewsPost(obj.get("id").getAsInt(), subTypeEnum, obj.getAsJsonObject("detail"));
                            break;
                        // Constants without a case leave post null.
                        default:
                            break;
                    }
                }

            }
        }

        return post;
    }
}
