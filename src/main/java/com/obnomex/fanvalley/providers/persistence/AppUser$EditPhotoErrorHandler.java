package com.obnomex.fanvalley.providers.persistence;

/**
 * Passed by AppUser.editProfilePhoto to EditPhotoCallback with the upload.
 */
public interface AppUser$EditPhotoErrorHandler
{
    public void onPhotoEdited(Exception ex);
}
