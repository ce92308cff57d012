/*
 * Heading of a post: Post fills either titleText alone or the other five fields.
 */
package com.obnomex.fanvalley.models.posts;

import java.io.Serializable;

public class PostHeader implements Serializable {

    public String title;
    public String subTitle;
    public long date;
    public String dateFormat;
    public String moreInfo;

    public String titleText;
}
