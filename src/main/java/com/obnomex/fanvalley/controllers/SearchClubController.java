/*
 * Lists recommended clubs and searches clubs by query, as a lazily created singleton using the
 * club service. populateUI loads the recommendations. searchClub treats index 0 as a fresh search
 * shown with the circular progress, and later indices as further pages shown with the bottom
 * progress.
 */
package com.obnomex.fanvalley.controllers;

import com.obnomex.fanvalley.controllers.ui.SearchClubUI;
import com.obnomex.fanvalley.rest.FvApiClient;

import unnamed.RecommendedClubsCallback;
import unnamed.SearchClubsCallback;

public class SearchClubController extends BaseListController<SearchClubUI> {

    private static SearchClubController instance = null;

    private SearchClubController() {
    }

    public static synchronized SearchClubController getInstance() {
        if (instance == null) {
            instance = new SearchClubController();
        }

        return instance;
    }

    @Override
    public void populateUI() {
        getRecommendedClubs();
    }

    public void getRecommendedClubs() {
        if (ui != null) {
            ui.showCircularProgress(true);
        }
        FvApiClient.getInstance().getClubService().getRecommended(new RecommendedClubsCallback(this));
    }

    public void searchClub(String query, int index) {
        // Unlike getRecommendedClubs, no search request is sent when no UI is attached.
        if (ui != null) {
            if (index == 0) {
                ui.showCircularProgress(true);
            } else {
                ui.showBottomProgress(true);
            }
            FvApiClient.getInstance().getClubService().searchClubs(query, index, new SearchClubsCallback(this));
        }
    }
}
