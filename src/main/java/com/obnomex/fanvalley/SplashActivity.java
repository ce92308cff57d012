/*
 * Shows the splash screen that MainActivity starts for a result. It attaches to the
 * SplashController singleton between onPostResume and onPause and acts on that controller's
 * SplashUI callbacks. The result code set here reaches MainActivity, which closes itself on
 * anything but RESULT_OK.
 */
package com.obnomex.fanvalley;

import android.os.Bundle;
import android.view.View;

import com.obnomex.fanvalley.controllers.SplashController;
import com.obnomex.fanvalley.controllers.ui.SplashUI;
import com.obnomex.fanvalley.fragments.dialogs.FollowClubDialog;
import com.obnomex.fanvalley.images.FvImages;
import com.obnomex.fanvalley.providers.persistence.StoredApp;

import unnamed.SplashFollowClubHandler;

public class SplashActivity extends FvBaseActivity
implements SplashUI
{
    /**
     * Request code MainActivity uses to start this screen and to match its result.
     */
    public static final int CODE = 100;
    
    /**
     * Static entry to the private saveBootAndFinish, so other code can end the splash with a given
     * result.
     */
    public static void finishSplash(SplashActivity activity, int resultCode)
    {
        activity.saveBootAndFinish(resultCode);
    }
    
    /**
     * Shows the progress bar for View.VISIBLE and hides it for any other visibility.
     */
    public static void setProgressVisibility(SplashActivity activity, int visibility)
    {
        activity.showCircularProgress(visibility == View.VISIBLE);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fv_splash);
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        FvImages.resume();
    }
    
    @Override
    protected void onPostResume()
    {
        super.onPostResume();
        // The controller is attached only after the post-resume step and is detached again in
        // onPause.
        SplashController.getInstance().attachUi(this);
    }
    
    @Override
    public void onPause()
    {
        FvImages.pause();
        
        SplashController.getInstance().detachUi();
        
        super.onPause();
    }
    
    @Override
    public void onBackPressed()
    {
        // Back counts as a cancel, which also makes MainActivity finish.
        saveBootAndFinish(RESULT_CANCELED);
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }
    
    //////////////////////////////////////////////////////
    /////// UI CALL BACKS
    //////////////////////////////////////////////////////
    @Override
    public void onAppUserDataFinish(int resultCode)
    {
        // Unlike saveBootAndFinish, this path sets the result without storing the FIRST_BOOT
        // value.
        setResult(resultCode);
        finish();
    }
    
    @Override
    public void showFollowClubDialog()
    {
        showFvDialog(FollowClubDialog.newInstance(false, true, new SplashFollowClubHandler(this)));
    }
    //////////////////////////////////////////////////////
    /////// UI CALL BACKS
    //////////////////////////////////////////////////////
    
    private void saveBootAndFinish(int resultCode)
    {
        // FIRST_BOOT is stored as false before the result is set and the screen closes.
        StoredApp.getInstance().saveAppBoolValue("FIRST_BOOT", false);
        setResult(resultCode);
        finish();
    }
    
}
