package com.obnomex.fanvalley.models;

import java.util.ArrayList;

/**
 * Reply of GET /clubs/{id}/matches. The lists stay parameterized: CollectionDeserializer reads the
 * element type from them. Either may be null when the reply leaves it out.
 */
public class ClubMatches {
    public ArrayList<Match> previousMatches;
    public ArrayList<Match> nextMatches;
}
