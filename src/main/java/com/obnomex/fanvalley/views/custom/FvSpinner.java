package com.obnomex.fanvalley.views.custom;

import android.content.Context;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;

/**
 * Custom Spinner view. This spinner column allows the user to get callbacks on which the user selects the spinner and is ready to open
 */

public class FvSpinner extends AppCompatSpinner {
    private FvSpinner.OpenListener openListener = null;
    
    public FvSpinner(Context context) {
        super(context);
    }

    public FvSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Set a listener so we can get notified when the user is ready to open the Spinner
     *
     * @param listener {@link FvSpinner.OpenListener}
     */
    public void setOpenListener(FvSpinner.OpenListener listener) {
        this.openListener = listener;
    }

    @Override
    public boolean performClick() {
        if (this.openListener != null) {
            // The listener runs before super.performClick() opens the dropdown.
            this.openListener.onReadyToOpen();
        }
        return super.performClick();
    }
    
    @Override
    protected void onDetachedFromWindow() {
        // The listener is released on detach and must be set again after re-attaching.
        this.openListener = null;
        super.onDetachedFromWindow();
    }

    /**
     * An interface which allows the user to get notified when the user is ready to open the Spinner
     */
    public interface OpenListener {
        /**
         * Called from performClick just before the spinner opens its dropdown.
         */
        void onReadyToOpen();
    }
}
