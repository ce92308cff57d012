/*
 * Loads a club's standings through FanValleyService, as a lazily created singleton, and delivers
 * them to a StandingsTaskListener holding this controller.
 */
package com.obnomex.fanvalley.controllers;

import com.obnomex.fanvalley.controllers.ui.StandingsUI;
import com.obnomex.fanvalley.service.fanvalley.FanValleyService;

import unnamed.StandingsTaskListener;

public class StandingsController extends BaseController<StandingsUI> {

    private static StandingsController instance = null;

    private StandingsController() {
    }

    public static synchronized StandingsController getInstance() {
        if (instance == null) {
            instance = new StandingsController();
        }

        return instance;
    }

    @Override
    public void populateUI() {
        // uiData must be an Integer; it is passed on as the club id.
        if (uiData != null) {
            int clubId = (int) uiData;
            // The first load is not silent, so the circular progress is shown.
            getClubStandings(clubId, false);
        }
    }

    public void getClubStandings(int clubId, boolean isSilent) {
        // A silent refresh keeps the progress hidden; the request goes out even when no UI is
        // attached.
        if (ui != null && !isSilent) {
            ui.showCircularProgress(true);
        }
        FanValleyService.getClubStanding(new StandingsTaskListener(this), clubId);
    }
}
