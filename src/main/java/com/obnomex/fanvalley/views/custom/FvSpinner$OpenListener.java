package com.obnomex.fanvalley.views.custom;

/**
 * An interface which allows the user to get notified when the user is ready to open the Spinner
 */
public interface FvSpinner$OpenListener {
    /**
     * Called from performClick just before the spinner opens its dropdown.
     */
    void onReadyToOpen();
}
