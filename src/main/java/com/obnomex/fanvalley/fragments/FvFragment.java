package com.obnomex.fanvalley.fragments;

import com.obnomex.fanvalley.controllers.ui.ControllerUI;

public interface FvFragment extends ControllerUI {
    /**
     * FvBaseFragment saves this as an ordinal, so reordering the values changes which type is
     * restored.
     */
    public enum FragType {MAIN, DETAIL}

    /** Updates the fragment type to set the correct nav button icon*/
    void updateType(FragType type);

    /**
     * Handle the back press
     * @return true if the fragment handle the on back pressed, otherwise false
     */
    public boolean onBackPressed();
}
