package unnamed;

import android.content.Intent;
import android.view.View;

import com.obnomex.fanvalley.LoginActivity;
import com.obnomex.fanvalley.MainActivity;
import com.obnomex.fanvalley.fragments.menu.SideMenuFragment;
import com.obnomex.fanvalley.providers.analytics.FvAnalytics;
import com.obnomex.fanvalley.providers.analytics.FvEvents.Action;
import com.obnomex.fanvalley.providers.analytics.FvEvents.Category;

/**
 * Side menu "Login" tap: closes the menu and opens the login screen.
 */
public class SideMenuLoginClickListener implements View.OnClickListener {
    final SideMenuFragment fragment;

    public SideMenuLoginClickListener(SideMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // getActivity() is null while the fragment is detached; then nothing opens, but the tap
        // below is still tracked.
        if (fragment.getActivity() != null) {
            ((MainActivity) fragment.getActivity()).closeSideMenu();
            Intent mIntent = new Intent(fragment.getActivity(), LoginActivity.class);
            fragment.getActivity().startActivity(mIntent);
        }
        // -1L is the event value used by all the side menu taps.
        FvAnalytics.getInstance().trackEvent(Category.ACCOUNT, Action.TAP, "Login", -1L);
    }
}
