/*
 * Binds one club row in search results: the name, the logo, a follow-status icon and a fan-count
 * line. The fan count picks a singular or plural string resource by the count. An overload
 * prefixes the club's country name, derived from its country code through java.util.Locale. When
 * the country is null, that overload falls back to the plain version, so both give the same count
 * text.
 */
package com.obnomex.fanvalley.views.recycler.adapter.holders;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.images.FvImages;
import com.obnomex.fanvalley.models.Club.STATUS;
import com.obnomex.fanvalley.models.Country;
import com.obnomex.fanvalley.utils.Strings;

import java.util.Locale;

public class SearchClubHolder extends FvRecyclerHolder {

    private TextView clubNameView = null;
    private TextView clubFansView = null;
    private ImageView clubLogoView = null;
    private ImageView statusIconView = null;

    public SearchClubHolder(View view) {
        super(view);

        if (view != null) {

            clubLogoView = (ImageView) view.findViewById(R.id.club_logo_icon);
            clubNameView = (TextView) view.findViewById(R.id.club_name_text);

            clubFansView = (TextView) view.findViewById(R.id.club_fans_number);

            statusIconView = (ImageView) view.findViewById(R.id.club_action_icon);
        }
    }

    public void setClubName(CharSequence clubName) {

        if (clubNameView != null)
            clubNameView.setText(clubName);
    }

    public void setClubFans(Resources resources, int clubFansNumber) {
        if (clubFansView != null) {
            // Exactly one fan uses the singular string, formatted with the raw number. Any other
            // count, zero included, uses the plural string with the count passed through
            // Strings.handleWithBigNumber.
            if(clubFansNumber == 1){
                clubFansView.setText(String.format(resources.getString(R.string.fans_number_one),clubFansNumber));
            } else {
                clubFansView.setText(String.format(resources.getString(R.string.fans_number),Strings.handleWithBigNumber(clubFansNumber)));
            }
        }
    }

    public void setClubLogo(CharSequence clubLogoUrl) {

        if (clubLogoView != null) {
            FvImages.DisplayImage(clubLogoView, clubLogoUrl, R.drawable.d_ic_club, false, null);
        }
    }

    public void setClubFans(Resources resources, int clubFansNumber, Country country) {
        if (clubFansView != null) {

            if(country == null){
                setClubFans(resources, clubFansNumber);
            } else {

                // An empty language plus the club's country code makes a region-only Locale.
                // getDisplayCountry names that region in the default locale's language, so code
                // "FR" gives "France" on an English device.
                String countryName = (new Locale("", country.code)).getDisplayCountry();

                if(clubFansNumber == 1){
                    // The result is the country name, a comma and a space, then the same count
                    // text the two-argument overload produces.
                    clubFansView.setText(countryName + ", " + String.format(resources.getString(R.string.fans_number_one),clubFansNumber));
                }else{
                    clubFansView.setText(countryName + ", " + String.format(resources.getString(R.string.fans_number),Strings.handleWithBigNumber(clubFansNumber)));
                }
            }
        }
    }

    public void setStatusIcon(STATUS status) {
        // Any status other than FOLLOWED, null included, shows the not-following icon.
        // statusIconView must have been found, because it is used without a null check.
        if(status == STATUS.FOLLOWED){
            statusIconView.setImageResource(R.drawable.d_ic_club_followed);
        }else{
            statusIconView.setImageResource(R.drawable.d_ic_club_no_following);
        }
    }
}
