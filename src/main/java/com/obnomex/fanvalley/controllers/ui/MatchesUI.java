/*
 * A single callback that displays a club's matches, passed as one ClubMatches value.
 */
package com.obnomex.fanvalley.controllers.ui;

import com.obnomex.fanvalley.models.ClubMatches;

public interface MatchesUI extends ControllerUI {
    void showMatches(ClubMatches clubMatches);
}
