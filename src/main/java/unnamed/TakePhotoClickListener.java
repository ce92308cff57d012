package unnamed;

import android.view.View;

import com.obnomex.fanvalley.controllers.UserController;
import com.obnomex.fanvalley.fragments.menu.AppUserFragment;

/**
 * Click handler for the photo option on the user screen; it starts a new photo capture.
 */
public class TakePhotoClickListener implements View.OnClickListener {
    final AppUserFragment fragment;

    public TakePhotoClickListener(AppUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The returned URI is kept on the fragment, not in this listener, so fragment code can
        // read it after the capture.
        fragment.tempPhotoUri = UserController.getInstance().takeNewPhoto(fragment, 150);
    }
}
