/*
 * Adds a list to the base fragment and makes the toolbar slide out when the user scrolls down and
 * back in when scrolling up. The slide happens once the movement in that direction passes 20
 * pixels. The list and its optional empty view are looked up after the activity exists, and this
 * fragment registers as the list's scroll listener. The adapter and layout manager setters do
 * nothing until that lookup has found the list.
 */
package com.obnomex.fanvalley.fragments;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.views.recycler.FvRecyclerView;
import com.obnomex.fanvalley.views.recycler.adapter.FvRecyclerAdapter;

public abstract class FvRecyclerFragment extends FvBaseFragment implements FvRecyclerView.OnScrollListener {

    /**
     * Accumulated dy, counted only in the direction that would flip the toolbar: downward while it
     * is shown, upward while it is hidden.
     */
    private int scrollDistance = 0;
    private boolean toolbarVisible = true;
    private FvRecyclerView recyclerView = null;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getView() != null) {
            recyclerView = (FvRecyclerView) getView().findViewById(R.id.fvRecyclerView);
            if (recyclerView != null) {
                recyclerView.setFvOnScrollListener(this);
                View emptyView = getView().findViewById(R.id.emptyView);
                if (emptyView != null) {
                    recyclerView.setEmptyView(emptyView);
                }
            }
        }
    }

    @Override
    public void onFvRecyclerViewScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (toolbar != null && recyclerView != null) {
            // Only do the scroll effect if the recycler view has items
            if (recyclerView.getAdapter().getItemCount() > 0) {
                // The threshold is checked before this call's dy is added, so the toggle comes one
                // callback late. With the toolbar shown and three dy values of 8, the distance
                // becomes 8, 16, then 24; the fourth callback hides the toolbar and resets the
                // distance to 0.
                if (scrollDistance > 20 && toolbarVisible) {
                    // start animation to hide the toolbar
                    toolbar.animate().translationY(-toolbar.getHeight()).setInterpolator(new AccelerateInterpolator(2));
                    toolbarVisible = false;
                    scrollDistance = 0;
                } else if (scrollDistance < -20 && !toolbarVisible) {
                    // start animation to show the toolbar
                    toolbar.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2));
                    toolbarVisible = true;
                    scrollDistance = 0;
                }


                // Increase the distance
                if (toolbarVisible && dy > 0 || (!toolbarVisible && dy < 0)) {
                    scrollDistance += dy;
                }
            }
        }
    }

    @Override
    public void onFvRecyclerViewScrollChanged(RecyclerView recyclerView, int newState) {
    }

    public FvRecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setFvRecyclerAdapter(FvRecyclerAdapter adapter) {
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    public void setRecyclerManager(RecyclerView.LayoutManager layoutManager) {
        if (recyclerView != null && layoutManager != null){
            recyclerView.setLayoutManager(layoutManager);
        }
    }
}
