package com.obnomex.fanvalley.models;

/**
 * Points the user earns for each action: a login, a played card and a correct prediction.
 */
public class Points {
    public int login;
    public int card;
    public int correctPrediction;
}
