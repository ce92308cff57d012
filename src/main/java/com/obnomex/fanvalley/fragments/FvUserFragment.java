/*
 * Profile screen base. Once the activity exists it looks up the cover photo, profile image, name,
 * total, points and two circular progress views, and the UserUI setters later fill them with a
 * user's data and statistics. The last statistics received are kept so that a tap on the total or
 * the correct count can open the current user's predictions list in the host activity. When that
 * count is zero, the tap shows a snackbar instead. Each start records a profile screen view with
 * the analytics tracker.
 */
package com.obnomex.fanvalley.fragments;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import com.obnomex.fanvalley.MainActivity;
import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.controllers.UserController;
import com.obnomex.fanvalley.controllers.ui.UserUI;
import com.obnomex.fanvalley.images.FvImages;
import com.obnomex.fanvalley.models.Statistics;
import com.obnomex.fanvalley.models.User;
import com.obnomex.fanvalley.providers.analytics.FvAnalytics;
import com.obnomex.fanvalley.providers.analytics.FvScreen;
import com.obnomex.fanvalley.views.custom.CircularProgressBar;
import com.obnomex.fanvalley.views.custom.imageViews.MovedImageView;
import com.obnomex.fanvalley.views.custom.imageViews.ProfileBadgeImageView;

public abstract class FvUserFragment extends ParallaxScrollFrag implements View.OnClickListener, UserUI {
    protected MovedImageView profileCoverPhoto = null;
    protected ProfileBadgeImageView profileImage = null;
    protected TextView userNameText = null;

    /**
     * Null until setUserStatistics receives a non-null value; onClick ignores taps while it is
     * null.
     */
    private Statistics statistics = null;
    private TextView totalText = null;
    private TextView pointsText = null;
    private CircularProgressBar accuracyProgress = null;
    private CircularProgressBar correctProgress = null;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getView() != null) {

            // Cover profile image header
            profileCoverPhoto = (MovedImageView) getView().findViewById(R.id.profileCoverPhoto);
            if (profileCoverPhoto != null) {
                profileCoverPhoto.setLayerColor(getResources().getColor(R.color.cardview_dark_background));
            }

            // Profile image
            profileImage = (ProfileBadgeImageView) getView().findViewById(R.id.profileImage);

            // User name
            userNameText = (TextView) getView().findViewById(R.id.userName);

            // Total vote
            totalText = (TextView) getView().findViewById(R.id.totalText);
            if (totalText != null){
                // Only the total text and the correct progress get the click listener here; the
                // cover, name and profile image get it in setUserData.
                totalText.setOnClickListener(this);
            }

            // User points content
            pointsText = (TextView) getView().findViewById(R.id.pointsText);

            // User accuracy progress
            accuracyProgress = (CircularProgressBar) getView().findViewById(R.id.accuracyProgress);

            // User correct progress
            correctProgress = (CircularProgressBar) getView().findViewById(R.id.correctProgress);
            if (correctProgress != null){
                correctProgress.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        FvAnalytics.getInstance().trackScreen(FvScreen.PROFILE);
    }

    // *********************************************************************************************
    //                                       Implements onClick
    // *********************************************************************************************

    @Override
    public void onClick(View v) {
        if (v != null){
            // Only these two view ids are handled, so taps on the other views that carry this
            // listener do nothing.
            switch (v.getId()){
                // Also requires the controller to hold user data, whose id decides whose
                // predictions are listed. The cast assumes the host activity is MainActivity. The
                // total tap passes false as the second argument and the correct tap passes true.
                case R.id.totalText:
                    if (statistics != null && UserController.getInstance().getData() != null){
                        if (statistics.total > 0){
                            ((MainActivity) getActivity()).addFragment(PredictionsFrag.newInstance(UserController.getInstance().getData().id, false));
                        } else{
                            Snackbar.make(getView(), R.string.msg_not_show_points, Snackbar.LENGTH_LONG).show();
                        }
                    }
                    break;
                case R.id.correctProgress:
                    if (statistics != null && UserController.getInstance().getData() != null){
                        if (statistics.correct > 0){
                            ((MainActivity) getActivity()).addFragment(PredictionsFrag.newInstance(UserController.getInstance().getData().id, true));
                        } else{
                            Snackbar.make(getView(), R.string.msg_not_show_correct, Snackbar.LENGTH_LONG).show();
                        }
                    }
                    break;
            }
        }
    }

    // *********************************************************************************************
    //                                       Implements UserUI
    // *********************************************************************************************

    @Override
    public void setUserStatistics(Statistics stats) {
        // Update statistics view
        if (stats != null) {
            // Cached for onClick. A null argument never reaches this point, so the earlier values
            // and views stay as they were.
            statistics = stats;
            if (totalText != null) {
                totalText.setText(String.valueOf(stats.total));
            }

            if (correctProgress != null) {
                correctProgress.setMax(100);
                // The correct ring is always drawn full; only its title shows the count.
                correctProgress.setProgress(100);
                // Counts of 100 or more read as "99+": 150 gives "99+", while 42 gives "42".
                if (stats.correct >= 100){
                    correctProgress.setTitle("99+");
                } else{
                    correctProgress.setTitle(String.valueOf(stats.correct));
                }
            }

            if (accuracyProgress != null) {
                accuracyProgress.setMax(100);
                // The title gets a percent sign, so accuracy 75 shows "75%", and the ring animates
                // from 0 to that value out of 100.
                accuracyProgress.setTitle(String.format("%d%%", stats.accuracy));
                accuracyProgress.animateProgressTo(0, stats.accuracy, null);
            }

            if (pointsText != null) {
                pointsText.setText(String.valueOf(stats.points));
            }
        }
    }

    @Override
    public void setUserData(User user) {
        // A null user leaves every view unchanged.
        if (user != null) {
            // Profile cover photo
            if (profileCoverPhoto != null){
                profileCoverPhoto.setOnClickListener(this);
                FvImages.DisplayImage(profileCoverPhoto, user.coverPhoto, 0, true, null);
            }
            // Text user name
            if (userNameText != null) {
                userNameText.setOnClickListener(this);
                // A missing full name hides the view rather than showing empty text.
                if (user.getFullName() == null){
                    userNameText.setVisibility(View.GONE);
                } else{
                    userNameText.setText(user.getFullName());
                    userNameText.setVisibility(View.VISIBLE);
                }
            }

            if (profileImage != null){
                profileImage.setOnClickListener(this);
                FvImages.DisplayCircleImage(profileImage, user.profilePhoto, 0, null);
                profileImage.setBadgeNumber(user.badge);
            }
        }
    }
}
