/*
 * Binds one club row in a filter list: its name, its logo and an action button with three mutually
 * exclusive states. setActionButtonState picks the state from the club STATUS and shows exactly
 * one of the label, the spinner or the icon. The label can animate in by growing horizontally.
 * While the animation runs, ActionLabelListener receives this holder and reaches the label through
 * the static accessor. The constructor tints the spinner and colors the label once, so later binds
 * never touch colors.
 */
package com.obnomex.fanvalley.views.recycler.adapter.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.images.FvImages;
import com.obnomex.fanvalley.models.Club.STATUS;
import com.obnomex.fanvalley.utils.Colors;

import unnamed.ActionLabelListener;

public class FilterClubHolder extends FvRecyclerHolder {

    private TextView clubNameView = null;
    private ImageView clubLogoView = null;
    private ImageView actionIconView = null;
    private ProgressBar actionProgressBar = null;
    private TextView actionLabelView = null;
    private View actionButtonView = null;

    public boolean invalid = false;

    public FilterClubHolder(View view) {
        super(view);

        // With a null view, every view field stays null; the name, logo and click-listener setters
        // check for that and do nothing.
        if (view != null) {

            clubLogoView = (ImageView) view.findViewById(R.id.club_logo_icon);
            clubNameView = (TextView) view.findViewById(R.id.club_name_text);

            actionIconView = (ImageView) view.findViewById(R.id.club_action_icon);
            actionProgressBar = (ProgressBar) view.findViewById(R.id.club_action_progress);
            if (actionProgressBar != null)
                Colors.tintIndeterminateProgressBar(actionProgressBar, view.getResources().getColor(R.color.secondary));

            actionLabelView = (TextView) view.findViewById(R.id.club_action_label);
            if (actionLabelView != null)
                actionLabelView.setTextColor(Colors.createColorStateList(view.getResources().getColor(R.color.link_text)));

            actionButtonView = view.findViewById(R.id.club_action_button);
        }
    }

    public void setClubName(CharSequence clubName) {

        if (clubNameView != null)
            clubNameView.setText(clubName);
    }

    public void setClubLogo(CharSequence clubLogoUrl) {

        if (clubLogoView != null) {
            FvImages.DisplayImage(clubLogoView, clubLogoUrl, R.drawable.d_ic_club, false, null);
        }
    }

    public void setActionButtonClickListener(View.OnClickListener onClickListener) {

        if (actionButtonView != null)
            actionButtonView.setOnClickListener(onClickListener);
    }

    /**
     * READY_TO_UNFOLLOW shows the label, CHANGING shows the spinner, and any other status, null
     * included, shows the icon. The label, icon and spinner must all have been found in the
     * layout, because these branches use them without a null check.
     */
    public void setActionButtonState(STATUS status, boolean animate) {

        if (status == STATUS.READY_TO_UNFOLLOW) {
            showActionLabel(animate);
        } else if (status == STATUS.CHANGING) {
            actionLabelView.setVisibility(View.GONE);
            actionIconView.setVisibility(View.GONE);
            actionProgressBar.setVisibility(View.VISIBLE);
        } else {
            showActionIcon();
        }
    }

    private void showActionLabel(boolean animate) {

        actionIconView.setVisibility(View.GONE);
        actionProgressBar.setVisibility(View.GONE);

        // When animated, the label starts at zero horizontal scale and grows to full width over
        // 250 ms. The listener is handed this holder rather than the label view.
        if (animate) {
            actionLabelView.setScaleX(0.0f);
            actionLabelView.setVisibility(View.VISIBLE);
            actionLabelView.animate().scaleX(1.0f).setDuration(250).setListener(new ActionLabelListener(this));
        } else {
            // Resetting the scale to 1 matters: an earlier animated bind may have left the label
            // at scale 0 or partway through growing.
            actionLabelView.setScaleX(1.0f);
            actionLabelView.setVisibility(View.VISIBLE);
        }
    }

    private void showActionIcon() {

        actionIconView.setVisibility(View.VISIBLE);
        actionProgressBar.setVisibility(View.GONE);
        actionLabelView.setVisibility(View.GONE);
    }

    // Gives the animation listener access to the action label
    public static TextView getActionLabel(FilterClubHolder filterClubHolder) {
        return filterClubHolder.actionLabelView;
    }
}
