/*
 * Club fans page callbacks: show a list of fans with the total count, refresh one fan's status, or
 * show a single fan.
 */
package com.obnomex.fanvalley.controllers.ui;

import com.obnomex.fanvalley.data.FvData;
import com.obnomex.fanvalley.data.user.FvUser;

import java.util.ArrayList;

public interface ClubFansUI extends ListPageUI {
    void showClubFans(ArrayList<FvData> fans, int total);

    void updateUserStatus(FvUser fan);

    void showFan(FvUser fan);
}
