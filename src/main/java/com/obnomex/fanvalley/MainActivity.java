/*
 * Hosts the app's main screen: a drawer layout with a side menu in one frame and a content frame
 * in the other. The content frame shows either a single root fragment, swapped in by
 * replaceFragment, or detail fragments stacked on top of it by addFragment. While resumed, and
 * only if Play services are available, the activity attaches to the MainController singleton,
 * which drives it through the MainUI callbacks that show the splash, the start feed or the cards
 * view. The showStartCards flag survives recreation and decides whether showStartLayout builds a
 * fresh feed. Drawer callbacks track the open state, scale the content and log analytics.
 */
package com.obnomex.fanvalley;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.facebook.login.LoginManager;
import com.obnomex.fanvalley.controllers.MainController;
import com.obnomex.fanvalley.controllers.ui.MainUI;
import com.obnomex.fanvalley.fragments.FvFragment;
import com.obnomex.fanvalley.fragments.feed.FeedFrag;
import com.obnomex.fanvalley.fragments.menu.SideMenuFragment;
import com.obnomex.fanvalley.images.Utils;
import com.obnomex.fanvalley.providers.analytics.FvAnalytics;
import com.obnomex.fanvalley.providers.analytics.FvEvents;
import com.obnomex.fanvalley.providers.persistence.AppUser;
import com.obnomex.fanvalley.service.push.FvNotificationManager;
import com.obnomex.fanvalley.utils.DebugLog;

import unnamed.FinishOnCancelListener;

