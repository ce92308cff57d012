package com.obnomex.fanvalley.rest;

import retrofit.Endpoint;

/**
 * Class that represents the final URL from the app.
 */
public class FvEndPoint implements Endpoint
{
    private String url      = null;
    private int    version  = 0;

    public FvEndPoint(final String url, final int version)
    {
        this.url     = url;
        this.version = version;
    }

    /**
     * Method for getting the final url (appends the version)
     */
    @Override
    public String getUrl() {
        // The version is appended as a path segment: url "base" with version 3 gives "base/v3".
        // The url should have no trailing slash.
        return String.format("%s/v%d", url, version);
    }

    /**
     * Method for returning the endpoint name. For retrofit to be able to handle more than one endpoint.
     * @return 'default' as the endpoint "name".
     */
    @Override
    public String getName() {
        return "default";
    }
}
