package com.renvivex.sdk.internal.model;

/**
 * Marker for the SDK types that can be parsed from SDK values; it declares no methods.
 */
public interface SDKParsable {
}
