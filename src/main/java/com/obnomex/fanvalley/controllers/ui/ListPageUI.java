/*
 * Adds a bottom progress toggle to ControllerUI for screens that load lists page by page.
 */
package com.obnomex.fanvalley.controllers.ui;

public interface ListPageUI extends ControllerUI {
    void showBottomProgress(boolean show);
}
