package com.obnomex.fanvalley.models;

import java.io.Serializable;

/**
 * A country by its ISO 3166 alpha-2 code, e.g. "ES". Read and written by plain Gson.
 */
public class Country implements Serializable {
    public String code;
}
