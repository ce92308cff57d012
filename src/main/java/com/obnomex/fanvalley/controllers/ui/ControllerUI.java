/*
 * Base callbacks that every UI interface here extends, directly or through ListPageUI: toast and
 * snackbar messages by id, a snackbar action with a click listener, a circular progress toggle,
 * and showing an FvDialog.
 */
package com.obnomex.fanvalley.controllers.ui;

import android.view.View;

import com.obnomex.fanvalley.fragments.dialogs.FvDialog;

public interface ControllerUI {
    void showToastMsg(int msgId);

    void showSnackMsg(int msgId, int actionMsgId, View.OnClickListener onClickListener);

    void showCircularProgress(boolean show);

    void showFvDialog(FvDialog dialog);
}
