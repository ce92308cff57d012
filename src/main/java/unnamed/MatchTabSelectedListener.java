/*
 * Moves the match detail pager to the selected tab's page, matching the page listener that selects
 * tabs from the pager. Reselecting or leaving a tab does nothing.
 */
package unnamed;

import android.support.design.widget.TabLayout;

import com.obnomex.fanvalley.fragments.match.MatchPostDetailFrag;

public class MatchTabSelectedListener implements TabLayout.OnTabSelectedListener {

  final MatchPostDetailFrag fragment;

  public MatchTabSelectedListener(MatchPostDetailFrag fragment) {
    this.fragment = fragment;
  }

  @Override public void onTabSelected(TabLayout.Tab tab) {
    if (MatchPostDetailFrag.getViewPager(this.fragment) != null) {
      MatchPostDetailFrag.getViewPager(this.fragment).setCurrentItem(tab.getPosition());
    }
  }

  @Override public void onTabUnselected(TabLayout.Tab tab) {
  }

  @Override public void onTabReselected(TabLayout.Tab tab) {
  }
}
