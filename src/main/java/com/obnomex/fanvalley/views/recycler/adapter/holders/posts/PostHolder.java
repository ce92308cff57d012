/*
 * Base holder for every post type, binding three parts a post can have: a header group, an image
 * group and a comment count. The constructor finds each group and then searches for its children
 * only inside that group. Each setter hides its whole group when given null, and otherwise shows
 * the group. Each child view is then shown only when its field is non-null, and it is set VISIBLE
 * again explicitly so that recycling from a post that lacked the field does not leave it hidden.
 * Subclasses add their own rows on top of these shared parts.
 */
package com.obnomex.fanvalley.views.recycler.adapter.holders.posts;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.images.FvImages;
import com.obnomex.fanvalley.models.Image;
import com.obnomex.fanvalley.models.posts.PostHeader;
import com.obnomex.fanvalley.utils.Strings;
import com.obnomex.fanvalley.views.recycler.adapter.holders.FvRecyclerHolder;

public abstract class PostHolder extends FvRecyclerHolder {

    private View headerLayout = null;
    private TextView titleView = null;
    private TextView subTitleView = null;
    private TextView dateView = null;
    private TextView moreInfoView = null;
    private TextView titleTextView = null;

    private View imageLayout = null;
    private TextView totalCommentsView = null;

    private ImageView photoView = null;
    private ImageView iconView = null;

    private TextView imageTitleView = null;
    private TextView imageSubTitleView = null;
    private TextView imageMoreInfoView = null;
    private TextView imageOverlayView = null;

    public PostHolder(View view) {
        super(view);

        // If a group layout is missing, its children stay null and the matching setter does
        // nothing, because each setter first checks the group.
        if (view != null) {

            headerLayout = view.findViewById(R.id.post_header_layout);
            if (headerLayout != null) {
                titleView = (TextView) headerLayout.findViewById(R.id.post_title);
                subTitleView = (TextView) headerLayout.findViewById(R.id.post_sub_title);
                dateView = (TextView) headerLayout.findViewById(R.id.post_date);
                moreInfoView = (TextView) headerLayout.findViewById(R.id.post_more_info);
                titleTextView = (TextView) headerLayout.findViewById(R.id.post_title_text);
            }

            imageLayout = view.findViewById(R.id.post_image_layout);
            if (imageLayout != null) {
                photoView = (ImageView) imageLayout.findViewById(R.id.post_photo);
                iconView = (ImageView) imageLayout.findViewById(R.id.post_icon);
                imageTitleView = (TextView) imageLayout.findViewById(R.id.post_image_title);
                imageSubTitleView = (TextView) imageLayout.findViewById(R.id.post_image_sub_title);
                imageMoreInfoView = (TextView) imageLayout.findViewById(R.id.post_image_more_info);
                imageOverlayView = (TextView) imageLayout.findViewById(R.id.post_image_overlay);
            }

            // The comment count is looked up on the whole item view, outside both groups.
            totalCommentsView = (TextView) view.findViewById(R.id.post_comments_text);
        }
    }

