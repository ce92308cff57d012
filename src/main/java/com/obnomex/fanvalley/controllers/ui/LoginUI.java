/*
 * Login screen callbacks: show the user's name and photo URL, then report whether login succeeded.
 */
package com.obnomex.fanvalley.controllers.ui;

public interface LoginUI extends ControllerUI {
    void showUserName(String name);

    void showUserPhoto(String imgUrl);

    void onFvLoginFinish(boolean result);
}
