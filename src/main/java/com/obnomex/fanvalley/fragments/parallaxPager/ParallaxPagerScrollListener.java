/*
 * Callback a page uses to report that its view scrolled, with its pager position.
 */
package com.obnomex.fanvalley.fragments.parallaxPager;

import android.view.View;

public interface ParallaxPagerScrollListener {

  void onParallaxPagerScrollChanged(View view, int pagerPosition);
}
