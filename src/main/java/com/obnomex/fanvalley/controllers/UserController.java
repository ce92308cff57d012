/*
 * Shows a user's profile and statistics and launches gallery or camera intents to get a new photo,
 * as a lazily created singleton. populateUI expects a User in uiData, requests the statistics and
 * hands the User to the UI. getPhotoFromGallery and takeNewPhoto start activities whose results
 * return to the given fragment.
 */
package com.obnomex.fanvalley.controllers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.soundcloud.android.crop.Crop;
import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.controllers.ui.UserUI;
import com.obnomex.fanvalley.images.Utils;
import com.obnomex.fanvalley.models.User;
import com.obnomex.fanvalley.rest.FvApiClient;
import com.obnomex.fanvalley.utils.DebugLog;

import java.io.File;
import java.io.IOException;

import unnamed.UserStatisticsCallback;

public class UserController extends BaseController<UserUI> {

    private static UserController instance = null;

    public static synchronized UserController getInstance() {
        if (instance == null) {
            instance = new UserController();
        }

        return instance;
    }

    @Override
    public void populateUI() {
        if (uiData != null) {
            // uiData must be a User; the statistics request is made before the UI is filled.
            getUserStatistics(((User) uiData).id, false);
            if (ui != null) {
                ui.setUserData((User) uiData);
            }
        }
    }

    public User getData() {
        return (User) uiData;
    }

    public void getUserStatistics(int userId, boolean isSilent) {
        // Statistics are requested only when a UI is attached; isSilent only suppresses the
        // progress indicator.
        if (ui != null) {
            if (!isSilent) {
                ui.showCircularProgress(true);
            }
            FvApiClient.getInstance().getUserService().getUserStatistics(new UserStatisticsCallback(this));
        }
    }

    /**
     * The result returns to the fragment with request code Crop.REQUEST_PICK. Without a gallery app, a toast is
     * shown instead.
     */
    public void getPhotoFromGallery(Fragment fromFragment) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        try {
            fromFragment.startActivityForResult(intent, Crop.REQUEST_PICK);
        } catch (ActivityNotFoundException ignored) {
            Toast.makeText(fromFragment.getActivity(), R.string.fv_no_gallery_app, Toast.LENGTH_SHORT).show();
        }
    }

    public Uri takeNewPhoto(Fragment fromFragment, int requestCode) {
        Uri photoUri = null;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no camera app can handle the capture intent, nothing is started and null is
        // returned.
        if (takePictureIntent.resolveActivity(fromFragment.getActivity().getPackageManager()) != null) {
            File photoFile = null;
            try {
                // The temp file's file URI is both returned and set as EXTRA_OUTPUT, so the camera
                // writes the photo there and the caller keeps the URI to read it once the result
                // arrives.
                photoFile = Utils.createTempFile(fromFragment.getActivity());
                photoUri = Uri.fromFile(photoFile);
            } catch (IOException ex) {
                DebugLog.printException("ACTION", "takeNewPhoto", ex);
            }
            // If the temp file could not be created, the error has been logged, the camera is not
            // started and null is returned.
            if (photoFile != null) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                fromFragment.startActivityForResult(takePictureIntent, requestCode);
            }
        }
        return photoUri;
    }
}
