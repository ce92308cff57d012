package com.obnomex.fanvalley.models;

import com.obnomex.fanvalley.data.FvData;

import java.io.Serializable;

/**
 * The app user's profile as GET /users/me sends it. Read and stored by plain Gson, so the JSON keys
 * are the field names.
 */
public class User extends FvData {

    /**
     * Where the user lives: a city and its country.
     */
    public static class Location implements Serializable {
        public String city;
        public Country country;

        public boolean hasCountry() {
            return country != null;
        }
    }

    public String firstName;
    public String lastName;
    public String profilePhoto;
    public String coverPhoto;
    public String badge;
    public Location location;

    /**
     * First and last name joined by a space, e.g. "Ann Lee"; null when neither is set.
     */
    public String getFullName() {
        String fullName = ((firstName != null ? firstName : "") + " " + (lastName != null ? lastName : "")).trim();
        return (fullName.length() > 0) ? fullName : null;
    }

    public boolean hasLocation() {
        return location != null;
    }

    /**
     * Takes every field the other user has set, e.g. the new photo an upload returns.
     */
    public void update(User other) {
        if (other != null) {
            if (other.id != 0)
                id = other.id;
            if (other.firstName != null)
                firstName = other.firstName;
            if (other.lastName != null)
                lastName = other.lastName;
            if (other.profilePhoto != null)
                profilePhoto = other.profilePhoto;
            if (other.coverPhoto != null)
                coverPhoto = other.coverPhoto;
            if (other.badge != null)
                badge = other.badge;
            if (other.location != null)
                location = other.location;
        }
    }
}
