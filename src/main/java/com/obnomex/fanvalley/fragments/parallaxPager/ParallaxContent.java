/*
 * Lets a pager page receive its parallax scroll wiring and expose the scrollable view that drives
 * the header.
 */
package com.obnomex.fanvalley.fragments.parallaxPager;

import android.view.View;
import android.widget.AbsListView;

public interface ParallaxContent extends AbsListView.OnScrollListener {

  void setParallaxScrollData(ParallaxPagerScrollListener listener, int pagerPosition);

  View getParallaxContentView();
}
