/*
 * Keeps the match detail tabs and the add-comment bar in step with the pager. While scrolling, the
 * bar fades with the offset. On a page change, the matching tab is selected, the keyboard is
 * hidden, and the bar is shown only on the first page.
 */
package unnamed;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.obnomex.fanvalley.fragments.match.MatchPostDetailFrag;

public class MatchPagerPageListener implements ViewPager.OnPageChangeListener {

  final TabLayout tabLayout;
  final MatchPostDetailFrag fragment;

  public MatchPagerPageListener(MatchPostDetailFrag fragment, TabLayout tabLayout) {
    this.fragment = fragment;
    this.tabLayout = tabLayout;
  }

  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    if (MatchPostDetailFrag.getAddCommentView(this.fragment) != null) {
      MatchPostDetailFrag.getAddCommentView(this.fragment).setVisibility(View.VISIBLE);
      // Alpha falls as the next page slides in; for example, an offset of 0.25 gives 0.75. The
      // clamps keep it within 0 to 1.
      float alpha = 1.0f - positionOffset;
      if (alpha > 1.0f) {
        alpha = 1.0f;
      }
      if (alpha < 0.0f) {
        alpha = 0.0f;
      }
      MatchPostDetailFrag.getAddCommentView(this.fragment).setAlpha(alpha);
      // The bar is hidden only when resting fully on a page after the first; at position 0 or
      // mid-scroll it stays visible.
      if (position <= 0 || alpha != 1.0f) {
        MatchPostDetailFrag.getAddCommentView(this.fragment).setVisibility(View.VISIBLE);
      } else {
        MatchPostDetailFrag.getAddCommentView(this.fragment).setVisibility(View.GONE);
      }
    }
  }

  @Override public void onPageSelected(int position) {
    MatchPostDetailFrag.hideKeyboard(this.fragment);
    if (this.tabLayout != null) {
      // Expects the tab layout to have a tab at every pager position.
      this.tabLayout.getTabAt(position).select();
    }
    if (MatchPostDetailFrag.getAddCommentView(this.fragment) != null) {
      if (position == 0) {
        MatchPostDetailFrag.getAddCommentView(this.fragment).setVisibility(View.VISIBLE);
      } else {
        MatchPostDetailFrag.getAddCommentView(this.fragment).setVisibility(View.GONE);
      }
    }
  }

  @Override public void onPageScrollStateChanged(int state) {
  }
}
