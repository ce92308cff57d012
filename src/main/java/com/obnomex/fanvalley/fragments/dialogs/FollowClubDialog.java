/*
 * Lets the user search for a club in a paged list, pick one row and follow it, with a cancel
 * button and an optional sign-in button reporting back through FollowClubDialogHandler. The typed
 * query goes through the SearchView listener, and a ClubSearchRunnable is run once when the
 * activity is created. The dialog registers with SearchClubController between onActivityCreated
 * and onDestroyView and implements the SearchClubUI methods that fill the adapter and update the
 * paging fields. Reaching the last row asks the controller for the next page, selecting a row
 * enables Follow, and onPositiveAction hands the selected club to AppUser.
 */
package com.obnomex.fanvalley.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ProgressBar;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.controllers.SearchClubController;
import com.obnomex.fanvalley.controllers.ui.SearchClubUI;
import com.obnomex.fanvalley.images.FvImages;
import com.obnomex.fanvalley.models.Club;
import com.obnomex.fanvalley.providers.analytics.FvAnalytics;
import com.obnomex.fanvalley.providers.analytics.FvScreen;
import com.obnomex.fanvalley.providers.persistence.AppUser;
import com.obnomex.fanvalley.utils.Colors;
import com.obnomex.fanvalley.views.recycler.FvRecyclerView;
import com.obnomex.fanvalley.views.recycler.FvRecyclerView.OnScrollListener;
import com.obnomex.fanvalley.views.recycler.adapter.FvRecyclerAdapter.OnItemClickListener;
import com.obnomex.fanvalley.views.recycler.adapter.SearchClubsAdapter;
import com.obnomex.fanvalley.views.recycler.adapter.holders.FvRecyclerHolder;

import java.util.ArrayList;

import unnamed.ClubFollowResultHandler;
import unnamed.ClubSearchQueryListener;
import unnamed.ClubSearchRunnable;
import unnamed.FollowClubPositiveClickListener;
import unnamed.FollowClubLongClickListener;
import unnamed.FollowClubNoOpClickListener;
import unnamed.FollowClubNeutralClickListener;
import unnamed.FollowClubTouchListener;

/**
 * A simple {@link FvDialog} subclass. Use the {@link FollowClubDialog#newInstance} factory
 * method to create an instance of this fragment.
 */
public class FollowClubDialog extends FvDialog implements SearchClubUI, OnScrollListener, OnItemClickListener {
    /*
    member data
     */
    private FvRecyclerView recyclerView;
    /**
     * Created in onCreateDialog and emptied in onDestroyView; every position read through getItem
     * is cast to Club.
     */
    private SearchClubsAdapter adapter;

    //paging
    protected int currentPage = 0;

    /**
     * Paging state written by showSearchResults: currentPage is the zero-based index of the newest
     * loaded page and totalPages the page count reported with it.
     */
    protected int totalPages = 1;

    /**
     * True once the newest page is the final one, or after showRecommendedClubs; while true,
     * reaching the end of the list requests nothing more.
     */
    protected boolean isLastPage = false;

    /**
     * Public so a caller can preset it before the dialog appears; onActivityCreated copies it into
     * the SearchView, load-more requests reuse it, and onDestroyView resets it to null.
     */
    public String searchQuery = null;

    /**
     * May be null, in which case cancel and sign-in only dismiss the dialog.
     */
    public FollowClubDialogHandler clubHandler = null;

    //search
    private Handler uiHandler = null;

    /**
     * The handler and runnable exist only from onActivityCreated to onDestroyView; getHandler and
     * getSearchRunnable return null outside that window.
     */
    private Runnable searchRunnable = null;
    /**
     * Only read and written through isSearching and setSearching.
     */
    private boolean searching = false;

    /**
     * Stops repeated load-more requests while the last row stays visible; it is re-armed only when
     * the last row scrolls out of view.
     */
    private boolean loadingMore = false;

    //ui
    private SearchView searchView = null;
    private ProgressBar progressBar = null;

    /**
     * Applied to the neutral button in onStart.
     */
    private boolean neutralVisible = false;

    /*
    public
     */
    public static FollowClubDialog newInstance(boolean cancelable, boolean neutralVisible, FollowClubDialogHandler clubHandler) {
        final FollowClubDialog dialog = new FollowClubDialog();

        // Settings go into fields, not fragment arguments, so they exist only on this instance.
        dialog.clubHandler = clubHandler;
        dialog.setCancelable(cancelable);
        dialog.neutralVisible = neutralVisible;

        return dialog;
    }

    /*
    Override
     */

