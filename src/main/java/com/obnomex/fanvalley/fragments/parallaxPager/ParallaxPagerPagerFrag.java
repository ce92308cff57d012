/*
 * Pager fragment that slides a shared header up as the current page's list or scroll view scrolls,
 * stopping once only the tab strip and action bar height of it remain. onActivityCreated must run
 * first: it reads the header height and action bar size and finds the header that the translation
 * code uses. Pages report scrolls through onParallaxPagerScrollChanged, and only reports from the
 * current page move the header. On a page change the header is animated to match the new page's
 * scroll position. The header listener registered on the view tree observer reads the heights and
 * tab strip back through the public getters.
 */
package com.obnomex.fanvalley.fragments.parallaxPager;

import android.animation.ObjectAnimator;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ScrollView;

import com.obnomex.fanvalley.MainActivity;
import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.fragments.FvPagerFragment;

import unnamed.ParallaxHeaderScrollListener;

/**
 * ActionBar Parallax implementation for ViewPager Scrollable content fragments
 * must implement ParallaxContent to provide their content view
 */
public abstract class ParallaxPagerPagerFrag extends FvPagerFragment implements ParallaxPagerScrollListener {

  protected static AccelerateDecelerateInterpolator sSmoothInterpolator = new AccelerateDecelerateInterpolator();

  public View parallaxHeader = null;
  private ParallaxHeaderScrollListener headerScrollListener = null;

  private int headerHeight;
  private int actionBarHeight = 0;

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Full header height in pixels; the header's lowest translation is -(headerHeight - tab strip
    // height - action bar height).
    headerHeight = getResources().getDimensionPixelSize(R.dimen.parralax_default_height);
    if (getView() != null) {
      // The action bar size is read from the theme only under MainActivity; otherwise
      // actionBarHeight stays 0 and the header can slide further up.
      if (getActivity() != null && getActivity() instanceof MainActivity) {
        final TypedArray styledAttributes = getActivity().getTheme().obtainStyledAttributes(
            new int[] { R.attr.actionBarSize });
        actionBarHeight = (int) styledAttributes.getDimension(0, 0);
        styledAttributes.recycle();
      }

      parallaxHeader = getView().findViewById(R.id.viewpage_parallax_header);

      headerScrollListener = new ParallaxHeaderScrollListener(this);
      parallaxHeader.getViewTreeObserver().addOnScrollChangedListener(headerScrollListener);

    }

  }

  @Override
  public void onDestroyView() {
    // The listener sits on the window's observer, which outlives this view.
    if (parallaxHeader != null) {
      parallaxHeader.getViewTreeObserver().removeOnScrollChangedListener(headerScrollListener);
    }
    super.onDestroyView();
  }

  /**
   * We use onPageSelected as as callback for the default page
   */
  @Override
  public void onPageSelected(int position) {
    super.onPageSelected(position);
    if (getView() != null) {

      // Asks the adapter for the selected page's fragment so its current scroll position can be
      // read.
      Fragment pageFragment = (Fragment) adapter.instantiateItem(pager, position);
      // animate header to default value of scrolled to another position
      if (pageFragment != null && pageFragment instanceof ParallaxContent && pageFragment.getView() != null) {

        int scrollY = getScrollY(((ParallaxContent) pageFragment).getParallaxContentView());
        // A page at its top pulls a raised header back to 0. Otherwise the header goes to the same
        // clamped value a scroll report would set: with header 300, tabs 48 and action bar 56 the
        // floor is -196, so scrollY 100 gives -100 and scrollY 250 gives -196.
        if (scrollY == 0 && parallaxHeader.getTranslationY() < 0) {
          ObjectAnimator.ofFloat(parallaxHeader, "translationY", 0).setDuration(400).start();
        } else if (scrollY != headerHeight && parallaxHeader.getTranslationY() <= 0) {
          ObjectAnimator.ofFloat(parallaxHeader, "translationY",
              Math.max(-scrollY, -headerHeight + tabStrip.getHeight() + actionBarHeight)).setDuration(400).start();
        }
      } else {
        // Pages that are not ParallaxContent, or have no view yet, reset the header to fully
        // shown.
        ObjectAnimator.ofFloat(parallaxHeader, "translationY", 0).setDuration(400).start();
      }
    }
  }

  @Override
  public void onParallaxPagerScrollChanged(View view, int pagerPosition) {

    // Reports from off-screen pages are ignored, so only the visible page moves the header.
    if (pager.getCurrentItem() == pagerPosition) {
      int scrollY = this.getScrollY(view);

      if (parallaxHeader != null) {
        parallaxHeader.setTranslationY(Math.max(-scrollY, -headerHeight + tabStrip.getHeight() + actionBarHeight));
      }
    }
  }

  public abstract void animateHeaderViews(float translation);

  /**
   * Implement resolution of scrollY on implementations
   */
  public int getScrollY(View view) {
    // Lists have no absolute scroll offset, so it is estimated from the first visible row, taking
    // every row to be as tall as that one; a ScrollView gives its own offset, and null or any
    // other view gives 0.
    int scrollY = 0;

    if (view != null) {
      if (view instanceof AbsListView) {

        AbsListView list = (AbsListView) view;
        View c = list.getChildAt(0);
        if (c != null) {
          int firstVisiblePosition = list.getFirstVisiblePosition();
          int top = c.getTop();
          if (list instanceof ListView) {
            int dividerHeight = ((ListView) list).getDividerHeight();
            // A first row partly scrolled off gets the divider height added back, capped at 0: top
            // -30 with divider 2 becomes -28, and top -1 becomes 0.
            if (top < 0) {
              top += dividerHeight;
              if (top > 0) {
                top = 0;
              }
            }
          }
          // Example: first visible position 2, rows 100 high, top -28 and header 300 give 28 + 200
          // + 300 = 528; while row 0 is first, no header offset is added.
          int headerOffset = firstVisiblePosition >= 1 ? headerHeight : 0;
          scrollY = -top + c.getHeight() * firstVisiblePosition + headerOffset;

        }
      } else if (view instanceof ScrollView) {

        scrollY = view.getScrollY();
      }
    }

    return scrollY;
  }

  // Used by the header scroll listener
  public View getTabStrip() {
    return tabStrip;
  }

  public int getHeaderHeight() {
    return headerHeight;
  }

  public int getActionBarHeight() {
    return actionBarHeight;
  }

  /**
   * Keeps value within [min, max]: (5, 0, 3) gives 3 and (-1, 0, 3) gives 0; if min exceeds max
   * the result is min.
   */
  public float clampTranslation(float value, float min, float max) {
    return clamp(value, min, max);
  }

  private float clamp(float value, float min, float max) {
    return Math.max(Math.min(value, max), min);
  }
}
