/*
 * Binds one match row: the two club logos, a "home - away" title, the date, the score, and league,
 * venue and extra-info text. Each setter is called on its own, and several of them leave the old
 * text in place on null input instead of clearing it. A recycled holder can therefore show stale
 * values unless every setter receives real data.
 */
package com.obnomex.fanvalley.views.recycler.adapter.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.images.FvImages;
import com.obnomex.fanvalley.models.Club;
import com.obnomex.fanvalley.models.League;
import com.obnomex.fanvalley.utils.Strings;

public class MatchHolder extends FvRecyclerHolder {

    private TextView matchTitleView = null;
    private TextView dateView = null;
    private TextView scoreView = null;
    private TextView leagueView = null;
    private TextView venueView = null;
    private TextView extraInfoView = null;

    private ImageView homeLogoView = null;
    private ImageView awayLogoView = null;

    /**
     * The view must be non-null here, because findViewById is called on it without a check.
     */
    public MatchHolder(View view) {
        super(view);

        matchTitleView = (TextView) view.findViewById(R.id.match_title);
        dateView = (TextView) view.findViewById(R.id.match_date);
        scoreView = (TextView) view.findViewById(R.id.match_score);
        extraInfoView = (TextView) view.findViewById(R.id.match_extra_info);
        leagueView = (TextView) view.findViewById(R.id.match_league);
        venueView = (TextView) view.findViewById(R.id.match_venue);

        homeLogoView = (ImageView) view.findViewById(R.id.match_home_logo);
        awayLogoView = (ImageView) view.findViewById(R.id.match_away_logo);
    }

    /**
     * Both clubs must be non-null whenever their logo view exists, since their logo fields are
     * read directly.
     */
    public void setClubsLogo(Club homeClub, Club awayClub) {

        if (homeLogoView != null) {
            FvImages.DisplayImage(homeLogoView, homeClub.logo, R.drawable.d_ic_club, false, null);
        }

        if (awayLogoView != null) {
            FvImages.DisplayImage(awayLogoView, awayClub.logo, R.drawable.d_ic_club, false, null);
        }
    }

    public void setMatchDate(long dateTime) {

        if (dateView != null) {

            StringBuilder stringBuilder = new StringBuilder();

            // A zero or negative time produces an empty string, so the date is cleared rather than
            // left over from an earlier bind.
            if (dateTime > 0) {
                stringBuilder.append(Strings.formatTimeToFullDate(dateTime));
            }

            dateView.setText(stringBuilder.toString());
        }
    }

    public void setMatchText(Club homeClub, Club awayClub) {

        // If either club is null, the title keeps whatever text it already had.
        if (homeClub != null && awayClub != null) {
            matchTitleView.setText(String.format("%s - %s", homeClub.name, awayClub.name));
        }
    }

    public void setMatchResult(int home, int away) {

        // A -1 on either side marks an unknown score and shows dashes. Otherwise, for example,
        // home 2 and away 1 becomes " 2  :  1 ".
        if (home == -1 || away == -1) {
            scoreView.setText(" -  :  - ");
        } else {
            scoreView.setText(String.format(" %s  :  %s ", home, away));
        }
    }

    public void setExtraInfo(CharSequence extraInfo) {

        if (extraInfoView != null) {
            // A null extraInfo leaves the previous text in place rather than clearing it.
            if (extraInfo != null)
                extraInfoView.setText(extraInfo);
        }
    }

    public void setMatchLeague(League league) {

        // A null league leaves the text unchanged, while a league whose name is null clears it.
        if (league != null) {
            if (league.name != null)
                leagueView.setText(league.name);
            else
                leagueView.setText(null);
        }
    }

    public void setMatchVenue(CharSequence venue) {

        if (venueView != null) {

            // A null venue hides the view; any other text, even an empty one, makes it visible
            // again.
            if (venue == null)
                venueView.setVisibility(View.GONE);
            else {
                venueView.setText(venue);
                venueView.setVisibility(View.VISIBLE);
            }
        }
    }
}
