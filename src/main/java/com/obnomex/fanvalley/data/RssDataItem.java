/*
 * Plain holder for the text fields of one RSS news item, each null until set. It adds no JSON
 * parsing to FvData.
 */
package com.obnomex.fanvalley.data;

/**
 * Rss News Data
 */
public class RssDataItem extends FvData {
    private static final long serialVersionUID = 4718229039768961582L;

    public String title = null;
    public String description = null;
    public String link = null;
    public String source = null;
    public String pubdate = null;
    public String image = null;

}
