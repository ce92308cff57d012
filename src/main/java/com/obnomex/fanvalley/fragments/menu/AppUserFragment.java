/*
 * Shows the user's profile screen, where the user can change the profile photo, cover photo or
 * display name, share a text message, or log out. A photo edit is a chain of steps. A click sets
 * photoEdition, then showPhotoChoiceDialog offers the camera or the gallery, then onActivityResult
 * sends the chosen image to a crop screen that writes to a new temp URI, and finally the crop
 * result is handed to AppUser with a handler built on this fragment. UserController is attached in
 * onResume and detached in onPause, and setPointValues and setUserData fill the views. The photo
 * URIs and photoEdition are kept through recreation via the saved instance state.
 */
package com.obnomex.fanvalley.fragments.menu;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soundcloud.android.crop.Crop;
import com.obnomex.fanvalley.FanValley;
import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.controllers.UserController;
import com.obnomex.fanvalley.fragments.FvUserFragment;
import com.obnomex.fanvalley.fragments.dialogs.EditUserInfoDialog;
import com.obnomex.fanvalley.fragments.dialogs.FvAlertDialog;
import com.obnomex.fanvalley.images.Utils;
import com.obnomex.fanvalley.models.Points;
import com.obnomex.fanvalley.models.Session;
import com.obnomex.fanvalley.models.User;
import com.obnomex.fanvalley.providers.analytics.FvAnalytics;
import com.obnomex.fanvalley.providers.analytics.FvEvents;
import com.obnomex.fanvalley.providers.persistence.AppUser;
import com.obnomex.fanvalley.views.custom.ObservableScrollView;

import unnamed.LoginClickListener;
import unnamed.PhotoEditedHandler;
import unnamed.CoverEditedHandler;
import unnamed.ProfileInfoSavedHandler;
import unnamed.ProfileInfoSavedNotifier;
import unnamed.LogoutClickListener;
import unnamed.PhotoGalleryClickListener;
import unnamed.TakePhotoClickListener;

public class AppUserFragment extends FvUserFragment implements Toolbar.OnMenuItemClickListener {

    /**
     * Source image for the crop started on request code 150. It is public, and it is saved and
     * restored along with the other URIs.
     */
    public Uri tempPhotoUri = null;
    /**
     * Target of the current photo edit: 0 is the profile photo and 1 is the cover photo. Any other
     * value makes onActivityResult start no crop and no upload.
     */
    private int photoEdition = 0;
    /**
     * Crop output for the cover photo. A new temp URI is created each time a cover crop starts,
     * and it is uploaded only after the crop returns RESULT_OK.
     */
    private Uri coverPhotoUri = null;
    /**
     * Crop output for the profile photo. It follows the same lifecycle as coverPhotoUri.
     */
    private Uri profilePhotoUri = null;
    /**
     * Bundle keys shared by onSaveInstanceState, which writes them, and onCreate, which reads them
     * back.
     */
    private final static String KEY_PHOTO_EDITION = "photoEdition";
    private final static String KEY_PROFILE_PHOTO = "newProfileUri";
    private final static String KEY_COVER_PHOTO = "newCoverUri";
    private final static String KEY_TEMP_PHOTO = "tempPhotoUri";
    /**
     * Found after the toolbar menu is inflated. Its visibility tracks the session state on each
     * onResume.
     */
    private MenuItem logoutMenuItem = null;

    // VIEWS
    private TextView loginView = null;
    private TextView loginPointsView = null;
    private TextView cardPointsView = null;
    private TextView predictionPointsView = null;

