/*
 * Rating card with an optional image and a rating bar. The bar's star count, maximum and progress
 * come from a RatingStars value. The card is valid once progress is above zero. When
 * SupportControl.Support_SDK_21 returns false, the constructor tints the bar with the card's
 * colour scheme.
 */
package com.obnomex.fanvalley.views.lists.adapter.holders.cards;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.SupportControl;
import com.obnomex.fanvalley.images.FvImages;
import com.obnomex.fanvalley.models.Image;
import com.obnomex.fanvalley.models.cards.details.RatingStars;
import com.obnomex.fanvalley.utils.Colors;

public class RatingCardHolder extends CardHolder
{
    private ImageView imageView = null;
    private RatingBar ratingBar = null;

    public RatingCardHolder(View root)
    {
        super(root, root.getResources().getColor(R.color.rating_card));

        imageView = (ImageView) root.findViewById(R.id.card_rating_image);
        ratingBar = (RatingBar) root.findViewById(R.id.card_ratingbar);

        // colorScheme is already set by the super constructor, so the tint can use it here.
        if (!SupportControl.Support_SDK_21())
        {
            Colors.tintRatingBar(ratingBar, colorScheme);
        }
    }

    public void setRatingImage(Image image)
    {
        if (imageView != null)
        {
            if (image == null || image.path == null)
            {
                imageView.setVisibility(View.GONE);
            }
            else
            {
                imageView.setVisibility(View.VISIBLE);
                FvImages.DisplayImage(imageView, image, 0, true, null);
            }
        }
    }

    public void setRatingBar(RatingStars stars)
    {
        if (ratingBar != null && stars != null)
        {
            // Setting max equal to the star count makes one progress step equal one star. Example:
            // total 5 and selected 3 give five stars with progress 3 of 5, and getRatingValue
            // returns 3.
            ratingBar.setNumStars(stars.total);
            ratingBar.setMax(stars.total);
            ratingBar.setProgress(stars.selected);
        }
    }

    public int getRatingValue()
    {
        // Returns 0 when the bar is missing, which isValid treats as no rating.
        return ratingBar != null ? ratingBar.getProgress() : 0;
    }

    @Override
    public boolean isValid()
    {
        return getRatingValue() > 0;
    }
}
