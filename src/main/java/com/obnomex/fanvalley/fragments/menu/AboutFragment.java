/*
 * Shows the About screen. It inflates its layout, sets the toolbar title in upper case, and wires
 * the terms, privacy and licenses rows to click listeners that each receive this fragment. It also
 * fills the version row from the app version name, and every screen start is reported to analytics
 * under the SETTINGS screen.
 */
package com.obnomex.fanvalley.fragments.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnomex.fanvalley.FanValley;
import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.fragments.FvBaseFragment;
import com.obnomex.fanvalley.providers.analytics.FvAnalytics;
import com.obnomex.fanvalley.providers.analytics.FvScreen;

import unnamed.TermsClickListener;
import unnamed.PrivacyPolicyClickListener;
import unnamed.LicensesClickListener;

public class AboutFragment extends FvBaseFragment {

    public static AboutFragment newInstance()
    {
        return new AboutFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_about, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // Views are looked up only once both the activity and the inflated layout exist, and any
        // row missing from the layout is skipped instead of failing.
        if ((getActivity() != null)&&(getView() != null)) {
            if (toolbar != null) {
                toolbar.setTitle(getResources().getString(R.string.toolbar_menu_about).toUpperCase());
            }

            TextView termsView = (TextView) getView().findViewById(R.id.about_txtTermsOfUse);
            if (termsView != null) {
                termsView.setOnClickListener(new TermsClickListener(this));
            }

            TextView privacyPolicyView = (TextView) getView().findViewById(R.id.about_txtPrivacyPolicy);
            if (privacyPolicyView != null) {
                privacyPolicyView.setOnClickListener(new PrivacyPolicyClickListener(this));
            }

            TextView licensesView = (TextView) getView().findViewById(R.id.about_txtLicenses);
            if (licensesView != null) {
                licensesView.setOnClickListener(new LicensesClickListener(this));
            }

            TextView versionView = (TextView) getView().findViewById(R.id.about_txtVersion);
            if (versionView != null) {
                // The about_version resource is a format pattern, and the version name returned by
                // FanValley is placed into it.
                versionView.setText(String.format(getResources().getString(R.string.about_version), FanValley.getAppVersionName()));
            }
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // This runs on every start rather than once per creation, so coming back to this screen is
        // tracked again.
        FvAnalytics.getInstance().trackScreen(FvScreen.SETTINGS);
    }
}
