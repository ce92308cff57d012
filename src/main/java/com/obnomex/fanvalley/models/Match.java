package com.obnomex.fanvalley.models;

import com.obnomex.fanvalley.data.FvData;

import java.io.Serializable;

/**
 * One fixture: its two sides, league and venue. The inherited date is the kick-off in Unix seconds.
 */
public class Match extends FvData {

    /**
     * One side of a match. score stays -1 until the match is played.
     */
    public static class Team implements Serializable {
        public Club club;
        public int score = -1;

        public Team() {
        }
    }

    public Team left;
    public Team right;
    public League league;
    public String venue;
    public String extraInformation;
}
