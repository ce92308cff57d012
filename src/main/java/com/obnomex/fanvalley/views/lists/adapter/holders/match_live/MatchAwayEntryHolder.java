/*
 * Binds one away-side entry of a live match list. The constructor finds the time, icon, title,
 * subtitle and two link lines, and the setters fill them. The link lines join consecutive linked
 * actions vertically. Titles keep their case here, unlike in the base holder, which upper-cases
 * them.
 */
package com.obnomex.fanvalley.views.lists.adapter.holders.match_live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.data.match.FvMatchEntry;

public class MatchAwayEntryHolder extends MatchEntryHolder  {

	TextView actionTimeView = null;
	ImageView actionIconView = null;
	View linkTopLine = null;
	View linkBottomLine = null;

	public MatchAwayEntryHolder(View view) {
		super(view);

		if (view != null) {
			actionTimeView = (TextView) view
					.findViewById(R.id.match_entry_action_time);
			actionIconView = (ImageView) view
					.findViewById(R.id.match_entry_action_icon);
			// Repeats the base constructor's lookup of the same title and subtitle ids.
			actionTitleView = (TextView) view
					.findViewById(R.id.match_entry_action_title);
			actionSubtitleView = (TextView) view
					.findViewById(R.id.match_entry_action_subtitle);
			linkTopLine = view
					.findViewById(R.id.match_entry_link_top);
			linkBottomLine = view
					.findViewById(R.id.match_entry_link_bottom);
		}
	}

	/**
	 * Overrides the base version to set the text as given, without upper-casing.
	 */
	@Override
	public void setActionTitle(CharSequence title) {
		if (actionTitleView != null) {
			if (title != null) {
				actionTitleView.setVisibility(View.VISIBLE);
				actionTitleView.setText(title);
			} else
				actionTitleView.setVisibility(View.GONE);
		}
	}

	/**
	 * Shows the raw integer with no suffix, e.g. 45 becomes "45".
	 */
	public void setActionTime(int time) {
		if (actionTimeView != null)
			actionTimeView.setText(String.valueOf(time));
	}

	/**
	 * Only the four listed actions change the icon; any other value, or null, leaves the previous
	 * image in place.
	 */
	public void setActionIcon(FvMatchEntry.ACTION action) {
		if (actionIconView != null && action != null) {
			switch (action) {
			case GOAL:
				actionIconView.setImageResource(R.drawable.goal);
				break;
			case SUBSTITUTION:
				actionIconView.setImageResource(R.drawable.substitution);
				break;
			case YELLOW_CARD:
				actionIconView.setImageResource(R.drawable.yellow_card);
				break;
			case RED_CARD:
				actionIconView.setImageResource(R.drawable.red_card);
				break;
			}
		}
	}

	/**
	 * linkAction is this action's index among linkCount linked actions. Index 0 hides the top line
	 * and index linkCount - 1 hides the bottom one; with linkCount 1, index 0 hides both.
	 */
	public void setLinkLinesVisibility(int linkAction, int linkCount) {
		// Both lines must exist; if either is missing, neither is touched.
		if (linkTopLine != null && linkBottomLine != null) {
			
			linkTopLine.setVisibility((linkAction == 0) ? View.GONE : View.VISIBLE);
			linkBottomLine.setVisibility((linkAction == linkCount - 1) ? View.GONE : View.VISIBLE);
		}
	}

	
}
