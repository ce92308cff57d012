/*
 * Fills one league-table row from a StandingEntry: the position, club logo, club name, wins,
 * draws, losses and points. The constructor looks up every view once, and setStandingEntry writes
 * each view that was found. A view missing from the layout is skipped, and a null entry changes
 * nothing.
 */
package com.obnomex.fanvalley.views.recycler.adapter.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.data.club.StandingEntry;
import com.obnomex.fanvalley.images.FvImages;

public class StandingViewHolder extends FvRecyclerHolder
{
    TextView positionView = null;
    ImageView clubLogoView = null;
    TextView clubNameView = null;
    TextView winsView = null;
    TextView drawsView = null;
    TextView losesView = null;
    TextView pointsView = null;

    public StandingViewHolder(View view)
    {
        super(view);

        if(view != null)
        {
            positionView = (TextView) view.findViewById(R.id.standing_position_number);
            clubLogoView = (ImageView) view.findViewById(R.id.club_logo_icon);
            clubNameView = (TextView) view.findViewById(R.id.standing_club_name);
            winsView = (TextView) view.findViewById(R.id.standing_wins_number);
            drawsView = (TextView) view.findViewById(R.id.standing_draws_number);
            losesView = (TextView) view.findViewById(R.id.standing_loses_number);
            pointsView = (TextView) view.findViewById(R.id.standing_points_number);
        }
    }

    public void setStandingEntry(StandingEntry entry)
    {
        // A null entry leaves every view showing its previous values.
        if(entry != null)
        {
            if(positionView != null) {
                // String.valueOf gives plain text for the value, whereas TextView's setText(int)
                // overload would treat a number as a string resource id.
                positionView.setText(String.valueOf(entry.position));
            }

            if(clubLogoView != null) {
                FvImages.DisplayImage(clubLogoView, entry.clubLogo, R.drawable.d_ic_club, true, null);
            }

            if(clubNameView != null) {
                clubNameView.setText(entry.clubName);
            }

            if(winsView != null) {
                winsView.setText(String.valueOf(entry.wins));
            }

            if(drawsView != null) {
                drawsView.setText(String.valueOf(entry.draws));
            }

            if(losesView != null) {
                losesView.setText(String.valueOf(entry.loses));
            }

            if(pointsView != null) {
                pointsView.setText(String.valueOf(entry.points));
            }
        }
    }
}
