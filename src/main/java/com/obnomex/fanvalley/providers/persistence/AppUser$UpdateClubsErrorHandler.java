package com.obnomex.fanvalley.providers.persistence;

/**
 * Passed by AppUser.updateClubs to UpdateClubsCallback together with the AppUser.
 */
public interface AppUser$UpdateClubsErrorHandler
{
    public void onUpdatedClubs(Exception ex);
}
