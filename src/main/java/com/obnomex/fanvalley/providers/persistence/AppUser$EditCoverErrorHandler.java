package com.obnomex.fanvalley.providers.persistence;

/**
 * Passed by AppUser.editCoverPhoto to EditCoverCallback with the upload.
 */
public interface AppUser$EditCoverErrorHandler
{
    public void onCoverEdited(Exception ex);
}
