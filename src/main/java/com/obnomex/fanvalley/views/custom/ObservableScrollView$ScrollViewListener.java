package com.obnomex.fanvalley.views.custom;

/**
 * Observable Scroll View listener. This will allow us to provide scroll notifications on {@link ObservableScrollView}
 */
public interface ObservableScrollView$ScrollViewListener {
    /**
     * Receives the new and previous scroll offsets in pixels after each scroll change.
     */
    void onScrollChanged(ObservableScrollView scrollView,
                         int x, int y, int oldx, int oldy);
    
}
