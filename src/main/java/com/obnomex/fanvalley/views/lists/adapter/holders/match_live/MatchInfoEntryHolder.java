/*
 * Info entries use only the base title and subtitle binding, including upper-cased titles.
 */
package com.obnomex.fanvalley.views.lists.adapter.holders.match_live;

import android.view.View;

public class MatchInfoEntryHolder extends MatchEntryHolder {

	public MatchInfoEntryHolder(View view) {
		super(view);
	}
}
