/*
 * Base for live match entry holders: it finds the title and subtitle, upper-cases titles, hides
 * either view for null text, and colors both by action type. The home and away subclasses add
 * time, icon and link lines, while the info subclass uses only this base.
 */
package com.obnomex.fanvalley.views.lists.adapter.holders.match_live;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.data.match.FvMatchEntry;
import com.obnomex.fanvalley.views.recycler.adapter.holders.FvRecyclerHolder;

public abstract class MatchEntryHolder extends FvRecyclerHolder {

	TextView actionTitleView = null;
	TextView actionSubtitleView = null;

	MatchEntryHolder(View view) {
		super(view);

		if (view != null) {
			actionTitleView = (TextView) view
					.findViewById(R.id.match_entry_action_title);
			actionSubtitleView = (TextView) view
					.findViewById(R.id.match_entry_action_subtitle);
		}
	}

	public void setActionTitle(CharSequence title) {
		if (actionTitleView != null) {
			if (title != null) {
				actionTitleView.setVisibility(View.VISIBLE);
				// Upper-cases with the default locale, e.g. "Goal" shows as "GOAL".
				actionTitleView.setText(title.toString().toUpperCase());
			} else
				actionTitleView.setVisibility(View.GONE);
		}
	}

	public void setActionSubtitle(CharSequence subTitle) {
		if (actionSubtitleView != null) {
			if (subTitle != null) {
				actionSubtitleView.setVisibility(View.VISIBLE);
				actionSubtitleView.setText(subTitle);
			} else
				actionSubtitleView.setVisibility(View.GONE);
		}
	}

	/**
	 * A substitution gets a blue title and a green subtitle, every other action sets both to
	 * black, and a null action leaves the colors unchanged. Both views must have been found by the
	 * constructor.
	 */
	public void setTextColorByAction(Resources res, FvMatchEntry.ACTION action) {
		if (action != null) {
			switch (action) {
			case SUBSTITUTION:
				actionTitleView.setTextColor(res.getColor(R.color.blue_substitution));
				actionSubtitleView.setTextColor(res.getColor(R.color.green_substitution));
				break;
			default:
				actionTitleView.setTextColor(Color.BLACK); 
				actionSubtitleView.setTextColor(Color.BLACK); 
				break;
			}
		}
	}

}
