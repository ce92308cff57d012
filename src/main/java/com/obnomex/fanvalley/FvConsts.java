/*
 * Holds an integer version constant and a mutable base URL for web services.
 */
package com.obnomex.fanvalley;

public class FvConsts {
    public static final int VERSION = 3;

    public static String BASE_URL = "https://ws.sportsapp.example";

}