    public static AppUserFragment newInstance()
    {
        return new AppUserFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The picker and crop screens are separate activities, so this process may be recreated
        // before their results arrive. Restoring the target, the camera's picture and the crop
        // output URIs lets onActivityResult finish the flow.
        if (savedInstanceState != null) {
            // Bundle.getInt returns 0 for a missing key, so a bundle without this entry targets
            // the profile photo.
            photoEdition = savedInstanceState.getInt(KEY_PHOTO_EDITION);

            // Only URIs that were non-null at save time have a key, so each absent one stays null
            // here.
            String uri = savedInstanceState.getString(KEY_PROFILE_PHOTO);
            if (uri != null) {
                profilePhotoUri = Uri.parse(uri);
            }

            uri = savedInstanceState.getString(KEY_COVER_PHOTO);
            if (uri != null) {
                coverPhotoUri = Uri.parse(uri);
            }

            uri = savedInstanceState.getString(KEY_TEMP_PHOTO);
            if (uri != null) {
                tempPhotoUri = Uri.parse(uri);
            }

            photoEdition = savedInstanceState.getInt(KEY_PHOTO_EDITION);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_user, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        if ((getActivity() != null)&&(getView() != null)) {
            if (toolbar != null) {
                // The menu is inflated into the toolbar before the logout item is looked up,
                // because findItem can only see items that are already inflated.
                toolbar.inflateMenu(R.menu.menu_usr);
                toolbar.setOnMenuItemClickListener(this);
                logoutMenuItem = toolbar.getMenu().findItem(R.id.usr_bar_mnuLogout);
            }

            loginView = (TextView) getView().findViewById(R.id.fragUser_txtLogin);
            if (loginView != null) {
                loginView.setOnClickListener(new LoginClickListener(this));
                // The login prompt is hidden only for an AUTHENTICATED session. No session, or any
                // other status, leaves it visible.
                if ((AppUser.getInstance().getFvSession() != null) && (AppUser.getInstance().getFvSession().status == Session.STATUS.AUTHENTICATED)) {
                    loginView.setVisibility(View.GONE);
                } else {
                    loginView.setVisibility(View.VISIBLE);
                }
            }

            // Get a reference to the scroll view so we can receive scroll position updates
            scrollableView = getView().findViewById(R.id.fragUser_userDataLayout);
            if (scrollableView != null) {
                ((ObservableScrollView) scrollableView).setScrollViewListener(this);
            }

            // Get the points views
            loginPointsView = (TextView) getView().findViewById(R.id.fragUser_txtDayPoints);
            cardPointsView = (TextView) getView().findViewById(R.id.fragUser_txtCardPoints);
            predictionPointsView = (TextView) getView().findViewById(R.id.fragUser_txtPredictionPoints);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // This is re-evaluated on every resume, so a login or logout that finished while this
        // screen was hidden is reflected in the menu.
        if (logoutMenuItem != null) {
            if ((AppUser.getInstance().getFvSession() != null) && (AppUser.getInstance().getFvSession().status == Session.STATUS.AUTHENTICATED)) {
                logoutMenuItem.setVisible(true);
            } else {
                logoutMenuItem.setVisible(false);
            }
        }

        // Attaching here and detaching in onPause means UserController holds this fragment only
        // while it is resumed.
        UserController.getInstance().attachUi(this, AppUser.getInstance().getAppUser());
    }

    @Override
    public void onPause()
    {
        // The fragment is detached before super.onPause, the mirror of the attach done after
        // super.onResume.
        UserController.getInstance().detachUi();
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle out)
    {
        super.onSaveInstanceState(out);

        // Null URIs are left out of the bundle, which is why onCreate checks each key before
        // parsing.
        if (profilePhotoUri != null) {
            out.putString(KEY_PROFILE_PHOTO, profilePhotoUri.toString());
        }
        if (coverPhotoUri != null) {
            out.putString(KEY_COVER_PHOTO, coverPhotoUri.toString());
        }
        if (tempPhotoUri != null) {
            out.putString(KEY_TEMP_PHOTO, tempPhotoUri.toString());
        }
        out.putInt(KEY_PHOTO_EDITION, photoEdition);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK, such as a cancelled picker or crop, clears both crop
        // targets. A URI from an abandoned edit therefore cannot be uploaded by a later crop
        // result.
        switch (resultCode)
        {
            case Activity.RESULT_OK:

                switch (requestCode)
                {
                    // A gallery pick delivers the chosen image in data.getData(), which becomes
                    // the crop source.
                    case Crop.REQUEST_PICK:
                        // Picture picked from the gallery
                        if (photoEdition == 0) {
                            try {
                                // Crop to the exact aspect ratio
                                profilePhotoUri = Utils.createTempUriFile(getActivity());
                                // The profile photo is cropped square and capped at the screen
                                // width on both sides, for example 1080 x 1080 on a screen 1080
                                // pixels wide. The crop reports back to this fragment as
                                // REQUEST_CROP.
                                Crop.of(data.getData(), profilePhotoUri)
                                        .asSquare()
                                        .withMaxSize(FanValley.screenWidth, FanValley.screenWidth)
                                        .start(getActivity(), this);
                            } catch (Exception e) {

                            }
                        } else if (photoEdition == 1) {
                            try {
                                // Crop to the exact aspect ratio
                                coverPhotoUri = Utils.createTempUriFile(getActivity());
                                // The cover photo is cropped at 2:1, with the height capped at
                                // half the width, for example 1080 x 540 on a screen 1080 pixels
                                // wide.
                                Crop.of(data.getData(), coverPhotoUri)
                                        .withAspect(2, 1)
                                        .withMaxSize(FanValley.screenWidth, FanValley.screenWidth / 2)
                                        .start(getActivity(), this);
                            } catch (Exception e) {

                            }
                        }
                        break;

                    // For request code 150 the image is not read from the result intent. It is
                    // read from tempPhotoUri, which onCreate restores if the fragment was
                    // recreated while the other activity ran.
                    case 150:
                        // Picture taken with the camera
                        if (photoEdition == 0) {
                            try {
                                // Crop to the exact aspect ratio
                                profilePhotoUri = Utils.createTempUriFile(getActivity());
                                // This is the same square crop as the gallery case; only the
                                // source URI differs.
                                Crop.of(tempPhotoUri, profilePhotoUri)
                                        .asSquare()
                                        .withMaxSize(FanValley.screenWidth, FanValley.screenWidth)
                                        .start(getActivity(), this);
                            } catch (Exception e) {

                            }
                        } else if (photoEdition == 1) {
                            try {
                                // Crop to the exact aspect ratio
                                coverPhotoUri = Utils.createTempUriFile(getActivity());
                                Crop.of(tempPhotoUri, coverPhotoUri)
                                        .withAspect(2, 1)
                                        .withMaxSize(FanValley.screenWidth, FanValley.screenWidth / 2)
                                        .start(getActivity(), this);
                            } catch (Exception e) {

                            }
                        }
                        break;

                    // The crop has already written its output to the URI chosen when it started.
                    // photoEdition selects which upload runs, and a null URI means nothing is
                    // uploaded.
                    case Crop.REQUEST_CROP:
                        if (photoEdition == 0) {
                            if (profilePhotoUri != null) {
                                AppUser.getInstance().editProfilePhoto(profilePhotoUri, new PhotoEditedHandler(this));
                            }
                        } else if (photoEdition == 1) {
                            if (coverPhotoUri != null) {
                                AppUser.getInstance().editCoverPhoto(coverPhotoUri, new CoverEditedHandler(this));
                            }
                        }
                        break;
                }
                break;

            default:
                profilePhotoUri = null;
                coverPhotoUri = null;
                break;
        }
    }

    @Override
    public void onClick(View view)
    {
        super.onClick(view);

        if (view != null) {
            switch (view.getId()) {
                case R.id.fragUser_imgActionName:
                    // Change name clicked
                    showFvDialog(EditUserInfoDialog.newInstance(new ProfileInfoSavedHandler(this)));
                    FvAnalytics.getInstance().trackEvent(FvEvents.Category.PROFILE, FvEvents.Action.TAP, "Name", -1L);
                    break;
                case R.id.fragUser_imgPhoto:
                    // Change photo clicked
                    photoEdition = 0;
                    showPhotoChoiceDialog(R.string.editing_profile_photo_title);
                    FvAnalytics.getInstance().trackEvent(FvEvents.Category.PROFILE, FvEvents.Action.TAP, "Profile Image", -1L);
                    break;
                case R.id.fragUser_imgPhotoRight:
                    // Change cover photo clicked
                    photoEdition = 1;
                    showPhotoChoiceDialog(R.string.editing_cover_photo_title);
                    FvAnalytics.getInstance().trackEvent(FvEvents.Category.PROFILE, FvEvents.Action.TAP, "Cover Image", -1L);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item)
    {
        // Handled item ids return true. Unknown ids fall to the default branch and return false,
        // so the toolbar treats the click as not consumed.
        boolean result = true;

        switch (item.getItemId())
        {
            case R.id.usr_bar_mnuShare:
                try {
                    CharSequence title = getResources().getString(R.string.usr_share_title);
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.usr_share_message));
                    shareIntent.setType("text/plain");

                    // Create intent to show chooser
                    if (title != null) {
                        Intent chooser = Intent.createChooser(shareIntent, title);

                        // Verify the intent will resolve to at least one activity
                        if (shareIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                            startActivity(chooser);
                        }
                    }
                } catch (Exception e) {

                }
                break;

            case R.id.usr_bar_mnuChangeProfilePhoto:
                // Change photo clicked
                photoEdition = 0;
                showPhotoChoiceDialog(R.string.editing_profile_photo_title);
                FvAnalytics.getInstance().trackEvent(FvEvents.Category.PROFILE, FvEvents.Action.TAP, "Profile Image", -1L);
                break;

            case R.id.usr_bar_mnuChangeCoverPhoto:
                // Change cover photo clicked
                photoEdition = 1;
                showPhotoChoiceDialog(R.string.editing_cover_photo_title);
                FvAnalytics.getInstance().trackEvent(FvEvents.Category.PROFILE, FvEvents.Action.TAP, "Cover Image", -1L);
                break;

            case R.id.usr_bar_mnuChangeDisplayName:
                // Change display name clicked
                showFvDialog(EditUserInfoDialog.newInstance(new ProfileInfoSavedNotifier(this)));
                FvAnalytics.getInstance().trackEvent(FvEvents.Category.PROFILE, FvEvents.Action.TAP, "Name", -1L);
                break;

            // Logout is reached only through the confirm button, via LogoutClickListener. The
            // second button is passed a null listener.
            case R.id.usr_bar_mnuLogout:
                // Show logout dialog
                showFvDialog(FvAlertDialog.newInstance(
                        R.string.fva_logout_popup_title,
                        R.string.fva_logout_popup_text,
                        R.string.fva_logout_popup_btn_ok,
                        R.string.fva_logout_popup_btn_no,
                        new LogoutClickListener(this),
                        null,
                        true
                ));
                FvAnalytics.getInstance().trackEvent(FvEvents.Category.ACCOUNT, FvEvents.Action.TAP, "Logout", -1L);
                break;

            default:
                result = false;
                break;
        }
        return result;
    }

    @Override
    public void setPointValues(Points pointData) {
        // A null Points object leaves all three texts unchanged. Each value is inserted into its
        // own format string: login, card and correctPrediction.
        if (pointData != null) {
            if (loginPointsView != null) {
                loginPointsView.setText(String.format(getResources().getString(R.string.profile_login_points_format), pointData.login));
            }
            if (cardPointsView != null) {
                cardPointsView.setText(String.format(getResources().getString(R.string.profile_card_points_format), pointData.card));
            }
            if (predictionPointsView != null) {
                predictionPointsView.setText(String.format(getResources().getString(R.string.profile_prediction_points_format), pointData.correctPrediction));
            }
        }
    }

    @Override
    public void setUserData(User userData) {
        // After the parent applies the user data, the login prompt is checked again against the
        // current session, since user data can arrive after the session has changed.
        super.setUserData(userData);

        // Handle login view
        if (loginView != null) {
            if ((AppUser.getInstance().getFvSession() != null) && (AppUser.getInstance().getFvSession().status == Session.STATUS.AUTHENTICATED)) {
                loginView.setVisibility(View.GONE);
            } else {
                loginView.setVisibility(View.VISIBLE);
            }
        }
    }

    // ------------------------------------------------------------------------
    // ** Private Methods
    // ------------------------------------------------------------------------
    private void showPhotoChoiceDialog(int title)
    {
        // Check if we have camera then show if so
        if ((getActivity().getPackageManager() != null) &&
                (getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA))) {

            // Show gallery or camera dialog
            showFvDialog(FvAlertDialog.newInstance(
                    title,
                    R.string.picture_from_gallery_or_photo,
                    R.string.picture_take_photo,
                    R.string.picture_choose_from_gallery,
                    new TakePhotoClickListener(this),
                    new PhotoGalleryClickListener(this),
                    true
            ));
        }
        // Else show gallery
        else {
            // This branch runs when the package manager is null or reports no camera feature. The
            // choice dialog is then skipped and the gallery picker starts through UserController.
            // With a camera, the dialog's first button takes a photo and its second opens the
            // gallery.
            UserController.getInstance().getPhotoFromGallery(this);
        }
    }
}
