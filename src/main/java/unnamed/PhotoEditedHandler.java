/*
 * Receives the outcome of a profile photo edit. With no exception, the user UI is refreshed from
 * the stored app user; otherwise the error is shown in a snackbar.
 */
package unnamed;

import com.obnomex.fanvalley.controllers.UserController;
import com.obnomex.fanvalley.fragments.menu.AppUserFragment;
import com.obnomex.fanvalley.providers.persistence.AppUser;

public class PhotoEditedHandler implements AppUser.EditPhotoErrorHandler {

  final AppUserFragment fragment;

  public PhotoEditedHandler(AppUserFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onPhotoEdited(Exception e) {
    if (e == null) {
      UserController.getInstance().updateUiData(AppUser.getInstance().getAppUser());
    } else {
      UserController.getInstance().handleFailsWithSnackBar(e);
    }
  }
}
