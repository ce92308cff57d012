/*
 * Recycler holder for one comment row. The constructor finds the photo badge, name, text and time
 * views, and the setters fill them. The photo loads through FvImages with an empty-user drawable
 * and gets a badge text. The comment body goes through RobotoTextView link gathering, and the time
 * is formatted by Strings.formatTimeToTimeAgo using the given resources. Each setter skips its
 * work when its view was not found.
 */
package com.obnomex.fanvalley.views.lists.adapter.holders;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.images.FvImages;
import com.obnomex.fanvalley.utils.Strings;
import com.obnomex.fanvalley.views.custom.RobotoTextView;
import com.obnomex.fanvalley.views.custom.imageViews.ProfileBadgeImageView;
import com.obnomex.fanvalley.views.recycler.adapter.holders.FvRecyclerHolder;

public class DetailCommentHolder extends FvRecyclerHolder
{
    private ProfileBadgeImageView photoView = null;
    private TextView nameView = null;
    private TextView textView = null;
    private TextView dateView = null;

    public DetailCommentHolder(View root)
    {
        super(root);

        photoView = (ProfileBadgeImageView) root.findViewById(R.id.cmt_photo);
        nameView = (TextView) root.findViewById(R.id.cmt_name);
        textView = (TextView) root.findViewById(R.id.cmt_text);
        dateView = (TextView) root.findViewById(R.id.cmt_time);
    }

    public void setCommentPhoto(String url, String text)
    {
        if (photoView != null)
        {
            FvImages.DisplayCircleImage(photoView, url, R.drawable.ic_user_empty, null);
            photoView.setBadgeText(text);
        }
    }

    public void setCommentName(String name)
    {
        if (nameView != null)
        {
            nameView.setText(name);
        }
    }

    /**
     * The cmt_text element must be a RobotoTextView, or this cast throws. The text goes through
     * gatherLinksForText rather than plain setText.
     */
    public void setCommentText(CharSequence text)
    {
        if (textView != null)
        {
            ((RobotoTextView)textView).gatherLinksForText(text);
        }
    }

    /**
     * Needs the same RobotoTextView cast. The listener is handed to that view for taps on links in
     * the comment text.
     */
    public void setCommentTextLinkClickListener(RobotoTextView.TextLinkClickListener listener)
    {
        if (textView != null)
        {
            ((RobotoTextView)textView).setOnTextLinkClickListener(listener);
        }
    }

    public void setDate(Resources resources, long timestamp)
    {
        if (dateView != null)
        {
            dateView.setText(Strings.formatTimeToTimeAgo(resources, timestamp));
        }
    }
}
