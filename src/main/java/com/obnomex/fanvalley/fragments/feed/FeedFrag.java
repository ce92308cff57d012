/*
 * Runs the home feed: a paged list of posts for one selected club, a right-hand drawer hosting
 * FeedFilterFrag, and a toolbar menu item tied to available cards. FeedController drives the
 * content. It is attached in onResume and detached in onPause, and it calls setSelectedClub and
 * showPosts. onSeeNextPage asks it for the next page. When the drawer reports a club through
 * onClubSelected, the feed requests that club's first page, saves the drawer index and closes the
 * drawer. refreshCards fetches available cards and posts cardsRefreshTask 30 seconds later, and
 * onPause removes any pending post. The static accessors let the outside listener classes read and
 * change this fragment's state.
 */
package com.obnomex.fanvalley.fragments.feed;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.obnomex.fanvalley.MainActivity;
import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.controllers.FeedController;
import com.obnomex.fanvalley.controllers.ui.FeedUI;
import com.obnomex.fanvalley.fragments.FvRecyclerPageFragment;
import com.obnomex.fanvalley.fragments.PostDetailsFrag;
import com.obnomex.fanvalley.fragments.match.MatchPostDetailFrag;
import com.obnomex.fanvalley.images.Utils;
import com.obnomex.fanvalley.models.Club;
import com.obnomex.fanvalley.models.posts.Post;
import com.obnomex.fanvalley.models.posts.SlotPost;
import com.obnomex.fanvalley.providers.analytics.FvAnalytics;
import com.obnomex.fanvalley.providers.analytics.FvEvents;
import com.obnomex.fanvalley.providers.analytics.FvScreen;
import com.obnomex.fanvalley.providers.persistence.StoredApp;
import com.obnomex.fanvalley.rest.FvApiClient;
import com.obnomex.fanvalley.views.recycler.FvItemDecoration;
import com.obnomex.fanvalley.views.recycler.adapter.FvRecyclerAdapter;
import com.obnomex.fanvalley.views.recycler.adapter.PostsAdapter;
import com.obnomex.fanvalley.views.recycler.adapter.holders.FvRecyclerHolder;

import java.util.ArrayList;

import unnamed.AvailableCardsCallback;
import unnamed.FeedDrawerListener;
import unnamed.FeedMenuClickListener;
import unnamed.FeedRefreshRunnable;

