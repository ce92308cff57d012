package com.obnomex.fanvalley.providers.analytics;

public enum FvEvents$Category
{
    /**
     * Labels go out as the event category; a changed label reports as a new category.
     */
    CARDS("Cards"),
    HOME("Home"),
    UI("UI"),
    ACCOUNT("Account"),
    POSTS("Posts"),
    MENU("Menu"),
    PROFILE("Profile"),
    MATCHES("Matches"),
    LEAGUES("Leagues"),
    STANDINGS("Standings");

    private String label = null;

    private FvEvents$Category(String label) {
        this.label = label;
    }

    public String getName(){
        return label;
    }
}
