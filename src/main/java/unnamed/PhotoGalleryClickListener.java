/*
 * On tap, hands the profile fragment to the shared user controller to get a photo from the
 * gallery.
 */
package unnamed;

import android.view.View;

import com.obnomex.fanvalley.controllers.UserController;
import com.obnomex.fanvalley.fragments.menu.AppUserFragment;

public class PhotoGalleryClickListener implements View.OnClickListener {

  final AppUserFragment fragment;

  public PhotoGalleryClickListener(AppUserFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View v) {
    UserController.getInstance().getPhotoFromGallery(this.fragment);
  }
}
