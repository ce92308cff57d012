/*
 * Handles taps on the feed toolbar menu. The filter item opens the right-hand drawer, and cards
 * opens the cards screen over an image of the current window. Matches and standings push a list
 * for the selected club onto the main activity. Handled items return true; any other item returns
 * false so the toolbar can pass it on.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import com.obnomex.fanvalley.CardsActivity;
import com.obnomex.fanvalley.MainActivity;
import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.fragments.feed.ClubMatchesFrag;
import com.obnomex.fanvalley.fragments.feed.ClubStandingsFrag;
import com.obnomex.fanvalley.fragments.feed.FeedFrag;
import com.obnomex.fanvalley.images.Utils;
import com.obnomex.fanvalley.providers.analytics.FvAnalytics;
import com.obnomex.fanvalley.providers.analytics.FvEvents;

public class FeedMenuClickListener implements Toolbar.OnMenuItemClickListener {

  final FeedFrag feedFrag;

  public FeedMenuClickListener(FeedFrag feedFrag) {
    this.feedFrag = feedFrag;
  }

  @Override public boolean onMenuItemClick(MenuItem menuItem) {
    switch (menuItem.getItemId()) {
      case R.id.feedMenuFilter:
        if (FeedFrag.getDrawerLayout(this.feedFrag) != null) {
          FeedFrag.getDrawerLayout(this.feedFrag).openDrawer(Gravity.RIGHT);
        }
        return true;
      case R.id.feedMenuCards:
        if (this.feedFrag.getActivity() != null) {
          // The whole window's decor view is drawn into a bitmap and passed to the cards screen as
          // its background image.
          View screen = this.feedFrag.getActivity().getWindow().getDecorView();
          CardsActivity.showWithBehindBg(this.feedFrag.getActivity(), Utils.getViewBitmap(screen), 0);
          FvAnalytics.getInstance().trackEvent(FvEvents.Category.HOME, FvEvents.Action.TAP, "Cards", -1L);
        }
        return true;
      case R.id.feedMenuMatches:
        // The host activity must be a MainActivity for this cast.
        if (this.feedFrag.getActivity() != null) {
          ((MainActivity) this.feedFrag.getActivity()).addFragment(ClubMatchesFrag.newInstance(FeedFrag.getSelectedClubId(this.feedFrag)));
        }
        // The event is logged even when no activity was there to open the list, with the selected
        // club id as the event value; standings below works the same way.
        FvAnalytics.getInstance().trackEvent(FvEvents.Category.MATCHES, FvEvents.Action.LIST, null, FeedFrag.getSelectedClubId(this.feedFrag));
        return true;
      case R.id.feedMenuStandings:
        if (this.feedFrag.getActivity() != null) {
          ((MainActivity) this.feedFrag.getActivity()).addFragment(ClubStandingsFrag.newInstance(FeedFrag.getSelectedClubId(this.feedFrag)));
        }
        FvAnalytics.getInstance().trackEvent(FvEvents.Category.STANDINGS, FvEvents.Action.LIST, null, FeedFrag.getSelectedClubId(this.feedFrag));
        return true;
      default:
        return false;
    }
  }
}
