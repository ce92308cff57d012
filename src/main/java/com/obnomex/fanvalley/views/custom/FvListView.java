package com.obnomex.fanvalley.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Improved ListView allowing you to get scroll speed and first/last visible items
 */
public class FvListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * The internal implementation of the External OnScroll listener interface.
     * There's no way to get the listener from System OnScroll Listener, so
     * we create a intermediate listener and record what have been assigned.
     */
    private OnScrollListener externalScrollListener = null;
    // Tracking Scroll Speed
    public int previousFirstVisibleItem = -1;
    /**
     * Starts at 0, so the first speed reading spans the time since the epoch and is close to zero.
     */
    private long lastScrollTime = 0;
    /**
     * These variables will contain the current first item and last item visible
     */
    public int firstVisibleItem = -1, lastVisibleItem = -1;
    // How fast we're scrolling, in items per second. Higher numbers are faster scrolling
    public double scrollSpeed = 0;

    /**
     * Constructor
     *
     * @param context a {@link Context} usually a {@link android.app.Activity}
     */
    public FvListView(Context context) {
        super(context);
        this.registerScrollListener();
    }

    /**
     * Constructor
     *
     * @param context a {@link Context} usually a {@link android.app.Activity}
     * @param attrs   a {@link AttributeSet}
     */
    public FvListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.registerScrollListener();
    }

    /**
     * Constructor
     *
     * @param context  a {@link Context} usually a {@link android.app.Activity}
     * @param attrs    a {@link AttributeSet}
     * @param defStyle the current Style
     */
    public FvListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.registerScrollListener();
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        // Only this instance is registered with the framework. Any other listener, or null,
        // replaces the forwarded one, so this view's tracking always runs first.
        if (listener == this) {
            super.setOnScrollListener(listener);
        } else {
            this.externalScrollListener = listener;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (this.externalScrollListener != null) {
            this.externalScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Save the current first and last visible items
        this.firstVisibleItem = firstVisibleItem - this.getHeaderViewsCount();
        if (this.getHeaderViewsCount() > 0) {
            // Equals the adjusted first plus visibleItemCount minus 1. Raw first 3, 5 visible and
            // 2 headers give first 1 and last 5.
            this.lastVisibleItem = visibleItemCount - this.getHeaderViewsCount() - 1 + firstVisibleItem;
        } else {
            this.lastVisibleItem = visibleItemCount - 1 + firstVisibleItem;
        }

        // If the first visible item has changed
        // Then calculate the speed
        if (this.previousFirstVisibleItem != firstVisibleItem) {
            // Get the milliseconds since the last movement
            long currTime = System.currentTimeMillis();
            // Two changes within the same millisecond make this 0, and the double division below
            // yields Infinity rather than throwing.
            long timeToScrollOneElement = currTime - this.lastScrollTime;

            // The speed of the scroll
            double speed = ((double) 1 / timeToScrollOneElement) * 1000;
            // Items per second. An item change after 250 ms gives 4. The value is kept until the
            // first visible item changes again, even after scrolling stops.
            this.scrollSpeed = speed;

            // Save the current First visible item
            this.previousFirstVisibleItem = firstVisibleItem;

            // Set the scroll time
            this.lastScrollTime = currTime;
        }

        // Call the External Scroll listener
        if (this.externalScrollListener != null) {
            // The external listener receives the raw positions, not the header-adjusted fields.
            this.externalScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the external listener is dropped. This view stays registered, and a new external
        // listener must be set after re-attaching.
        this.externalScrollListener = null;
    }

    private void registerScrollListener() {
        this.setOnScrollListener(this);
    }
}
