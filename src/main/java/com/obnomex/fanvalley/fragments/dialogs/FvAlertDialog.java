/*
 * Shows a message with a required positive button and an optional negative button, built from
 * resource ids stored in the fragment arguments. newInstance checks the ids and keeps the two
 * click listeners in fields; onCreateDialog builds the AlertDialog from the arguments, and
 * onActivityCreated puts the title into the toolbar inherited from FvDialog. Either action runs
 * its listener, if set, with the matching button and then dismisses.
 */
package com.obnomex.fanvalley.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;

import unnamed.FvAlertCancelClickListener;
import unnamed.FvAlertNoOpClickListener;

/**
 * A simple {@link FvDialog} subclass. Use the {@link FvAlertDialog#newInstance} factory
 * method to create an instance of this fragment.
 */
public class FvAlertDialog extends FvDialog {
    /*
    member data
     */
    private View.OnClickListener positiveListener = null;
    /**
     * Either listener may be null, and the action then only dismisses; both are cleared in
     * onDestroyView.
     */
    private View.OnClickListener negativeListener = null;

    /*
    public
     */

    /**
     * Construct automatically the alert dialog
     *
     * @param titleRes
     *  title resource
     * @param msgRes
     *  msg resource
     * @param positiveRes
     *  positive button resource
     * @param negativeRes
     *  negative button resource. 0 for no button
     * @param positiveListener
     *  positive listener. null for no op
     * @param negativeListener
     *  negative listener. null for no op
     * @param backPressed
     *  whether the dialog is cancelable
     * @return
     *  dialog insatnce
     */
    public static FvAlertDialog newInstance(int titleRes, int msgRes, int positiveRes, int negativeRes, View.OnClickListener positiveListener, View.OnClickListener negativeListener, boolean backPressed) {
        final FvAlertDialog dialog = new FvAlertDialog();

        // A resource id of 0 means none, so the title, message and positive text must each be
        // nonzero or IllegalArgumentException is thrown.
        if (titleRes == 0) {
            throw new IllegalArgumentException("Dialog title is mandatory");
        }

        if (msgRes == 0) {
            throw new IllegalArgumentException("Dialog msg is mandatory");
        }

        if (positiveRes == 0) {
            throw new IllegalArgumentException("Dialog positiveText is mandatory");
        }

        Bundle bundle = new Bundle();
        bundle.putInt("title", titleRes);
        bundle.putInt("msg", msgRes);
        bundle.putInt("positive", positiveRes);
        // Stored even when 0; onCreateDialog adds a negative button only for a positive id.
        bundle.putInt("negative", negativeRes);

        dialog.setArguments(bundle);

        dialog.positiveListener = positiveListener;
        dialog.negativeListener = negativeListener;

        // backPressed decides whether back or an outside tap may cancel the dialog.
        dialog.setCancelable(backPressed);

        return dialog;
    }

    /*
    Override
     */

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = null;

        if (getArguments() != null && getActivity() != null) {
            final int msgRes = getArguments().getInt("msg");
            final int positiveRes = getArguments().getInt("positive", 0);
            final int negativeRes = getArguments().getInt("negative", 0);

            // No title is set on the builder; it goes into the custom toolbar in
            // onActivityCreated.
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                    .setMessage(msgRes)
                    .setPositiveButton(positiveRes, new FvAlertNoOpClickListener(this));

            if (builder != null) {
                if (negativeRes > 0) {
                    // An id of 0 adds no negative button.
                    builder.setNegativeButton(negativeRes, new FvAlertCancelClickListener(this));
                }

                dialog = builder.create();
            }
        }

        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // super runs first because it creates dialogToolbar.
        super.onActivityCreated(savedInstanceState);

        //title
        final int titleRes = getArguments().getInt("title");
        // A title id of 0 or less hides the toolbar instead of showing it.
        if (dialogToolbar != null && titleRes > 0) {
            dialogToolbar.setVisibility(View.VISIBLE);
            dialogToolbar.setTitle(titleRes);
        } else {
            dialogToolbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        positiveListener = null;
        negativeListener = null;

        super.onDestroyView();
    }

    /*
    Listeners
     */

    @Override
    public void onPositiveAction() {
        if (positiveListener != null) {
            // The listener receives the positive button view as its argument, then the dialog
            // dismisses whether or not a listener was set.
            positiveListener.onClick(positiveButton);
        }

        dismiss();
    }

    @Override
    public void onNegativeAction() {
        if (negativeListener != null) {
            // As with the positive action, the negative button view is passed and the dialog
            // always dismisses.
            negativeListener.onClick(negativeButton);
        }

        dismiss();
    }

    @Override
    public void onNeutralAction() {}

}
