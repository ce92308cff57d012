/*
 * Base for screens with a header above scrolling content. The toolbar gets a transparent colour
 * background whose opacity grows as the content scrolls up past the header, and it is fully opaque
 * once the header has scrolled behind the toolbar. The header height comes from a dimension
 * resource, and a pre-draw listener is registered on the header view. scrollableView is what
 * getParallaxContentView hands out. getScrollY gives subclasses a scroll offset for list or scroll
 * views, and clamp bounds the fade value.
 */
package com.obnomex.fanvalley.fragments;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ScrollView;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.SupportControl;
import com.obnomex.fanvalley.fragments.parallaxPager.ParallaxContent;
import com.obnomex.fanvalley.fragments.parallaxPager.ParallaxPagerScrollListener;
import com.obnomex.fanvalley.views.custom.ObservableScrollView;

import unnamed.HeaderHeightPreDrawListener;

/**
 * This class is able to make a parallax scroll when the view scrolling
 * inside has a header with a parallax view.
 */
public abstract class ParallaxScrollFrag extends FvBaseFragment implements ParallaxContent, ObservableScrollView.ScrollViewListener {
    /**
     * Pixel height of the header. It sets the scroll distance over which the toolbar fades in, and
     * getScrollY adds it to list offsets.
     */
    public int headerHeight;
    public View parallaxHeader = null;
    public View scrollableView = null;

    private ColorDrawable actionBarBackground = null;

    protected static AccelerateDecelerateInterpolator sSmoothInterpolator = new AccelerateDecelerateInterpolator();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getView() != null) {
            // The base class's onActivityCreated finds the toolbar, so the super call must come
            // first.
            if (toolbar != null) {
                // Custom background toolbar
                actionBarBackground = new ColorDrawable(getResources().getColor(R.color.indeterminateProgress));
                // Alpha 0 keeps the toolbar background fully transparent until scrolling starts.
                actionBarBackground.setAlpha(0);
                // View.setBackground exists only from API 16; older versions use the deprecated
                // setBackgroundDrawable.
                if (SupportControl.Support_SDK_16()) {
                    toolbar.setBackground(actionBarBackground);
                } else {
                    toolbar.setBackgroundDrawable(actionBarBackground);
                }
            }

            // Cache the header size
            headerHeight = getResources().getDimensionPixelSize(R.dimen.parallax_header_height);

            // find header layout and scrollable layout
            parallaxHeader = getView().findViewById(R.id.parallaxHeader);
            if (parallaxHeader != null){
                ViewTreeObserver vto = parallaxHeader.getViewTreeObserver();
                vto.addOnPreDrawListener(new HeaderHeightPreDrawListener(this));
            }
        }
    }

    // *********************************************************************************************
    //                                       fragment life cycle
    // *********************************************************************************************
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // The scroll position is read from the view, not from the callback arguments. Example: a
        // 300 px header and a 56 px toolbar give a divisor of -244, so scrollY 122 yields 0.5 and
        // alpha 127. Any scrollY of 244 or more clamps to 1, which is fully opaque.
        float alpha = clamp((float) -scrollView.getScrollY() / (-headerHeight + toolbar.getHeight()), 0.0f, 1.0f);
        if (actionBarBackground != null){
            actionBarBackground.setAlpha((int) (alpha * 255f));
        }
    }

    @Override
    public void onDestroyView() {
        if (actionBarBackground != null){
            // Left fully opaque before the reference is dropped.
            actionBarBackground.setAlpha(255);
        }
        actionBarBackground = null;
        super.onDestroyView();
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // nothing
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // nothing
    }

    // *********************************************************************************************
    //                                       implements ParallaxContent
    // *********************************************************************************************
    @Override
    public void setParallaxScrollData(ParallaxPagerScrollListener listener, int pagerPosition) {
        // nothing
    }

    @Override
    public View getParallaxContentView() {
        return scrollableView;
    }

    // *********************************************************************************************
    //                                       Protected Methods
    // *********************************************************************************************
    protected float clamp(float v, float min, float max) {
        // Example: clamp(1.4, 0, 1) returns 1 and clamp(-0.2, 0, 1) returns 0.
        return Math.max(Math.min(v, max), min);
    }

    protected int getScrollY(View v) {
        int scrollY = 0;
        if (v != null){
            // get the scrollY from the AbsListView
            if (v instanceof AbsListView) {
                // For lists the offset is an estimate from the first visible child, which assumes
                // every row has that child's height.
                View c = ((AbsListView) v).getChildAt(0);
                if (c != null) {
                    int firstVisiblePosition = ((AbsListView) v).getFirstVisiblePosition();
                    int top = c.getTop();

                    if (v instanceof ListView) {
                        int dividerHeight = ((ListView) v).getDividerHeight();
                        // A partly hidden first row is shifted by the divider height, but never
                        // past zero. Top -30 with a divider of 4 becomes -26, and top -2 becomes
                        // 0.
                        if (top < 0) {
                            top += dividerHeight;
                            if (top > 0) {
                                top = 0;
                            }
                        }
                    }

                    int headerViews = 0;
                    if (firstVisiblePosition >= 1) {
                        headerViews = headerHeight;
                    }

                    // Example in a plain AbsListView: first visible position 2, row height 100 and
                    // top -30 give 30 + 200 + headerHeight. At position 0 the header term is left
                    // out.
                    scrollY = (-top) + (c.getHeight() * firstVisiblePosition) + (headerViews);
                }
            }
            // get the scrollY from the ScrollView
            else if (v instanceof ScrollView) {
                // A ScrollView reports its offset directly. Any other view type returns 0, and so
                // does a list with no children.
                scrollY = v.getScrollY();
            }
        }

        return scrollY;
    }
}
