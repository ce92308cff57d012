package com.obnomex.fanvalley.providers.persistence;

/**
 * Passed by AppUser.followClub to ClubFollowCallback along with the club.
 */
public interface AppUser$ClubFollowErrorHandler
{
    public void onClubFollowed(Exception ex);
}
