/*
 * Base for screen controllers bound to a ControllerUI. attachUi stores the UI, and optionally new
 * data, then immediately calls the subclass's populateUI. detachUi clears the UI reference, so ui
 * is null until the next attachUi and code reading it checks for null first. The handleFails
 * methods hide the progress indicator and, when an exception is given, show its network error
 * message as a snackbar, an alert dialog or a toast.
 */
package com.obnomex.fanvalley.controllers;

import android.support.annotation.StringRes;
import android.view.View;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.controllers.ui.ControllerUI;
import com.obnomex.fanvalley.fragments.dialogs.FvAlertDialog;
import com.obnomex.fanvalley.utils.Network;

public abstract class BaseController<UI extends ControllerUI> {

    @SuppressWarnings("WeakerAccess")
    public UI ui;
    @SuppressWarnings("WeakerAccess")
    protected Object uiData;

    public abstract void populateUI();

    public final synchronized void attachUi(UI ui, Object data) {
        this.ui = ui;
        uiData = data;
        populateUI();
    }

    /**
     * Reattaches while keeping the previous uiData, so populateUI sees the data from the last
     * attachUi(UI, Object) or updateUiData.
     */
    public final synchronized void attachUi(UI ui) {
        this.ui = ui;
        populateUI();
    }

    /**
     * Stops the progress indicator before the reference is dropped; uiData is kept for attachUi(UI).
     */
    public final synchronized void detachUi() {
        if (ui != null) {
            ui.showCircularProgress(false);
        }
        ui = null;
    }

    /**
     * Unlike attachUi, this is not synchronized; it replaces the data and repopulates whatever UI
     * is attached, possibly none.
     */
    public final void updateUiData(Object data) {
        uiData = data;
        populateUI();
    }

    /**
     * With a null exception only the progress is hidden; with no UI attached nothing happens.
     */
    public void handleFailsWithSnackBar(Exception e) {
        if (ui != null) {
            ui.showCircularProgress(false);
            if (e != null) {
                ui.showSnackMsg(Network.getNetworkErrorMsg(e), R.string.fv_retry, null);
            }
        }
    }

    public void handleFailsWithAlertDialog(Exception e, @StringRes int posBtnText, @StringRes int negBtnText, View.OnClickListener dialogPostClick, View.OnClickListener dialogNegClick) {
        if (ui != null) {
            ui.showCircularProgress(false);
            if (e != null) {
                FvAlertDialog alertDialog = FvAlertDialog.newInstance(R.string.fv_error, Network.getNetworkErrorMsg(e), posBtnText, negBtnText, dialogPostClick, dialogNegClick, false);
                ui.showFvDialog(alertDialog);
            }
        }
    }

    public void handleFailsWithToast(Exception e) {
        if (ui != null) {
            ui.showCircularProgress(false);
            if (e != null) {
                ui.showToastMsg(Network.getNetworkErrorMsg(e));
            }
        }
    }
}
