package unnamed;

import android.view.View;

import com.obnomex.fanvalley.MainActivity;
import com.obnomex.fanvalley.fragments.menu.AppUserFragment;
import com.obnomex.fanvalley.fragments.menu.SideMenuFragment;
import com.obnomex.fanvalley.providers.analytics.FvAnalytics;
import com.obnomex.fanvalley.providers.analytics.FvEvents.Action;
import com.obnomex.fanvalley.providers.analytics.FvEvents.Category;

/**
 * Tapping the profile image in the side menu opens the app user screen.
 */
public class SideMenuProfileImageClickListener implements View.OnClickListener {
    final SideMenuFragment fragment;

    public SideMenuProfileImageClickListener(SideMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity) fragment.getActivity()).replaceFragment(AppUserFragment.newInstance());
        // Id 0 and index -1 clear the menu highlight, because the user screen has no row in the
        // list.
        fragment.setSelectedItemId(0);
        // The adapter may not exist yet; refreshSelection runs either way.
        if (fragment.menuAdapter != null) {
            fragment.menuAdapter.setSelectedIndex(-1);
        }
        fragment.refreshSelection();

        // The label "Profile Image" tells this tap apart from the name and cover taps.
        FvAnalytics.getInstance().trackEvent(Category.MENU, Action.TAP, "Profile Image", -1L);
    }
}
