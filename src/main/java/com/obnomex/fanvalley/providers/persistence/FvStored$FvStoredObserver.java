package com.obnomex.fanvalley.providers.persistence;

/**
 * Declares no methods, so implementing it requires no code.
 */
public interface FvStored$FvStoredObserver
{
}
