package com.obnomex.fanvalley.controllers.ui;

import com.obnomex.fanvalley.models.Club;

import java.util.ArrayList;

/**
 * Club search page: recommended clubs, plus search results with their page number and the page
 * count.
 */
public interface SearchClubUI extends ListPageUI {
    void showRecommendedClubs(ArrayList<Club> clubs);

    void showSearchResults(ArrayList<Club> clubs, int page, int pages);
}
