/*
 * User profile callbacks that fill in the user data, the point values and the statistics, each
 * from its own model.
 */
package com.obnomex.fanvalley.controllers.ui;

import com.obnomex.fanvalley.models.Points;
import com.obnomex.fanvalley.models.Statistics;
import com.obnomex.fanvalley.models.User;

public interface UserUI extends ControllerUI {
    void setUserData(User user);

    void setPointValues(Points points);

    void setUserStatistics(Statistics statistics);
}