    @Override
    @NonNull
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Inflated with no parent because AlertDialog attaches the view itself through setView.
        final View view = getActivity().getLayoutInflater().inflate(R.layout.follow_a_club_layout, null);
        if (view != null) {

            //search view
            searchView = (SearchView) view.findViewById(R.id.searchView);

            recyclerView = (FvRecyclerView) view.findViewById(R.id.recyclerview_clubs);
            if (recyclerView != null) {
                //setup
                recyclerView.setRowMode(FvRecyclerView.RowMode.SINGLE_SELECTION);

                //empty view
                recyclerView.setEmptyView(view.findViewById(R.id.recyclerview_empty));

                //layout manager
                final LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
                recyclerView.setLayoutManager(layoutManager);
                // Scroll-state changes drive image pausing and load-more in
                // onFvRecyclerViewScrollChanged.
                recyclerView.setFvOnScrollListener(this);

                recyclerView.setOnTouchListener(new FollowClubTouchListener(this));

                //adapter
                adapter = new SearchClubsAdapter();
                if (adapter != null) {
                    // Row clicks arrive in onRecyclerItemClick.
                    adapter.setFvOnItemClickListener(this);
                    recyclerView.setAdapter(adapter);
                }
            }

            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            if (progressBar != null) {
                Colors.tintIndeterminateProgressBar(progressBar, getResources().getColor(R.color.running));
            }
        }

