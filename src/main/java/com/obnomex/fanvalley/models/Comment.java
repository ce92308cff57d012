package com.obnomex.fanvalley.models;

import com.obnomex.fanvalley.data.FvData;

/**
 * One comment of a post. createdAt is in Unix seconds; user may be null.
 */
public class Comment extends FvData {
    public String content;
    public long createdAt;
    public User user;

    /**
     * The author's full name, or an empty name when the author is unknown or has none.
     */
    public String getName() {
        String name = (user != null) ? user.getFullName() : null;
        return (name != null) ? name : "";
    }
}
