/*
 * Two enums supply the fixed category and action strings passed to FvAnalytics.trackEvent, each
 * constant mapping to the display text that getName returns.
 */
package com.obnomex.fanvalley.providers.analytics;

/**
 * Has no members; event names come from FvEvents.Action and FvEvents.Category.
 */
public class FvEvents
{

    /**
     * getName returns the constructor text, not the constant name, e.g. TAP gives "Tap".
     */
    public enum Action
    {
        SUBMIT("Submit"),
        DISMISS("Dismiss"),
        TAP("Tap"),
        SHARE("Share"),
        SWIPE("Swipe"),
        LIST("List"),
        COMMENT("Comment");

        private String label = null;

        private Action(String label)
        {
            this.label = label;
        }

        public String getName(){
            return label;
        }
    }

    /**
     * Same pattern: UI gives "UI" and STANDINGS gives "Standings".
     */
    public enum Category
    {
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

        private Category(String label) {
            this.label = label;
        }

        public String getName(){
            return label;
        }
    }
}
