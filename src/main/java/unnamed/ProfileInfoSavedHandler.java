/*
 * After the profile info dialog reports an edit, shows a success snackbar on the fragment's view.
 * It then refreshes the user UI from the app user held in the shared AppUser instance.
 */
package unnamed;

import android.support.design.widget.Snackbar;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.controllers.UserController;
import com.obnomex.fanvalley.fragments.dialogs.EditUserInfoDialog;
import com.obnomex.fanvalley.fragments.menu.AppUserFragment;
import com.obnomex.fanvalley.providers.persistence.AppUser;

public class ProfileInfoSavedHandler implements EditUserInfoDialog.EditUserInfoDialogHandler {

  final AppUserFragment fragment;

  public ProfileInfoSavedHandler(AppUserFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onUserInfoEdited() {
    // The fragment must still have a view.
    Snackbar.make(this.fragment.getView(), R.string.successfully_updated, Snackbar.LENGTH_LONG).show();
    UserController.getInstance().updateUiData(AppUser.getInstance().getAppUser());
  }
}
