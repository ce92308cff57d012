package com.obnomex.fanvalley.providers.persistence;

/**
 * Passed by AppUser.unFollowClub to ClubUnFollowCallback along with the club.
 */
public interface AppUser$ClubUnFollowErrorHandler
{
    public void onClubUnFollowed(Exception ex);
}
