package unnamed;

import android.view.View;

import com.obnomex.fanvalley.MainActivity;
import com.obnomex.fanvalley.fragments.menu.AppUserFragment;
import com.obnomex.fanvalley.fragments.menu.SideMenuFragment;
import com.obnomex.fanvalley.providers.analytics.FvAnalytics;
import com.obnomex.fanvalley.providers.analytics.FvEvents.Action;
import com.obnomex.fanvalley.providers.analytics.FvEvents.Category;

/**
 * Tapping the user's name in the side menu opens the app user screen.
 */
public class SideMenuUserNameClickListener implements View.OnClickListener {
    final SideMenuFragment fragment;

    public SideMenuUserNameClickListener(SideMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity) fragment.getActivity()).replaceFragment(AppUserFragment.newInstance());
        // Id 0 and index -1 clear the highlighted menu row, because the user screen is not one of
        // the list items.
        fragment.setSelectedItemId(0);
        // The adapter may not exist yet; the selection is refreshed either way.
        if (fragment.menuAdapter != null) {
            fragment.menuAdapter.setSelectedIndex(-1);
        }
        fragment.refreshSelection();

        // The label "Name" tells this tap apart from the profile and cover image taps.
        FvAnalytics.getInstance().trackEvent(Category.MENU, Action.TAP, "Name", -1L);
    }
}
