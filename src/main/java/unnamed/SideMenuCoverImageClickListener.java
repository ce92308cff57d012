package unnamed;

import android.view.View;

import com.obnomex.fanvalley.MainActivity;
import com.obnomex.fanvalley.fragments.menu.AppUserFragment;
import com.obnomex.fanvalley.fragments.menu.SideMenuFragment;
import com.obnomex.fanvalley.providers.analytics.FvAnalytics;
import com.obnomex.fanvalley.providers.analytics.FvEvents.Action;
import com.obnomex.fanvalley.providers.analytics.FvEvents.Category;

/**
 * Tapping the cover image in the side menu opens the app user screen.
 */
public class SideMenuCoverImageClickListener implements View.OnClickListener {
    final SideMenuFragment fragment;

    public SideMenuCoverImageClickListener(SideMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity) fragment.getActivity()).replaceFragment(AppUserFragment.newInstance());
        // Id 0 and index -1 clear the highlighted row, because the user screen is not a menu item.
        fragment.setSelectedItemId(0);
        // The adapter may still be null here; the selection refresh still runs.
        if (fragment.menuAdapter != null) {
            fragment.menuAdapter.setSelectedIndex(-1);
        }
        fragment.refreshSelection();
        // The label "Cover Image" tells this tap apart from the name and profile image taps.
        FvAnalytics.getInstance().trackEvent(Category.MENU, Action.TAP, "Cover Image", -1L);
    }
}
