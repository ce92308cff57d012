/*
 * Splash screen callbacks: prompt the user to follow a club, and report the integer result of
 * loading app user data.
 */
package com.obnomex.fanvalley.controllers.ui;

public interface SplashUI extends ControllerUI {

    void showFollowClubDialog();

    void onAppUserDataFinish(int result);
}
