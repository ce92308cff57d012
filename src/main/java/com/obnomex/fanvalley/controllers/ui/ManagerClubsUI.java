/*
 * Shows the user's clubs, and reports the result of an unfollow together with its list position
 * and club id.
 */
package com.obnomex.fanvalley.controllers.ui;

import com.obnomex.fanvalley.models.Club;

import java.util.ArrayList;

public interface ManagerClubsUI extends ControllerUI{
    void showUserClubs(ArrayList<Club> clubsList);

    void onUnfollowClubFinish(int position, int clubId, boolean success);
}
