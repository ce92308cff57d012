package com.obnomex.fanvalley.fragments.dialogs;

/**
 * Passed to EditUserInfoDialog.newInstance. The dialog drops it in onDestroyView.
 */
public interface EditUserInfoDialog$EditUserInfoDialogHandler {

    public void onUserInfoEdited();
}