public class FeedFrag extends FvRecyclerPageFragment
        implements FeedUI, FvRecyclerAdapter.OnItemClickListener {

    /**
     * A Handler built with no arguments binds to the looper of the thread that constructs the
     * fragment.
     */
    private final Handler handler = new Handler();

    private PostsAdapter postsAdapter;
    /**
     * This runnable holds this fragment. refreshCards posts it, and onPause removes it.
     */
    private final Runnable cardsRefreshTask = new FeedRefreshRunnable(this);
    /**
     * Null until the toolbar menu is inflated. refreshCards does nothing while it is null, so card
     * fetching needs this item to exist.
     */
    private MenuItem filterMenuItem = null;
    /**
     * 0 means no club has been chosen. onSeeNextPage requests pages only when this is above 0.
     */
    private int selectedClubId = 0;
    private DrawerLayout drawerLayout = null;
    /**
     * Set by onAddClubs. The outside listeners read and clear it through the static accessors.
     */
    private boolean addClubsRequested = false;

    public static FeedFrag newInstance() {
        return new FeedFrag();
    }

    // Static accessors for the menu, drawer and refresh listeners outside this class.
    public static MenuItem getFilterMenuItem(FeedFrag instance) {
        return instance.filterMenuItem;
    }

    public static DrawerLayout getDrawerLayout(FeedFrag instance) {
        return instance.drawerLayout;
    }

    public static int getSelectedClubId(FeedFrag instance) {
        return instance.selectedClubId;
    }

    public static boolean isAddClubsRequested(FeedFrag instance) {
        return instance.addClubsRequested;
    }

    public static void setAddClubsRequested(FeedFrag instance, boolean requested) {
        instance.addClubsRequested = requested;
    }

    public static void refreshCardsOf(FeedFrag instance) {
        instance.refreshCards();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_feed, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null && getView() != null) {

            //Initialize the toolbar
            if (toolbar != null) {
                // Initialize the toolbar Menu
                toolbar.inflateMenu(R.menu.menu_feed);
                if (toolbar.getMenu() != null) {
                    // The item is looked up by the feedMenuCards id from menu_feed.
                    filterMenuItem = toolbar.getMenu().findItem(R.id.feedMenuCards);
                }
                toolbar.setOnMenuItemClickListener(new FeedMenuClickListener(this));
            }

            // Initialize the Drawer Layout
            drawerLayout = (DrawerLayout) getView().findViewById(R.id.drawer_layout);
            if (drawerLayout != null) {
                // The drawer listener receives this fragment.
                drawerLayout.setDrawerListener(new FeedDrawerListener(this));
            }

            // Initialize the recycler view manager
            if (getRecyclerView() != null) {
                setRecyclerManager(new LinearLayoutManager(getRecyclerView().getContext()));
                // Posts are separated by 15dp.
                getRecyclerView().addItemDecoration(new FvItemDecoration(Utils.dpToPx(getResources(),15)));
                postsAdapter = new PostsAdapter();
                if (postsAdapter != null) {
                    postsAdapter.setFvOnItemClickListener(this);
                    setFvRecyclerAdapter(postsAdapter);
                }
            }
        }
    }

    @Override
    public void onRecyclerItemClick(FvRecyclerHolder fvHolder, int position) {
        // Negative positions are ignored.
        if (postsAdapter != null && position >= 0) {
            Post p = postsAdapter.getItem(position);
            if (p != null) {
                // Posts with the MATCH subtype are cast to SlotPost for the match detail screen,
                // so every MATCH post must be a SlotPost.
                if (p.getSubtype() == Post.SUB_TYPE.MATCH) {
                    ((MainActivity) getActivity()).addFragment(MatchPostDetailFrag.newInstance((SlotPost) p));
                } else {
                    ((MainActivity) getActivity()).addFragment(PostDetailsFrag.newInstance(p));
                }
                // The tap event carries the post id.
                FvAnalytics.getInstance().trackEvent(FvEvents.Category.POSTS, FvEvents.Action.TAP, null, p.id);
            }
        }
    }

    @Override
    public void onSeeNextPage() {
        // Pages are numbered from 0. After page 2 is shown, this requests page 3.
        if (selectedClubId > 0) {
            FeedController.getInstance().getPostsPage(selectedClubId, currentPage + 1, false, false);
        }
    }

    @Override
    public void setSelectedClub(Club club, int clickedPosition) {
        if (club != null) {
            // Both the id and the title switch to the given club.
            selectedClubId = club.id;
            if (toolbar != null) {
                toolbar.setTitle(club.name);
            }
            FragmentManager fManager = getChildFragmentManager();
            FragmentTransaction fTransaction = fManager.beginTransaction();
            // A new filter fragment is built with the clicked position so the drawer highlights
            // that club's row.
            fTransaction.replace(R.id.feedFilterDrawer, FeedFilterFrag.newInstance(clickedPosition));
            // commitAllowingStateLoss lets the commit go through even after the state has been
            // saved. executePendingTransactions then runs it at once instead of later.
            fTransaction.commitAllowingStateLoss();
            fManager.executePendingTransactions();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Rebinding the existing rows refreshes them when the feed is shown again, if there are
        // any posts.
        if (!hidden && postsAdapter != null && !postsAdapter.isEmpty()) {
            postsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        FvAnalytics.getInstance().trackScreen(FvScreen.HOME);
    }

    @Override
    public void onResume() {
        super.onResume();
        FeedController.getInstance().attachUi(this);
        // The controller is attached before the card refresh starts its cycle.
        refreshCards();
    }

    @Override
    public void onPause() {
        FeedController.getInstance().detachUi();
        // Removing the pending task stops the 30-second refresh from running while paused. The
        // next onResume starts it again.
        if (handler != null) {
            handler.removeCallbacks(cardsRefreshTask);
        }
        super.onPause();
    }

    @Override
    public boolean onBackPressed() {
        boolean backHandled;
        // An open right drawer takes the back press and closes. Only otherwise does the press go
        // to the base class.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawers();
            backHandled = true;
        } else {
            backHandled = super.onBackPressed();
        }
        return backHandled;
    }

    @Override
    public void showPosts(ArrayList<Post> posts, int page, int totalPages, boolean isUpdatePage) {
        if (postsAdapter != null) {
            // Page 0 replaces the list, while any later page is appended. isUpdatePage also
            // scrolls back to the top.
            if (page == 0) {
                postsAdapter.clear();
            }
            postsAdapter.addAll(posts);
            if (isUpdatePage)
                getRecyclerView().smoothScrollToPosition(0);
        }
        // The paging state is updated even when the adapter is null.
        currentPage = page;
        this.totalPages = totalPages;
        // With totalPages 3, page 2 is the last page.
        isLastPage = currentPage == totalPages - 1;
    }

    public void onClubSelected(int clickedPosition, Club club) {
        if (club != null && drawerLayout != null) {
            selectedClubId = club.id;
            drawerLayout.closeDrawers();
            // This is a fresh first-page request for the chosen club.
            FeedController.getInstance().getPostsPage(club.id, 0, false, true);
            // The saved value is the drawer row position, not the club id.
            StoredApp.getInstance().saveAppIntValue("FAN_ZONE_FILTER_INDEX", clickedPosition);
            if (toolbar != null) {
                toolbar.setTitle(club.name);
            }
            FvAnalytics.getInstance().trackEvent(FvEvents.Category.POSTS, FvEvents.Action.LIST, null, club.id);
        }
    }

    private void refreshCards() {
        if (filterMenuItem != null) {
            FvApiClient.getInstance().getUserService().getAvailableCards(new AvailableCardsCallback(this));
            // 30000 ms is 30 seconds.
            handler.postDelayed(cardsRefreshTask, 30000L);
        }
    }

    public void onAddClubs() {
        if (getActivity() != null) {
            if (drawerLayout != null) {
                drawerLayout.closeDrawers();
            }
            // The flag is set only while attached to an activity, and the drawer is closed first.
            addClubsRequested = true;
        }
    }

    public void closeFilter() {
        if(drawerLayout != null) {
            drawerLayout.closeDrawers();
        }
    }
}
