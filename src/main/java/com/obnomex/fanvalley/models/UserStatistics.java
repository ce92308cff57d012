package com.obnomex.fanvalley.models;

/**
 * Reply of GET /users/me/statistics.
 */
public class UserStatistics {
    public Statistics statistics;
    public Points pointsDescription;
}
