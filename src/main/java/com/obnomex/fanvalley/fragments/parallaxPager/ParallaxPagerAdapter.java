/*
 * Pager adapter that wires each page fragment into the parallax header logic. Whenever the pager
 * instantiates or reuses a page, a fragment implementing ParallaxContent gets the shared scroll
 * listener and its position, so later scroll reports can be matched to the current page. The
 * stored Resources stay available to subclasses until destroy clears them.
 */
package com.obnomex.fanvalley.fragments.parallaxPager;

import android.content.res.Resources;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

public abstract class ParallaxPagerAdapter extends FragmentStatePagerAdapter {

  protected Resources res = null;
  protected ParallaxPagerScrollListener scrollListener = null;

  public ParallaxPagerAdapter(FragmentManager fm, Resources resources, ParallaxPagerScrollListener scrollListener) {
    super(fm);
    this.scrollListener = scrollListener;
    this.res = resources;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    Object fragment = super.instantiateItem(container, position);
    // Only ParallaxContent pages are wired; other fragments are returned unchanged.
    if (fragment != null & fragment instanceof ParallaxContent) {
      ((ParallaxContent) fragment).setParallaxScrollData(scrollListener, position);
    }
    return fragment;
  }

  public void destroy() {
    res = null;
  }
}
