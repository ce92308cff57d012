/*
 * Shows standings rows, passed as generic FvData items, under a league name.
 */
package com.obnomex.fanvalley.controllers.ui;

import com.obnomex.fanvalley.data.FvData;

import java.util.ArrayList;

public interface StandingsUI extends ControllerUI {
    void showStandings(ArrayList<FvData> fvData, String leagueName);
}
