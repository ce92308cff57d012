/*
 * Main screen callbacks that switch between the start layout, the splash screen and the cards
 * view.
 */
package com.obnomex.fanvalley.controllers.ui;

public interface MainUI extends ControllerUI {
    void showStartLayout();

    void showSplashScreen();

    void showCardsView();
}
