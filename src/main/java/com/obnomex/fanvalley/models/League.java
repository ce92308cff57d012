package com.obnomex.fanvalley.models;

import java.io.Serializable;

/**
 * The competition a Match belongs to.
 */
public class League implements Serializable {
    public String name;
}
