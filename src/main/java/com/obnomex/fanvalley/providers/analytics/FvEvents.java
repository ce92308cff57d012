package com.obnomex.fanvalley.providers.analytics;

/**
 * Has no members; event names come from FvEvents$Action and FvEvents$Category.
 */
public class FvEvents
{
}
