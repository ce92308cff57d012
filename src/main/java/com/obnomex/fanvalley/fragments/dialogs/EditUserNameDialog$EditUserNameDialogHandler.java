package com.obnomex.fanvalley.fragments.dialogs;

/**
 * Passed to EditUserNameDialog.newInstance. The dialog drops it in onDestroyView.
 */
public interface EditUserNameDialog$EditUserNameDialogHandler {

    public void onUserNameEdited();
}
