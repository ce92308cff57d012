/*
 * Positive-button click listener for the edit-user-info dialog; it keeps a reference to that
 * dialog, and its click handler has an empty body.
 */
package unnamed;

import android.content.DialogInterface;

import com.obnomex.fanvalley.fragments.dialogs.EditUserInfoDialog;

public class EditUserInfoPositiveClickListener implements DialogInterface.OnClickListener {

    final EditUserInfoDialog dialog;

    public EditUserInfoPositiveClickListener(EditUserInfoDialog dialog){this.dialog = dialog;}

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
