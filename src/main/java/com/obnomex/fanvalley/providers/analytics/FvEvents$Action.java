package com.obnomex.fanvalley.providers.analytics;

public enum FvEvents$Action
{
    /**
     * Each label is the action text sent to analytics, so renaming one changes reports.
     */
    SUBMIT("Submit"),
    DISMISS("Dismiss"),
    TAP("Tap"),
    SHARE("Share"),
    SWIPE("Swipe"),
    LIST("List"),
    COMMENT("Comment");

    private String label = null;

    private FvEvents$Action(String label)
    {
        this.label = label;
    }

    public String getName(){
        return label;
    }
}
