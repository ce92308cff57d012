package com.obnomex.fanvalley.providers.persistence;

/**
 * Passed by AppUser.updateInfo to UpdateInfoCallback together with the AppUser.
 */
public interface AppUser$UpdateInfoErrorHandler
{
    public void onUpdatedInfo(Exception ex);
}
