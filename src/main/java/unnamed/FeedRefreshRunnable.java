/*
 * Runnable that refreshes the given feed fragment's cards each time it runs, through FeedFrag's
 * static helper.
 */
package unnamed;

import com.obnomex.fanvalley.fragments.feed.FeedFrag;

public class FeedRefreshRunnable implements Runnable {

  final FeedFrag feedFrag;

  public FeedRefreshRunnable(FeedFrag feedFrag) {
    this.feedFrag = feedFrag;
  }

  @Override public void run() {
    FeedFrag.refreshCardsOf(this.feedFrag);
  }
}
