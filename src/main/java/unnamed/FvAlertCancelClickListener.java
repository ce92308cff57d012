/*
 * Cancel-button click listener for the alert dialog; it holds that dialog, and its click handler
 * does nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.obnomex.fanvalley.fragments.dialogs.FvAlertDialog;

public class FvAlertCancelClickListener implements DialogInterface.OnClickListener {

    final FvAlertDialog dialog;

    public FvAlertCancelClickListener(FvAlertDialog dialog){this.dialog = dialog;}

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
