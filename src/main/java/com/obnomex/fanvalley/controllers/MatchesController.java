/*
 * Loads a club's match list through the club service, as a lazily created singleton, and hands the
 * results to a MatchesCallback holding this controller.
 */
package com.obnomex.fanvalley.controllers;

import com.obnomex.fanvalley.controllers.ui.MatchesUI;
import com.obnomex.fanvalley.rest.FvApiClient;

import unnamed.MatchesCallback;

public class MatchesController extends BaseController<MatchesUI> {
    private static MatchesController instance = null;

    private MatchesController() {
    }

    public static synchronized MatchesController getInstance() {
        if (instance == null) {
            instance = new MatchesController();
        }

        return instance;
    }

    @Override
    public void populateUI() {
        if (uiData != null) {
            // uiData must be an Integer club id; any other type fails the cast.
            int clubId = (int) uiData;
            getClubMatches(clubId, false);
        }
    }

    public void getClubMatches(int clubId, boolean isSilent) {
        // A silent refresh skips the progress indicator; the request is made even when no UI is
        // attached.
        if (ui != null && !isSilent) {
            ui.showCircularProgress(true);
        }
        FvApiClient.getInstance().getClubService().getMatches(clubId, new MatchesCallback(this));
    }
}
