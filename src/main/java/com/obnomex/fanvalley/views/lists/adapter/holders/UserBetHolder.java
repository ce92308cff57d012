/*
 * Recycler holder for one bet row, showing two clubs with logos and names, a score line, a league
 * label and a correct-flag marker. setClubsData fills each club side independently but writes the
 * score only when both clubs are present. setMatchLeague joins the parent and child league names.
 * setCorrectFlag toggles the marker's visibility.
 */
package com.obnomex.fanvalley.views.lists.adapter.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.data.club.FvClub;
import com.obnomex.fanvalley.images.FvImages;
import com.obnomex.fanvalley.views.recycler.adapter.holders.FvRecyclerHolder;

public class UserBetHolder extends FvRecyclerHolder
{
    private TextView scoreView = null;
    private TextView leagueView = null;
    private TextView club1NameView = null;
    private TextView club2NameView = null;
    /**
     * A plain View, because only its visibility is ever changed.
     */
    private View correctFlagView = null;
    private ImageView club1LogoView = null;
    private ImageView club2LogoView = null;

    public UserBetHolder(View view)
    {
        super(view);

        club1NameView = (TextView) view.findViewById(R.id.u_bet_club_1_name);
        club2NameView = (TextView) view.findViewById(R.id.u_bet_club_2_name);
        correctFlagView = view.findViewById(R.id.u_bet_correct_flag);
        scoreView = (TextView) view.findViewById(R.id.u_bet_score);
        leagueView = (TextView) view.findViewById(R.id.u_bet_league);
        club1LogoView = (ImageView) view.findViewById(R.id.u_bet_club_1_logo);
        club2LogoView = (ImageView) view.findViewById(R.id.u_bet_club_2_logo);
    }

    public void setClubsData(final FvClub club1, final FvClub club2)
    {
        // Either club may be null. That side then keeps the values from any previous bind.
        if (club1 != null)
        {
            // display name & logo of the club 1
            if (this.club1LogoView != null && (club1.logo != null))
            {
                // The logo is converted with toString before loading. A null logo skips loading,
                // so a recycled row keeps its previous image.
                FvImages.DisplayImage(this.club1LogoView, club1.logo.toString(), R.drawable.ic_default_club, false, null);
            }
            if (this.club1NameView != null)
            {
                this.club1NameView.setText(club1.name);
            }
        }

        if (club2 != null)
        {
            // display name & logo of the club 2
            if (this.club2LogoView != null && (club2.logo != null))
            {
                FvImages.DisplayImage(this.club2LogoView, club2.logo.toString(), R.drawable.ic_default_club, false, null);
            }
            if (this.club2NameView != null)
            {
                this.club2NameView.setText(club2.name);
            }
        }

        // The score needs both clubs because the text combines both values.
        if (club1 != null && club2 != null)
        {
            // display score
            if (club1.score == -1 && club2.score == -1)
            {
                // When both scores are -1, the row shows dashes. If only one is -1, the else
                // branch prints it, e.g. 2 and -1 give " 2  :  -1 ".
                this.scoreView.setText(" -  :  - ");
            }
            else
            {
                // %s turns the score values into text, e.g. scores 3 and 1 yield " 3  :  1 ".
                this.scoreView.setText(String.format(" %s  :  %s ", club1.score, club2.score));
            }
        }
    }

    public void setMatchLeague(CharSequence league, CharSequence parentLeague)
    {
        if (this.leagueView != null)
        {
            // Example: parentLeague "A" and league "B" show "A - B". If only one is present, it is
            // shown alone; if neither is, the text is cleared.
            if (league != null && parentLeague != null)
            {
                this.leagueView.setText(parentLeague + " - " + league);
            }
            else if (parentLeague != null)
            {
                this.leagueView.setText(parentLeague);
            }
            else if (league != null)
            {
                this.leagueView.setText(league);
            }
            else
            {
                this.leagueView.setText(null);
            }
        }
    }

    public void setCorrectFlag(boolean correct)
    {
        if (this.correctFlagView != null)
        {
            if (correct)
            {
                this.correctFlagView.setVisibility(View.VISIBLE);
            }
            else
            {
                // INVISIBLE rather than GONE keeps the marker's space, so the row layout does not
                // shift between correct and incorrect bets.
                this.correctFlagView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
