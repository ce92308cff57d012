package com.obnomex.fanvalley.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A custom Scrollview that allows the user to check on the scroll.
 */
public class ObservableScrollView extends ScrollView {
    /**
     * Holds one listener. Setting a new one replaces it, null stops notifications, and it is kept
     * after detach.
     */
    private ObservableScrollView.ScrollViewListener scrollViewListener = null;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ObservableScrollView.ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // Notified after the ScrollView has applied the new offset.
        if (this.scrollViewListener != null) {
            this.scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    /**
     * Observable Scroll View listener. This will allow us to provide scroll notifications on {@link ObservableScrollView}
     */
    public interface ScrollViewListener {
        /**
         * Receives the new and previous scroll offsets in pixels after each scroll change.
         */
        void onScrollChanged(ObservableScrollView scrollView,
                             int x, int y, int oldx, int oldy);
    
    }
}
