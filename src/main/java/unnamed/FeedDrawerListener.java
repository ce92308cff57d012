/*
 * Drives the feed's filter drawer. It fades the filter panel while the drawer slides and logs a
 * screen view when the drawer opens. On close, it shows the follow-club dialog if adding clubs was
 * requested.
 */
package unnamed;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.fragments.dialogs.FollowClubDialog;
import com.obnomex.fanvalley.fragments.feed.FeedFilterFrag;
import com.obnomex.fanvalley.fragments.feed.FeedFrag;
import com.obnomex.fanvalley.providers.analytics.FvAnalytics;
import com.obnomex.fanvalley.providers.analytics.FvScreen;

public class FeedDrawerListener implements DrawerLayout.DrawerListener {

  final FeedFrag feedFrag;

  public FeedDrawerListener(FeedFrag feedFrag) {
    this.feedFrag = feedFrag;
  }

  @Override public void onDrawerSlide(View drawerView, float slideOffset) {
    // The filter fragment is looked up on every slide, and a missing or viewless one is skipped.
    FeedFilterFrag frag = (FeedFilterFrag) this.feedFrag.getChildFragmentManager().findFragmentById(R.id.feedFilterDrawer);
    if (!(frag == null || frag.getView() == null)) {
      // Alpha is 0.2 when the drawer is closed and grows with the offset; for example, an offset
      // of 0.5 gives 0.7.
      frag.getView().setAlpha(0.2f + slideOffset);
    }
  }

  @Override public void onDrawerOpened(View drawerView) {
    FvAnalytics.getInstance().trackScreen(FvScreen.CLUB_MANAGER);
  }

  @Override public void onDrawerClosed(View drawerView) {
    if (FeedFrag.isAddClubsRequested(this.feedFrag)) {
      if (this.feedFrag.getActivity() != null) {
        // The request is cleared first, so a later close does not show a second dialog. With no
        // activity, the request stays pending.
        FeedFrag.setAddClubsRequested(this.feedFrag, false);
        FollowClubDialog dialog = FollowClubDialog.newInstance(true, false, new FilterRefreshDialogHandler(this));
        this.feedFrag.showFvDialog(dialog);
      }
    }
  }

  @Override public void onDrawerStateChanged(int newState) {
  }
}
