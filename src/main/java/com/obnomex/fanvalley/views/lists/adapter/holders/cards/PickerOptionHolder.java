/*
 * Holds the title, subtitle and image views of one picker option row. The subtitle is hidden on
 * null, and the image when there is no image or no path. Both are shown otherwise.
 */
package com.obnomex.fanvalley.views.lists.adapter.holders.cards;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.images.FvImages;
import com.obnomex.fanvalley.models.Image;

public class PickerOptionHolder
{
    private TextView titleView = null;
    private TextView subtitleView = null;
    private ImageView imageView = null;

    public PickerOptionHolder(View view)
    {
        titleView = (TextView) view.findViewById(R.id.s_list_title);
        subtitleView = (TextView) view.findViewById(R.id.s_list_sub_title);
        imageView = (ImageView) view.findViewById(R.id.s_list_icon);
    }


    public void setOptionTitle(CharSequence title)
    {
        if (this.titleView != null)
        {
            // A null title clears the text, but the view stays visible.
            this.titleView.setText(title);
        }
    }

    public void setOptionSubTitle(CharSequence subTitle)
    {
        if (this.subtitleView != null)
        {
            if (subTitle == null)
            {
                this.subtitleView.setVisibility(View.GONE);
            }
            else
            {
                this.subtitleView.setText(subTitle);
                this.subtitleView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setOptionImage(Image image)
    {
        if (imageView != null)
        {
            // A missing path is treated the same as no image. GONE removes the image slot from the
            // layout instead of leaving an empty space.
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
}
