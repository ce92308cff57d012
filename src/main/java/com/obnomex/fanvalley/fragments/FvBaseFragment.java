/*
 * Shared base for the app's fragments. It records whether the fragment is a main screen or a
 * detail screen, and once the activity exists it wires the optional toolbar, progress bar and
 * keyboard manager found in the layout. It also shows snackbars, toasts and animated dialogs. The
 * type survives recreation because onSaveInstanceState saves it as an enum ordinal and onCreate
 * reads it back; it picks the toolbar's navigation icon both in onActivityCreated and whenever
 * updateType is called. Animators registered through setAnimator or started by showFvDialog are
 * ended in onPause, and references tied to the view are dropped in onDestroyView.
 */
package com.obnomex.fanvalley.fragments;

import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.fragments.dialogs.FvDialog;
import com.obnomex.fanvalley.utils.Animations;
import com.obnomex.fanvalley.utils.Colors;
import com.obnomex.fanvalley.utils.DebugLog;

import unnamed.DialogShowAnimatorListener;
import unnamed.FragmentBackClickListener;
import unnamed.FvDialogDismissListener;

public abstract class FvBaseFragment extends Fragment implements FvFragment {
    public Toolbar toolbar = null;
    private InputMethodManager inputMethodManager = null;
    /**
     * Defaults to MAIN, and stays MAIN when nothing or an unreadable value was saved.
     */
    private FragType fragType = FragType.MAIN;
    private ProgressBar progressBar = null;
    /**
     * Held so onPause can finish a dialog enter animation that is still running.
     */
    private AnimatorSet dialogAnimator = null;
    private AnimatorSet animator = null;

    /**
     * if there are any animation set it on that to end it on pause
     * @param fragment
     * @param animatorSet
     */
    public static AnimatorSet setAnimator(FvBaseFragment fragment, AnimatorSet animatorSet) {
        // Static so other classes can register an animation here. The set is returned unchanged so
        // the call can be chained, e.g. setAnimator(frag, set).start().
        fragment.animator = animatorSet;
        return animatorSet;
    }

    public static FragType getFragType(FvBaseFragment fragment) {
        return fragment.fragType;
    }

    public static AnimatorSet getAnimator(FvBaseFragment fragment) {
        return fragment.animator;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is not retained across configuration changes, so the type has to come back
        // from the bundle below.
        setRetainInstance(false);

        // recover fragment type
        if (savedInstanceState != null) {
            try {
                // Bundle.getInt returns 0 when the key is absent, which maps to MAIN. An ordinal
                // outside the enum throws, the exception is swallowed, and the default stays.
                fragType = FragType.values()[savedInstanceState.getInt("type")];
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both checks cover a detached fragment or one without a view. In that case the toolbar,
        // progress bar and keyboard manager stay null, and every helper that uses them does
        // nothing.
        if (getActivity() != null && getView() != null) {

            inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            // setup progress bar
            progressBar = (ProgressBar) getView().findViewById(R.id.progressBar);
            if (progressBar != null){
                Colors.tintIndeterminateProgressBar(progressBar, getResources().getColor(R.color.colorPrimaryIcon));
            }

            // setup toolbar
            toolbar = (Toolbar) getView().findViewById(R.id.toolbar);
            if (toolbar != null) {
                // if the type is detail it means that this fragment has been shown through
                // a tap in a list
                if (fragType == FragType.DETAIL) {
                    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
                } else {
                    toolbar.setNavigationIcon(R.drawable.ic_menu_white_24dp);
                }
                toolbar.setNavigationOnClickListener(new FragmentBackClickListener(this));
            }
        }
    }

    @Override
    public void onPause() {
        // ensure the keyboard stop to be shown
        // this is executed when the fragment is showing and the user change to a different screen/OS
        if (inputMethodManager != null && getView() != null) {
            inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
        // Ending rather than cancelling jumps the animation to its final values, so the screen is
        // not left half-animated when the user leaves.
        if (dialogAnimator != null && dialogAnimator.isRunning()) {
            dialogAnimator.end();
        }
        if (animator != null && animator.isRunning()) {
            animator.end();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        hideSoftKeyBoard();
        DebugLog.printDebugMessage("FRAGMENT",
                "onStop");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored as the ordinal, so reordering FragType would change how previously saved states
        // are read.
        outState.putInt("type", fragType.ordinal());
        DebugLog.printDebugMessage("FRAGMENT",
                "onSaveInstanceState");
    }

    @Override
    public void onDestroyView() {
        // These belong to the destroyed view. onActivityCreated assigns the manager again if a new
        // view is created, and until then hideSoftKeyBoard does nothing.
        inputMethodManager = null;
        dialogAnimator = null;
        animator = null;
        super.onDestroyView();
    }

    // *********************************************************************************************
    //                                      Implements FvFragment
    // *********************************************************************************************

    @Override
    public void updateType(FragType type) {
        fragType = type;
        // If the toolbar has not been found yet, only the type is stored, and onActivityCreated
        // applies the matching icon later.
        if (toolbar != null) {
            if (type == FvFragment.FragType.DETAIL) {
                toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
            } else {
                toolbar.setNavigationIcon(R.drawable.ic_menu_white_24dp);
            }
        }
    }

    @Override
    public void showCircularProgress(boolean show) {
        if (progressBar != null){
            if (show) {
                progressBar.setVisibility(View.VISIBLE);
            } else{
                progressBar.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void showSnackMsg(int message, int messageActionButton, View.OnClickListener onClickAction) {
        if (getActivity() != null && getView() != null){
            Snackbar.make(getView(), message, Snackbar.LENGTH_LONG).setAction(messageActionButton, onClickAction).show();
        }
    }

    @Override
    public void showToastMsg(int strResId) {
        if (getActivity() != null){
            Toast.makeText(getActivity(), strResId, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showFvDialog(FvDialog dialog) {
        // Set the animations to show and hide the dialog
        dialog.setDialogListener(new FvDialogDismissListener(this));
        // The returned set is kept in dialogAnimator so onPause can end it; nothing starts when
        // the helper returns null.
        dialogAnimator = Animations.getFvDialogEnterAnimatorSet(getView(), new DialogShowAnimatorListener(this, dialog));

        if (dialogAnimator != null){
            dialogAnimator.start();
        }

    }

    @Override
    public boolean onBackPressed() {
        // By default the back press is not consumed; subclasses return true when they handle it.
        return false;
    }

    public void hideSoftKeyBoard(){
        // ensure the keyboard stop to be shown
        if (inputMethodManager != null && getView() != null) {
            inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }
}
