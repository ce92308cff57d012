/*
 * Adds the paging header names to BaseController. When a failure is shown as a snackbar, it also
 * hides the bottom progress used for later pages, not only the circular one.
 */
package com.obnomex.fanvalley.controllers;

import com.obnomex.fanvalley.controllers.ui.ListPageUI;

public abstract class BaseListController<T extends ListPageUI> extends BaseController<T> {
    @SuppressWarnings("WeakerAccess")
    protected static final String PAGE_HEADER = "X-Fanvalley-Page";
    @SuppressWarnings("WeakerAccess")
    protected static final String PAGES_HEADER = "X-Fanvalley-Pages";

    @Override
    public void handleFailsWithSnackBar(Exception e) {
        super.handleFailsWithSnackBar(e);
        if (ui != null) {
            ui.showBottomProgress(false);
        }
    }
}
