/*
 * Ends an edit of the user's info for the edit-user-info dialog. It first hides the dialog's
 * progress bar. On success it notifies the dialog's handler and closes the dialog. On failure the
 * dialog stays open and a short toast explains the error.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.fragments.dialogs.EditUserInfoDialog;
import com.obnomex.fanvalley.providers.persistence.AppUser;
import com.obnomex.fanvalley.utils.Network;

public class EditUserInfoResultHandler implements  AppUser.EditInfoErrorHandler {

    final EditUserInfoDialog dialog;

    public EditUserInfoResultHandler(EditUserInfoDialog dialog) {this.dialog = dialog;}

    @Override
    public void onInfoEdited(Exception ex, int resId) {
        if (EditUserInfoDialog.getProgressBar(dialog) != null)
            EditUserInfoDialog.getProgressBar(dialog).setVisibility(View.GONE);
        if (ex == null) {
            if (EditUserInfoDialog.getHandler(dialog) != null)
                EditUserInfoDialog.getHandler(dialog).onUserInfoEdited();

            dialog.dismiss();
        } else {
            // A positive resId is a string resource sent with the error and is shown as is;
            // otherwise the message depends on connectivity, a server error when online and a
            // network error when offline.
            if (resId > 0)
                Toast.makeText(dialog.getActivity(), resId, Toast.LENGTH_SHORT).show();
            else {
                if (Network.isOnline())
                    Toast.makeText(dialog.getActivity(), R.string.no_server_error, Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(dialog.getActivity(), R.string.no_network_error, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
