package com.obnomex.fanvalley.providers.persistence;

/**
 * errorRes is a string resource id, for example R.string.info_not_valid for a blank name.
 */
public interface AppUser$EditInfoErrorHandler
{
    public void ondInfoEdited(Exception ex, int errorRes);
}
