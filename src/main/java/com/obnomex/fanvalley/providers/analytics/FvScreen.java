/*
 * Lists the screens reported through FvAnalytics.trackScreen; getName returns the text sent as the
 * screen name, e.g. CLUB_MANAGER gives "Club Manager".
 */
package com.obnomex.fanvalley.providers.analytics;

public enum FvScreen {

    HOME("Home"),
    SETTINGS("Settings"),
    CLUB_MANAGER("Club Manager"),
    CLUB_PICKER("Club Picker"),
    PROFILE("Profile"),
    CARDS("Cards"),
    CARD_DESCRIPTION("Card Description"),
    MATCHES("Matches"),
    LEAGUES("Leagues"),
    STANDINGS("Standings"),
    POST("Post"),
    WEB_VIEW("Web View");

    private String label = null;

    private FvScreen(String label)
    {
        this.label = label;
    }

    public String getName(){
            return label;
        }
}
