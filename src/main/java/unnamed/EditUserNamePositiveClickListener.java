/*
 * Positive-button click listener for the edit-user-name dialog; it keeps a reference to that
 * dialog, and its click handler has an empty body.
 */
package unnamed;

import android.content.DialogInterface;

import com.obnomex.fanvalley.fragments.dialogs.EditUserNameDialog;

public class EditUserNamePositiveClickListener implements DialogInterface.OnClickListener {

    final EditUserNameDialog dialog;

    public EditUserNamePositiveClickListener(EditUserNameDialog dialog){this.dialog = dialog;}

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
