/*
 * Receives the outcome of a cover image edit. A null exception means success and refreshes the
 * user UI from the stored app user; any exception is shown in a snackbar.
 */
package unnamed;

import com.obnomex.fanvalley.controllers.UserController;
import com.obnomex.fanvalley.fragments.menu.AppUserFragment;
import com.obnomex.fanvalley.providers.persistence.AppUser;

public class CoverEditedHandler implements AppUser.EditCoverErrorHandler {

  final AppUserFragment fragment;

  public CoverEditedHandler(AppUserFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onCoverEdited(Exception e) {
    if (e == null) {
      UserController.getInstance().updateUiData(AppUser.getInstance().getAppUser());
    } else {
      UserController.getInstance().handleFailsWithSnackBar(e);
    }
  }
}
