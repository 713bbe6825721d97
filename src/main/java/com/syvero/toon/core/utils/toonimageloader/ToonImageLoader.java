package com.syvero.toon.core.utils.toonimageloader;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * Image loading on top of Fresco.
 */
public class ToonImageLoader {

    private static final ToonImageLoader INSTANCE = new ToonImageLoader();

    public static ToonImageLoader getInstance() {
        return INSTANCE;
    }

    public void clearMemoryCache() {
        if (Fresco.hasBeenInitialized()) {
            Fresco.getImagePipeline().clearMemoryCaches();
        }
    }
}