        // FvDialog.onStart later replaces each button's click listener, so taps are handled
        // through onPositiveAction and its siblings, and each dismissing path calls dismiss()
        // itself.
        return new AlertDialog.Builder(getActivity())
                .setView(view)
                .setNeutralButton(R.string.sign_in, new FollowClubNeutralClickListener(this))
                .setPositiveButton(R.string.follow, new FollowClubPositiveClickListener(this))
                .setNegativeButton(R.string.cancel, new FollowClubNoOpClickListener(this))
                .create();
    }


    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        // super runs first because FvDialog creates dialogToolbar there.
        super.onActivityCreated(savedInstanceState);

        //searchView
        if (searchView != null) {
            searchView.setOnLongClickListener(new FollowClubLongClickListener(this));

            searchView.setOnQueryTextListener(new ClubSearchQueryListener(this));

            if (searchQuery != null) {
                // Passing false restores the preset text without submitting it.
                searchView.setQuery(searchQuery, false);
            }
        }

        //search runnable
        uiHandler = new Handler();

        // new Handler() binds to the calling thread's Looper, here the main thread.
        if (uiHandler != null) {
            searchRunnable = new ClubSearchRunnable(this);
            // run() executes the runnable right away on this thread instead of posting it.
            searchRunnable.run();
        }

        //attach ui to controller
        SearchClubController.getInstance().attachUi(this);
    }

    @Override
    public void onStart() {
        // super.onStart shows the dialog and fetches the buttons, so positiveButton can only be
        // used after it.
        super.onStart();

        //buttons
        if (positiveButton != null && recyclerView != null) {
            // A negative selected row means nothing is picked, so Follow starts disabled until a
            // row is chosen.
            if (recyclerView.getSelectedRow() >= 0) {
                positiveButton.setEnabled(true);
            } else {
                positiveButton.setEnabled(false);
            }
        }

        if (neutralButton != null) {
            // GONE rather than INVISIBLE, so the hidden button takes no space.
            neutralButton.setVisibility(neutralVisible ? View.VISIBLE : View.GONE);
        }

        //title
        if (dialogToolbar != null) {
            dialogToolbar.setTitle(R.string.whats_your_favorite_club);
        }

        //analytics
        FvAnalytics.getInstance().trackScreen(FvScreen.CLUB_PICKER);
    }

    @Override
    public void onDestroyView() {
        //search
        if (uiHandler != null) {
            // Removes pending callbacks and messages with searchRunnable as token, then nulls both
            // so the static accessors return null once the view is gone.
            uiHandler.removeCallbacksAndMessages(searchRunnable);
            uiHandler = null;
            searchRunnable = null;
        }

        //reset adapter
        if (adapter != null) {
            adapter.clear();
        }

        //reset query
        searchQuery = null;

        //detach ui from controller
        SearchClubController.getInstance().detachUi();

        // super runs last, after this dialog has detached from the controller.
        super.onDestroyView();
    }

    /**
     * Get the search handler
     *
     * @param dialog
     *  dialog caller
     * @return
     *  handler
     */
    public static Handler getHandler(final FollowClubDialog dialog) {
        return dialog.uiHandler;
    }

    /**
     * Setter
     *
     * @param dialog
     *  caller
     * @param searching
     *  search flag
     * @return
     *  search flag
     */
    public static boolean setSearching(final FollowClubDialog dialog, final boolean searching) {
        dialog.searching = searching;
        // Returns the stored value so a caller can set and test in one expression.
        return dialog.searching;
    }

    /**
     * Get the search runnable
     *
     * @param dialog
     *  caller
     * @return
     *  the runbable
     */
    public static Runnable getSearchRunnable(final FollowClubDialog dialog) {
        return dialog.searchRunnable;
    }

    /**
     * Check if a search request is running
     *
     * @param dialog
     *  caller
     * @return
     *  true if a search is running
     */
    public static boolean isSearching(final FollowClubDialog dialog) {
        return dialog.searching;
    }

    /**
     * Get recycler view
     *
     * @param dialog
     *  caller
     * @return
     *  recycler view
     */
    public static FvRecyclerView getRecyclerView(final FollowClubDialog dialog) {
        return dialog.recyclerView;
    }

    /*
    Inherit listeners
     */

    @Override
    public void onRecyclerItemClick(final FvRecyclerHolder recyclerHolder, final int position) {
        if (adapter != null && recyclerHolder != null) {
            //check club status
            final Club club = (Club) adapter.getItem(position);
            // Clubs already followed cannot be selected; clicking one leaves the selection and the
            // Follow button unchanged.
            if (club.status != Club.STATUS.FOLLOWED) {
                //notify recycler about the new selection
                recyclerView.setSelectedRow(position);
                updatePositiveButton();
            }
        }
    }

    /**
     * Left empty; only scroll-state changes matter here.
     */
    @Override
    public void onFvRecyclerViewScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    /*
    Override listeners
     */

    @Override
    public void onFvRecyclerViewScrollChanged(RecyclerView recyclerView, int scrollState) {
        //pause images while scrolling
        switch (scrollState) {
            // Image loading pauses while the list moves and resumes once it comes to rest.
            case RecyclerView.SCROLL_STATE_SETTLING:
                //settling
                FvImages.pause();
                break;

            case RecyclerView.SCROLL_STATE_DRAGGING:
                //dragging
                FvImages.pause();
                break;

            case RecyclerView.SCROLL_STATE_IDLE:
                //idle
                FvImages.resume();
                break;
        }

        //detect end of scroll
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Fires when the last item is visible. An empty list has no last item.
        if (recyclerView.getAdapter().getItemCount() > 0 && layoutManager.findLastVisibleItemPosition() == recyclerView.getAdapter().getItemCount() - 1) {
            //last visible
            if (!loadingMore && !isLastPage) {
                //load more
                loadingMore = true;
                // Example: after page 1 of 4 has loaded, reaching the last row asks for page 2
                // with the same searchQuery, and no further request goes out until the last row
                // leaves and re-enters view.
                SearchClubController.getInstance().searchClub(searchQuery, currentPage + 1);

            }
        } else {
            //not last item
            if (loadingMore) {
                // Re-arms load-more once the last item is no longer visible.
                loadingMore = false;
            }
        }
    }

    @Override
    public void onPositiveAction() {
        // Does nothing unless a row is selected; the dialog stays open here and
        // ClubFollowResultHandler receives the outcome together with the chosen club.
        if (adapter != null && recyclerView != null && recyclerView.getSelectedRow() >= 0) {
            //determine selected club
            final Club club = (Club) adapter.getItem(recyclerView.getSelectedRow());

            //follow selected club
            AppUser.getInstance().followClub(club, new ClubFollowResultHandler(this, club));
        }
    }

    @Override
    public void onNegativeAction() {
        //notify handler
        if (clubHandler != null) {
            // The handler is told before the dialog is dismissed.
            clubHandler.onCanceled();
        }

        dismiss();
    }

    @Override
    public void onNeutralAction() {
        //notify handler
        if (clubHandler != null) {
            clubHandler.onSignIn();
        }
        //dismiss
        dismiss();
    }



    /*
    CLUB Listeners
     */

    @Override
    public void showRecommendedClubs(ArrayList<Club> clubs) {
        // Recommendations count as a single page, so isLastPage is set even when there is no
        // adapter and scrolling requests nothing more.
        isLastPage = true;

        if (adapter != null) {
            adapter.clear();
            adapter.addAll(clubs);

            //reset paging
            currentPage = 0;

            // Replacing the rows can change what is selected, so the Follow button is re-checked.
            updatePositiveButton();
        }
    }

    @Override
    public void showSearchResults(ArrayList<Club> clubs, int page, int pages) {
        if (adapter != null) {
            // Page 0 replaces the list; later pages are appended after the rows already shown.
            if (page == 0) {
                adapter.clear();
            }

            adapter.addAll(clubs);

            updatePositiveButton();
        }

        currentPage = page;
        totalPages = pages;
        // Pages are zero-based: page 2 with pages 3 gives 2 == 3 - 1, so isLastPage becomes true
        // and load-more stops; these fields update even without an adapter.
        isLastPage = (currentPage == (totalPages - 1));
    }

    @Override
    public void showCircularProgress(boolean show) {
        // The inherited version does nothing; this dialog toggles its own progress bar.
        super.showCircularProgress(show);

        if (progressBar != null) {
            progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Left empty; this dialog shows no bottom progress.
     */
    @Override
    public void showBottomProgress(boolean show) {}

    /*
    Private
     */

    private void updatePositiveButton() {
        if (positiveButton != null && recyclerView != null) {
            // Follow is enabled exactly when a row is selected.
            positiveButton.setEnabled(recyclerView.getSelectedRow() >= 0);
        }
    }

    /**
     * Dialog result handler
     */
    public interface FollowClubDialogHandler {
        /**
         * Called when dialog is cancelled
         */
        public void onCanceled();

        /**
         * Called when a club has been followed
         *
         * @param club
         *  selected club
         */
        public void onClubFollowed(final Club club);

        /**
         * Called when user clicked sign in
         */
        public void onSignIn();
    }
}
