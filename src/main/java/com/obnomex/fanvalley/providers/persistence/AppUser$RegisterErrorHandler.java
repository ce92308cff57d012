package com.obnomex.fanvalley.providers.persistence;

/**
 * Passed by AppUser.register to RegisterCallback together with the AppUser.
 */
public interface AppUser$RegisterErrorHandler
{
    public void onUserRegisted(Exception ex);
}
