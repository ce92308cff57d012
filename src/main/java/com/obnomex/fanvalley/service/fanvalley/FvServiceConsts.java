/*
 * Integer constants for the service layer: page size, socket timeouts in milliseconds, and the int
 * tags passed to FanValleyHttpTask to identify requests.
 */
package com.obnomex.fanvalley.service.fanvalley;

public class FvServiceConsts {

    public static final int MAX_RESULTS_PAGE = 20;
    /**
     * 60 * 1000 = 60000 ms (one minute). SO_TIMEOUT is 5 * 60 * 1000 = 300000 ms (five minutes).
     */
    public static final int CONNECTION_TIMEOUT = 60 * 1000;
    public static final int SO_TIMEOUT = 5 * 60 * 1000;

    /**
     * These are negative, so they cannot collide with the non-negative type codes below.
     */
    public static final int DETAIL_REQUEST_ID = -3;
    public static final int PAGE_REQUEST_ID = -2;

    public static final int REGISTER = 0;
    public static final int CIRCLES = 19;
    public static final int ZONES_AREA = 21;
    public static final int MATCH_LIVE = 22;
    public static final int FV_USERS = 24;
    public static final int CLUB_STANDING = 25;
    public static final int USER_PREDICTIONS = 29;

    public static final int SAVE_IMAGE = 30;

    public static final int FAN_CLUB_FANS = 14;
    public static final int READ_NOTIFICATION = 8;
    public static final int NOTIFICATIONS_COUNT = 7;
}
