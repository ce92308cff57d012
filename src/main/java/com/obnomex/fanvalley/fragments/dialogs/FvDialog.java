/*
 * Base for the app's dialog fragments, each expected to return an AlertDialog from onCreateDialog
 * since both hooks here cast getDialog() to it. onActivityCreated installs an inflated Toolbar as
 * the custom title, and onStart fetches the three buttons and attaches new click listeners, so
 * subclasses can use dialogToolbar after onActivityCreated and the button fields after onStart. It
 * also covers ControllerUI with toasts and no-op methods, and notifies an optional
 * FvDialogListener when the dialog is dismissed.
 */
package com.obnomex.fanvalley.fragments.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Toast;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.controllers.ui.ControllerUI;

import unnamed.FvDialogNegativeClickListener;
import unnamed.FvDialogNeutralClickListener;
import unnamed.FvDialogPositiveClickListener;

/**
 * DialogFragment super class
 */
public abstract class FvDialog extends DialogFragment implements ControllerUI {
    /*
    member data
     */
    protected Toolbar dialogToolbar = null;

    /**
     * Set in onStart from the showing dialog; null before then.
     */
    protected Button positiveButton;
    protected Button negativeButton;
    protected Button neutralButton;

    //UX
    private InputMethodManager inputMethodManager = null;

    /**
     * Optional; notified in onDismiss and cleared in onDestroyView.
     */
    private FvDialogListener dialogListener = null;

    /*
    public
     */

    /**
     * Set dialog listener
     *
     * @param dialogListener
     *  listener
     */
    public void setDialogListener(final FvDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    /*
    Override
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Not retained, so the fragment is recreated together with its activity.
        setRetainInstance(false);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //custom title
        dialogToolbar = (Toolbar) ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dailog_title_layout, null);

        final AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog != null) {
            // setCustomTitle replaces the dialog's standard title area with the toolbar.
            dialog.setCustomTitle(dialogToolbar);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        //keyboard
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        //buttons
        final AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog != null) {
            positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            // Setting a new OnClickListener replaces AlertDialog's own button handler, so the
            // builder's listeners do not run and a tap no longer dismisses the dialog
            // automatically.
            positiveButton.setOnClickListener(new FvDialogPositiveClickListener(this));

            negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            negativeButton.setOnClickListener(new FvDialogNegativeClickListener(this));

            neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
            neutralButton.setOnClickListener(new FvDialogNeutralClickListener(this));
        }
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        if (dialogListener != null) {
            // The listener is notified before the fragment's own dismiss handling runs.
            dialogListener.onFvDialogDisappear();
        }

        super.onDismiss(dialog);
    }

    @Override
    public void onDestroyView() {
        dialogListener = null;
        inputMethodManager = null;
        positiveButton = null;

        //clear the dismiss message of a retained dialog
        if (getDialog() != null && getRetainInstance()) {
            // Only a retained instance keeps its Dialog across recreation; clearing the dismiss
            // message stops its dismissal from firing during that teardown.
            getDialog().setDismissMessage(null);
        }

        super.onDestroyView();
    }

    /*
    ControllerUI
     */
    @Override
    public void showToastMsg(int msgResId) {
        if (getActivity() != null) {
            // getActivity() is null once the fragment is detached, so no toast is shown then.
            Toast.makeText(getActivity(), msgResId, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void showSnackMsg(final int msgResId, final int actionResId, final View.OnClickListener listener) {
        //snack bars are not supported in dialogs
    }

    /**
     * Default does nothing; FollowClubDialog overrides it to show its progress bar.
     */
    @Override
    public void showCircularProgress(boolean show) {}

    @Override
    public void showFvDialog(FvDialog dialog) {}

    /*
    Abstract listeners
     */
    public abstract void onPositiveAction();

    public abstract void onNegativeAction();

    public abstract void onNeutralAction();

    /*
    UX
     */

    /**
     * Close keyboard
     *
     * @param view
     *  view which detected the click
     */
    public void hideSoftKeyBoard(final View view) {
        // inputMethodManager is set only between onStart and onDestroyView; outside that window
        // this does nothing.
        if (inputMethodManager != null && view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Notified when the dialog is dismissed
     */
    public interface FvDialogListener {
        /**
         * Called from onDismiss whenever the dialog goes away.
         */
        void onFvDialogDisappear();
    }
}
