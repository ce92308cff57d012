package com.obnomex.fanvalley.models;

/**
 * The user's prediction record. accuracy is a percentage, 0 to 100.
 */
public class Statistics {
    public int total;
    public int correct;
    public int accuracy;
    public int points;
}
