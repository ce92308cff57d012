/*
 * Holds the name text and logo image of one club spinner row, looked up once from the row view.
 * Each setter does nothing when its child view was not found.
 */
package com.obnomex.fanvalley.views.lists.adapter.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.images.FvImages;

public class ClubSpinnerHolder
{
    private TextView clubNameView = null;
    private ImageView clubLogoView = null;

    public ClubSpinnerHolder(View view)
    {
        // A null view leaves both fields null, so every later setter becomes a no-op.
        if (view != null)
        {
            this.clubLogoView = (ImageView) view.findViewById(R.id.c_spinner_item_logo);
            this.clubNameView = (TextView) view.findViewById(R.id.c_spinner_item_text);
        }
    }

    public void setClubName(CharSequence name)
    {
        if (this.clubNameView != null)
        {
            this.clubNameView.setText(name);
        }
    }

    public void setClubLogo(CharSequence imageData)
    {
        if (this.clubLogoView != null)
        {
            FvImages.DisplayImage(this.clubLogoView, imageData, R.drawable.ic_default_club, false, null);
        }
    }
}
