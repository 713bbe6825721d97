package com.syvero.toon.core.utils.toonimageloader;

/**
 * How a loaded image is scaled into its view; NONE keeps the decoded size.
 */
public enum ToonImageScaleType {
    NONE
}