public class MainActivity extends FvBaseActivity
implements FragmentManager.OnBackStackChangedListener, DrawerLayout.DrawerListener, MainUI
{
    //Flags
    private boolean isDrawerOpen = false;
    
    //Helpers
    private InputMethodManager inputMethodManager = null;
    
    //Views
    private DrawerLayout drawerLayout = null;
    /**
     * Shrunk and restored by onDrawerSlide as the drawer moves.
     */
    private FrameLayout contentFrame = null;
    
    //Vars
    private boolean showStartCards = true;

    /**
     * Card id taken from the launching intent and forwarded to CardsActivity by showCardsView. It
     * stays 0 when the intent has no cardId extra.
     */
    private int cardId = 0;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        //Get info about the screen ot the device
        FanValley.density = getResources().getDisplayMetrics().densityDpi;
	    
	    DisplayMetrics metrics = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(metrics);
	    FanValley.screenWidth = metrics.widthPixels;
	    FanValley.screenHeight = metrics.heightPixels;
	    
	    DebugLog.printDebugMessage("SCREEN", "WIDTH:: "+FanValley.screenWidth);
	    DebugLog.printDebugMessage("SCREEN", "HEIGHT:: "+FanValley.screenHeight);
	    //Get info about the screen ot the device
        
	    inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	    
	    setContentView(R.layout.app_main_layout);
	    
	    contentFrame = (FrameLayout) findViewById(R.id.contentFrame);
	    
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        drawerLayout.setDrawerListener(this);
        
        // The side menu fragment is put in place with pending transactions run at once, so
        // sideMenuFrame has its fragment before the screen is shown.
        initSideMenu();
        
        getSupportFragmentManager().addOnBackStackChangedListener(this);
        
        // True on a fresh start. After recreation the saved value is kept, so a feed that was
        // already built is not rebuilt.
        showStartCards = savedInstanceState == null || savedInstanceState.getBoolean("showStartCardsLayout");
        
        if(getIntent() != null && getIntent().getExtras() != null)
        {
	        Bundle extras = getIntent().getExtras();
	        // A cardId extra forces the start feed to be rebuilt, even when the saved state said
	        // otherwise.
	        if(extras != null && extras.containsKey("cardId"))
	        {
		        cardId = extras.getInt("cardId");
		        showStartCards = true;
	        }
        }
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        
        // The controller is attached only when Play services report success. Otherwise the
        // services dialog may appear, and the screen stays detached until a later resume passes
        // the check.
        if(SupportControl.checkPlayServices(this, new FinishOnCancelListener(this)))
        {
            MainController.getInstance().attachUi(this);
	        FvNotificationManager.clearNotifications(this);
        }
    }
    
    @Override
    public void onPause()
    {
        // Detaching before super stops the controller from calling into a paused screen. onDestroy
        // detaches again.
        MainController.getInstance().detachUi();
        super.onPause();
    }
    
    @Override
    public void onBackPressed()
    {
	    Fragment current = getSupportFragmentManager().findFragmentById(R.id.contentFrame);
	    
        // Back is handled in this order: an open drawer is closed first, then the content fragment
        // may consume the press, then a stacked detail is popped, and only then the default
        // behaviour runs.
        if(isDrawerOpen)
            closeSideMenu();
	    else if(current instanceof FvFragment && ((FvFragment) current).onBackPressed()){ /* do nothing */ }
	    else
	    {
		    // With no detail fragment stacked, Back falls through to the default behaviour, which
		    // finishes the activity.
		    if(getSupportFragmentManager().getBackStackEntryCount() > 0)
			    getSupportFragmentManager().popBackStackImmediate();
		    else
			    super.onBackPressed();
	    }
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        
        switch(requestCode)
        {
            case SplashActivity.CODE:
            {
                // A cancelled or failed splash closes the main screen too. A successful one arms
                // the flag, so the next showStartLayout builds a new feed.
                if(resultCode != Activity.RESULT_OK)
                    finish();
                else
                    showStartCards = true;
                
                break;
            }
        }
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putBoolean("showStartCardsLayout", showStartCards);
    }

    @Override
    public void onDestroy()
    {
        inputMethodManager = null;
        
        drawerLayout = null;
        
        MainController.getInstance().detachUi();
        
        super.onDestroy();
    }
    
    @Override
    public void onBackStackChanged()
    {
        Fragment frag = getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // Only a fragment that is current while the back stack holds entries, such as one added by
        // addFragment, is switched to DETAIL. The root fragment is left as it is.
        if(frag != null && getSupportFragmentManager().getBackStackEntryCount() > 0 && frag instanceof FvFragment)
            ((FvFragment) frag).updateType(FvFragment.FragType.DETAIL);
    }

    @Override
    public void showCardsView()
    {
	    // The current content view is drawn into a bitmap that CardsActivity shows behind its
	    // cards, so this expects a fragment in contentFrame.
	    Bitmap bitmap = Utils.getViewBitmap(getSupportFragmentManager().findFragmentById(R.id.contentFrame).getView());
	    CardsActivity.showWithBehindBg(this, bitmap, cardId);
    }

    @Override
    public void showSplashScreen()
    {
        // The splash is started for the result handled in onActivityResult. The content fragment
        // is removed so nothing old is left when the splash returns. The commit allows state loss
        // because it can run after onSaveInstanceState.
        startActivityForResult(new Intent(this, SplashActivity.class), SplashActivity.CODE);
        
        final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if(fragment != null)
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }
    
    //////////////////////////////////////////////////////
    /////// DRAWER LAYOUT CALL BACKS
    //////////////////////////////////////////////////////
    
    @Override
    public void onDrawerSlide(View drawerView, float slideOffset)
    {
        if(contentFrame != null)
        {
            // Scale runs from 1.0 with the drawer closed down to 0.9 with it fully open. For
            // example, a slideOffset of 0.5 gives 1 - 0.05 = 0.95.
            final float scaleValue = 1 - (slideOffset/10);
            contentFrame.setScaleX(scaleValue);
            contentFrame.setScaleY(scaleValue);
        }
    }
    
    @Override
    public void onDrawerOpened(View drawerView)
    {
        isDrawerOpen = true;
        
        // The soft keyboard is hidden whenever the drawer finishes opening.
        if(inputMethodManager != null)
            inputMethodManager.hideSoftInputFromWindow(drawerView.getWindowToken(), 0);
        
        final Fragment menuFrag = getSupportFragmentManager().findFragmentById(R.id.sideMenuFrame);
        // The menu fragment is told it is visible so it can update itself.
        if(menuFrag != null && menuFrag instanceof SideMenuFragment)
            ((SideMenuFragment) menuFrag).onOpen();
    }
    
    @Override
    public void onDrawerClosed(View drawerView)
    {
        isDrawerOpen = false;
    }
    
    @Override
    public void onDrawerStateChanged(int newState)
    {
        // A swipe is logged only when a drag starts while the drawer is closed, so dragging an
        // open drawer shut is not counted.
        if(!isDrawerOpen && newState == DrawerLayout.STATE_DRAGGING)
            FvAnalytics.getInstance().trackEvent(FvEvents.Category.UI, FvEvents.Action.SWIPE, "Menu", -1L);
    }
    
    public void openSideMenu()
    {
        if(drawerLayout != null)
            drawerLayout.openDrawer(Gravity.LEFT);
        
        // The tap is logged even when the drawer layout has already been released in onDestroy.
        FvAnalytics.getInstance().trackEvent(FvEvents.Category.UI, FvEvents.Action.TAP, "Menu", -1L);
    }
    
    public void closeSideMenu()
    {
        if(drawerLayout != null)
            drawerLayout.closeDrawers();
    }
    //////////////////////////////////////////////////////
    /////// DRAWER LAYOUT CALL BACKS
    //////////////////////////////////////////////////////
    
    public void logout()
    {
        // Stored user data and the Facebook login are cleared before a fresh side menu is
        // installed and the splash is shown again.
        AppUser.getInstance().clear();
        LoginManager.getInstance().logOut();
        
        initSideMenu();
        
        showSplashScreen();
    }

    @Override
    public void showStartLayout()
    {
        // The flag is cleared first, so repeated calls build the feed only once until something
        // arms the flag again.
        if (showStartCards)
        {
            showStartCards = false;
            replaceFragment(FeedFrag.newInstance());

            // After the feed is in place, the controller is asked for the card count.
            MainController.getInstance().requestCardsCount();
        }
    }

    //////////////////////////////////////////////////////
    /////// FRAGMENT CALLS
    //////////////////////////////////////////////////////
    public void replaceFragment(Fragment frag)
    {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction trx = fragmentManager.beginTransaction();
        
        // executePendingTransactions returns true when it ran pending work. In that case nothing
        // below runs and frag is not shown.
        if(!fragmentManager.executePendingTransactions())
        {
            try
            {
                closeSideMenu();

                if (frag != null)
                {
                    // The root swap fades, while detail pushes in addFragment slide.
                    trx.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
                    trx.replace(R.id.contentFrame, frag);
                    trx.commitAllowingStateLoss();

                    // Running the commit now makes the new fragment current before the back stack
                    // is cleared below.
                    fragmentManager.executePendingTransactions();

                    // The whole back stack is popped at once, so the listener sees it only empty,
                    // and Back from here falls through to finishing the activity.
                    int entries = fragmentManager.getBackStackEntryCount();
                    if (entries > 0)
                        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
            } catch (Exception e)
            {
                DebugLog.printException("MAIN_ACTIVITY", "replaceOnMain", e);
            }
        }
    }
    
    public void addFragment(Fragment frag)
    {
        if(frag != null)
        {
	        FragmentManager fragManager = getSupportFragmentManager();
            FragmentTransaction trx = fragManager.beginTransaction();
            
            try
            {
                // The first pair animates the push and the second pair animates the matching pop
                // when Back removes this entry.
                trx.setCustomAnimations(R.anim.fragment_enter_left, R.anim.fragment_exit_left, R.anim.fragment_enter_right, R.anim.fragment_exit_right);
	
	            // The previous fragment is hidden, not removed, so popping the entry shows it
	            // again with its state intact.
	            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.contentFrame); //Hide the current Frag if found
	            if(fragment != null)
		            trx.hide(fragment);
	            
                // Each call adds one back stack entry named after the fragment's class. Back pops
                // that entry before the activity can finish.
                trx.add(R.id.contentFrame, frag).addToBackStack(frag.getClass().getName()).commitAllowingStateLoss();
	
	            fragManager.executePendingTransactions();
	            
	            closeSideMenu();
            }
            catch(Exception e){DebugLog.printException("MAIN_ACTIVITY", "replaceOnMain", e);}
        }
    }
    //////////////////////////////////////////////////////
    /////// FRAGMENT CALLS
    //////////////////////////////////////////////////////
    
    private void initSideMenu()
    {
        FragmentManager fragManager = getSupportFragmentManager();
        FragmentTransaction trx = fragManager.beginTransaction();
        // Every call replaces the old SideMenuFragment with a new instance.
        trx.replace(R.id.sideMenuFrame, SideMenuFragment.newInstance());
        trx.commitAllowingStateLoss();
        
        fragManager.executePendingTransactions();
    }
}
