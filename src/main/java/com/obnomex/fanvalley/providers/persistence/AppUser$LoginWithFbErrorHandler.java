package com.obnomex.fanvalley.providers.persistence;

/**
 * Passed by AppUser.loginWithFacebook to LoginWithFbCallback, but only for a non-null token.
 */
public interface AppUser$LoginWithFbErrorHandler
{
    public void onLogintWithFB(Exception ex);
}
