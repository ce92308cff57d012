package com.obnomex.fanvalley.fragments;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Base of fragments showing pages with a tab strip. Subclasses set up the three views and
 * register this fragment with the pager for its page changes.
 */
public abstract class FvPagerFragment extends FvBaseFragment implements ViewPager.OnPageChangeListener {
    protected ViewPager pager = null;
    protected PagerAdapter adapter = null;
    protected View tabStrip = null;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
