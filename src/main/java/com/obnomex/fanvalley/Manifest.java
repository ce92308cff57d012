package com.obnomex.fanvalley;

/**
 * Wrapper class that exposes the Manifest attributes
 * from the application as constants.
 */
public final class Manifest {
    /**
     * The requested Manifest.permission constants
     */
    public static final class permission {
        /**
         * Permission to receive Google Cloud Messaging messages
         */
        public static final String C2D_MESSAGE="com.obnomex.fanvalley.permission.C2D_MESSAGE";
    }
}
