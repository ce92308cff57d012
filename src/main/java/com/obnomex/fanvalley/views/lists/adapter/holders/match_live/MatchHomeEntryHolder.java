/*
 * Binds one home-side entry of a live match list, with the same views and behavior as the away
 * holder. It fills the time, the action icon, a title kept in its given case and a subtitle. The
 * top and bottom link lines are shown or hidden by the action's place in a linked group.
 */
package com.obnomex.fanvalley.views.lists.adapter.holders.match_live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.data.match.FvMatchEntry;

public class MatchHomeEntryHolder extends MatchEntryHolder {

	TextView actionTimeView = null;
	ImageView actionIconView = null;
	View linkTopLine = null;
	View linkBottomLine = null;

	public MatchHomeEntryHolder(View view) {
		super(view);

		if (view != null) {
			actionTimeView = (TextView) view
					.findViewById(R.id.match_entry_action_time);
			actionIconView = (ImageView) view
					.findViewById(R.id.match_entry_action_icon);
			// Looks up the title and subtitle again, with the ids the base constructor already
			// used.
			actionTitleView = (TextView) view
					.findViewById(R.id.match_entry_action_title);
			actionSubtitleView = (TextView) view
					.findViewById(R.id.match_entry_action_subtitle);
			linkTopLine = view.findViewById(R.id.match_entry_link_top);
			linkBottomLine = view
					.findViewById(R.id.match_entry_link_bottom);
		}
	}


	/**
	 * Skips the base class's upper-casing so the title appears exactly as passed.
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
	 * Writes the integer unchanged, e.g. 90 shows "90".
	 */
	public void setActionTime(int time) {
		if (actionTimeView != null)
			actionTimeView.setText(String.valueOf(time));
	}

	/**
	 * An action outside these four cases, or a null one, keeps whatever image the icon had before.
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
	 * linkAction is the index within linkCount linked actions. The first hides the top link, the
	 * last hides the bottom, and a middle one shows both. For 3 actions, index 1 shows both lines;
	 * a lone action hides both.
	 */
	public void setLinkLinesVisibility(int linkAction, int linkCount) {
		// Does nothing unless both link lines were found.
		if (linkTopLine != null && linkBottomLine != null) {
			
			linkTopLine.setVisibility((linkAction == 0) ? View.GONE : View.VISIBLE);
			linkBottomLine.setVisibility((linkAction == linkCount - 1) ? View.GONE : View.VISIBLE);
		}
	}

}