    public void setPostHeader(PostHeader header) {

        if (headerLayout != null) {

            if (header == null)
                headerLayout.setVisibility(View.GONE);
            else {

                headerLayout.setVisibility(View.VISIBLE);

                if (titleView != null) {
                    if (header.title == null) {
                        titleView.setVisibility(View.GONE);
                    } else {
                        titleView.setText(header.title);
                        titleView.setVisibility(View.VISIBLE);
                    }
                }

                if (subTitleView != null) {
                    if (header.subTitle == null) {
                        subTitleView.setVisibility(View.GONE);
                    } else {
                        subTitleView.setText(header.subTitle);
                        subTitleView.setVisibility(View.VISIBLE);
                    }
                }

                if (dateView != null) {
                    // Showing the date needs both a positive timestamp and a format. If
                    // Strings.formatTimeToDate still returns null, the date is hidden as well.
                    if (header.date <= 0 || header.dateFormat == null)
                        dateView.setVisibility(View.GONE);
                    else {
                        String dateText = Strings.formatTimeToDate(header.date, header.dateFormat);
                        if (dateText == null)
                            dateView.setVisibility(View.GONE);
                        else {
                            dateView.setText(dateText);
                            dateView.setVisibility(View.VISIBLE);
                        }
                    }
                }

                if (moreInfoView != null) {
                    if (header.moreInfo == null) {
                        moreInfoView.setVisibility(View.GONE);
                    } else {
                        moreInfoView.setText(header.moreInfo);
                        moreInfoView.setVisibility(View.VISIBLE);
                    }
                }

                if (titleTextView != null) {
                    if (header.titleText == null) {
                        titleTextView.setVisibility(View.GONE);
                    } else {
                        titleTextView.setText(header.titleText);
                        titleTextView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    public void setPostImage(Image image) {

        // When the image is shown, the photo and icon views are exclusive, chosen by image.type.
        // The four text views follow the same rule as the header, where null means hidden.
        if (imageLayout != null) {

            if (image == null)
                imageLayout.setVisibility(View.GONE);
            else {
                imageLayout.setVisibility(View.VISIBLE);

                // A missing type or path hides both the photo and the icon, but the group and its
                // text views still show.
                if (image.type == null || image.path == null) {
                    if (photoView != null)
                        photoView.setVisibility(View.GONE);
                    if (iconView != null)
                        iconView.setVisibility(View.GONE);
                } else {

                    // A type that matches neither case leaves the photo and icon visibility as the
                    // last bind set it.
                    switch (image.type) {
                        case ICON:
                            if (photoView != null)
                                photoView.setVisibility(View.GONE);
                            if (iconView != null)
                                iconView.setVisibility(View.VISIBLE);
                            // DisplayImage receives the whole Image object here, with
                            // d_ic_club_header for icons and d_ic_picture_background for photos.
                            FvImages.DisplayImage(iconView, image, R.drawable.d_ic_club_header, true, null);
                            break;

                        case PHOTO:
                            if (iconView != null)
                                iconView.setVisibility(View.GONE);
                            if (photoView != null)
                                photoView.setVisibility(View.VISIBLE);
                            FvImages.DisplayImage(photoView, image, R.drawable.d_ic_picture_background, true, null);
                            break;
                    }
                }

                if (imageTitleView != null) {
                    if (image.title == null) {
                        imageTitleView.setVisibility(View.GONE);
                    } else {
                        imageTitleView.setText(image.title);
                        imageTitleView.setVisibility(View.VISIBLE);
                    }
                }

                if (imageSubTitleView != null) {
                    if (image.subTitle == null) {
                        imageSubTitleView.setVisibility(View.GONE);
                    } else {
                        imageSubTitleView.setText(image.subTitle);
                        imageSubTitleView.setVisibility(View.VISIBLE);
                    }
                }

                if (imageMoreInfoView != null) {
                    if (image.moreInfo == null) {
                        imageMoreInfoView.setVisibility(View.GONE);
                    } else {
                        imageMoreInfoView.setText(image.moreInfo);
                        imageMoreInfoView.setVisibility(View.VISIBLE);
                    }
                }

                if (imageOverlayView != null) {
                    if (image.textOverlay == null) {
                        imageOverlayView.setVisibility(View.GONE);
                    } else {
                        imageOverlayView.setText(image.textOverlay);
                        imageOverlayView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    public void setPostTotalComments(Resources resources, boolean visibility, int totalComments) {

        if (totalCommentsView != null) {
            // When visibility is false, the count is hidden whatever totalComments holds. When it
            // is true, exactly 1 uses the singular string with the raw number, and any other
            // value, 0 included, uses the plural string via Strings.handleWithBigNumber.
            if (visibility) {

                if(totalComments == 1){
                    totalCommentsView.setText(String.format(resources.getString(R.string.comment_number_one),totalComments));
                } else {
                    totalCommentsView.setText(String.format(resources.getString(R.string.comment_number),Strings.handleWithBigNumber(totalComments)));
                }

                totalCommentsView.setVisibility(View.VISIBLE);
            } else
                totalCommentsView.setVisibility(View.GONE);
        }
    }
}
