/*
 * Extends the scrolling list with page-by-page loading. When a scroll state change finds the last
 * adapter item visible, it calls the subclass's onSeeNextPage once. It then waits until the list
 * moves away from the end before it can ask again. Subclasses keep currentPage, totalPages and
 * isLastPage, and isLastPage stops further requests. A bottom progress bar can be shown while a
 * page loads.
 */
package com.obnomex.fanvalley.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.controllers.ui.ListPageUI;
import com.obnomex.fanvalley.utils.Colors;
import com.obnomex.fanvalley.utils.DebugLog;

import unnamed.HideKeyboardTouchListener;

public abstract class FvRecyclerPageFragment extends FvRecyclerFragment implements ListPageUI {
    public int currentPage = 0;
    public int totalPages = 1;
    public boolean isLastPage = false;

    /**
     * Stops repeated requests while the last item stays in view. It is cleared only by a later
     * state change in which the end is no longer visible.
     */
    private boolean isLoadingNextPage = false;
    private ProgressBar bottomProgressBar = null;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null && getView() != null) {



            // Setup progress bar at bottom
            bottomProgressBar = (ProgressBar) getView().findViewById(R.id.progressPagerLoad);
            if (bottomProgressBar != null) {
                Colors.tintIndeterminateProgressBar(bottomProgressBar, getResources().getColor(R.color.indeterminateProgress));
            }
            if (getRecyclerView() != null) {
                getRecyclerView().setOnTouchListener(new HideKeyboardTouchListener(this));
            }
            currentPage = 0;
        }
    }

    @Override
    public void onFvRecyclerViewScrollChanged(RecyclerView recyclerView, int newState) {
        super.onFvRecyclerViewScrollChanged(recyclerView, newState);
        // The cast requires the list to use a LinearLayoutManager or a subclass of it.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        int pos = layoutManager.findLastVisibleItemPosition();
        DebugLog.printDebugMessage("PAGE_LIST", "Visible page = " + currentPage);
        // Detect the last item and start to search next page data
        if (recyclerView.getAdapter().getItemCount() > 0 && pos == recyclerView.getAdapter().getItemCount() - 1) {
            if (!isLoadingNextPage && !isLastPage) {
                isLoadingNextPage = true;
                onSeeNextPage();
            }
        } else if (isLoadingNextPage) {
            isLoadingNextPage = false;
        }
    }

    @Override
    public void showBottomProgress(boolean show) {
        if (bottomProgressBar != null){
            if (show) {
                bottomProgressBar.setVisibility(View.VISIBLE);
            } else{
                bottomProgressBar.setVisibility(View.GONE);
            }
        }
    }

    public abstract void onSeeNextPage();
}
