/*
 * A name-only version of the profile editor. It has a single name field, with Save and Cancel
 * listeners built around the dialog. Save checks that the name is not blank, then calls
 * AppUser.editInfo with null city and country and an EditUserNameResultHandler. The field is not
 * prefilled from the user; only text typed before a recreation is restored. As in the info dialog,
 * listener classes read the progress bar and handler through static accessors, and the handler is
 * cleared in onDestroyView.
 */
package com.obnomex.fanvalley.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.providers.persistence.AppUser;
import com.obnomex.fanvalley.utils.Colors;

import unnamed.EditUserNameNoOpClickListener;
import unnamed.EditUserNamePositiveClickListener;
import unnamed.EditUserNameResultHandler;

public class EditUserNameDialog extends FvDialog {

    private EditText nameField = null;
    private ProgressBar progressBar = null;

    /**
     * Supplied by the caller. It is nulled in onDestroyView, so getHandler returns null after the
     * view is destroyed.
     */
    private EditUserNameDialog.EditUserNameDialogHandler handler;

    /**
     * These static accessors give listener classes access to private fields.
     */
    public static ProgressBar getProgressBar(EditUserNameDialog instance) {
        return instance.progressBar;
    }

    public static EditUserNameDialog.EditUserNameDialogHandler getHandler(EditUserNameDialog instance) {
        return instance.handler;
    }

    public static EditUserNameDialog newInstance(EditUserNameDialog.EditUserNameDialogHandler handler) {
        EditUserNameDialog dialog = new EditUserNameDialog();
        // Unlike the info dialog, no user snapshot is taken here.
        dialog.handler = handler;
        return dialog;
    }

    @Override
    public @NonNull Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Inflated with no parent; the AlertDialog takes the view through setView.
        View customView = inflater.inflate(R.layout.edit_profile_name, null);
        if (customView != null) {
            progressBar = (ProgressBar) customView.findViewById(R.id.progressBar);
            if (progressBar != null) {
                Colors.tintIndeterminateProgressBar(progressBar, getResources().getColor(R.color.dialog_progress));
            }

            nameField = (EditText) customView.findViewById(R.id.nameET);
        }
        
        return new AlertDialog.Builder(getActivity())
                .setView(customView)
                .setPositiveButton(R.string.common_save, new EditUserNamePositiveClickListener(this))
                .setNegativeButton(R.string.common_cancel, new EditUserNameNoOpClickListener(this))
                .create();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (dialogToolbar != null) {
            dialogToolbar.setTitle(R.string.menu_edit_profile);
        }

        if (nameField != null) {
            // Only text saved before a recreation is put back. On first display, this code sets no
            // name.
            if (savedInstanceState != null) {
                nameField.setText(savedInstanceState.getString("name"));
            }
        }
    }

    @Override
    public void onPositiveAction() {
        submitUserName();
    }

    @Override
    public void onNegativeAction() {
        dismiss();
    }

    @Override
    public void onNeutralAction() {
        // Nothing
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the typed name so that onActivityCreated can restore it after recreation.
        outState.putString("name", nameField.getText().toString());
    }

    @Override
    public void showCircularProgress(boolean show) {
        super.showCircularProgress(show);

        if (progressBar != null) {
            // The layout's own progress bar follows the same show flag as the base class.
            progressBar.setVisibility((show ? View.VISIBLE : View.GONE));
        }
    }

    @Override
    public void onDestroyView () {
        handler = null;
        super.onDestroyView();
    }

    private void submitUserName() {
        String enteredName = null;
        if (nameField.getText() != null) {
            enteredName = nameField.getText().toString();
        }

        // Blank is judged after trimming, but the untrimmed text is submitted. An all-space entry
        // sets the error on the field and sends nothing.
        if (enteredName == null || enteredName.trim().length() == 0) {
            nameField.setError(getResources().getString(R.string.profile_edit_name_required));
        } else {
            // City and country go as null here, whereas the info dialog passes the city text and
            // either an empty string or a country code.
            AppUser.getInstance().editInfo(nameField.getText().toString(), null, null, new EditUserNameResultHandler(this));
        }
    }

    /**
     * Implemented by the caller and passed to newInstance. onUserNameEdited is not called in this
     * class; getHandler exposes the handler to others.
     */
    public interface EditUserNameDialogHandler {

        public void onUserNameEdited();
    }
}
