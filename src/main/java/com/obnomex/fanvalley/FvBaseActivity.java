/*
 * Base activity that implements the shared ControllerUI display calls (progress bar, snackbar,
 * toast, dialog). It also ties the notification manager, background service and image loader to
 * the resume and pause lifecycle. Subclasses set their layout through setContentView, which looks
 * up and tints the view with id progressView; without that view, the progress calls do nothing. A
 * dialogShown flag keeps only one FvDialog on screen at a time.
 */
package com.obnomex.fanvalley;

import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.obnomex.fanvalley.controllers.ui.ControllerUI;
import com.obnomex.fanvalley.fragments.dialogs.FvDialog;
import com.obnomex.fanvalley.images.FvImages;
import com.obnomex.fanvalley.service.fanvalley.FanValleyService;
import com.obnomex.fanvalley.service.push.FvNotificationManager;
import com.obnomex.fanvalley.utils.Colors;
import com.obnomex.fanvalley.utils.DebugLog;

import unnamed.FvDialogListener;

public abstract class FvBaseActivity extends AppCompatActivity implements ControllerUI {

    private ProgressBar progressBar = null;
    private boolean dialogShown = false;


    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Resource ids are positive, so a non-positive id skips the progress-bar lookup.
        if (layoutResID > 0) {
            initProgressBar();
        }

    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initProgressBar();
    }

    @Override
    public void showCircularProgress(boolean show) {
        if (progressBar != null) {
            if (show) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showSnackMsg(int stringId, int actionStringId, View.OnClickListener action) {
        if (getWindow() != null) {
            // Anchors to the window's content view, so the snackbar works with any subclass
            // layout.
            View anchorView = getWindow().getDecorView().findViewById(android.R.id.content);
            Snackbar.make(anchorView, stringId, Snackbar.LENGTH_LONG).setAction(actionStringId, action).show();
        }
    }

    @Override
    public void showFvDialog(FvDialog dialog) {
        // While a dialog is marked as shown, further requests are dropped; the flag is cleared
        // only through setDialogShown.
        if (dialog != null && !dialogShown) {
            dialog.setDialogListener(new FvDialogListener(this));
            try {
                dialog.show(getSupportFragmentManager(), "fvDialog");
                dialogShown = true;
            } catch (IllegalStateException e) {
                // show throws IllegalStateException when fragment state has already been saved;
                // the flag stays false so a later call can try again.
                dialogShown = false;
                DebugLog.printException("BASE ACTIVITY", "ShowFvDialog", e);
            }
        }
    }

    @Override
    public void showToastMsg(int stringId) {
        Toast.makeText(this, stringId, Toast.LENGTH_LONG).show();
    }


    @Override
    protected void onResume() {
        super.onResume();
        FvNotificationManager.resume();
        FanValleyService.resume();
        FvImages.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        FvNotificationManager.pause();
        FanValleyService.pause();
        FvImages.pause();
    }

    @Override
    protected void onDestroy() {
        DebugLog.printDebugMessage("ACTIVITY", "ON_DESTROY");
        super.onDestroy();
    }


    /**
     * Static so code outside the class can reset the private flag; it returns the value just set.
     */
    public static boolean setDialogShown(FvBaseActivity activity, boolean show) {
        activity.dialogShown = show;
        return activity.dialogShown;
    }

    private void initProgressBar() {
        progressBar = (ProgressBar) findViewById(R.id.progressView);
        if (progressBar != null) {
            Colors.tintIndeterminateProgressBar(progressBar, getResources().getColor(R.color.week_progress_bar));
        }
    }
}
