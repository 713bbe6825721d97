/*
 * An immutable options object built through its Builder, whose fields ToonImageLoader reads
 * directly from within the same package. build copies the Builder's current values, so changing
 * the Builder afterwards leaves a config that was already built unchanged.
 */
package com.syvero.toon.core.utils.toonimageloader;

import android.graphics.Bitmap;

/**
 * Options for ToonImageLoader.displayImage: the image shown while loading, disk caching and the
 * bitmap format of the decoded image.
 */
public class ToonDisplayImageConfig {

    /**
     * Zero means no loading image, and ToonImageLoader then leaves the view's current drawable in
     * place.
     */
    final int imageOnLoading;
    final boolean cacheInMemory;
    final boolean cacheOnDisk;
    final ToonImageScaleType scaleType;
    final Bitmap.Config bitmapConfig;

    private ToonDisplayImageConfig(Builder builder) {
        imageOnLoading = builder.imageOnLoading;
        cacheInMemory = builder.cacheInMemory;
        cacheOnDisk = builder.cacheOnDisk;
        scaleType = builder.scaleType;
        bitmapConfig = builder.bitmapConfig;
    }

    public static class Builder {
        private int imageOnLoading;
        private boolean cacheInMemory;
        private boolean cacheOnDisk;
        /**
         * Defaults are no loading image, both caches off, scale type NONE and ARGB_8888 bitmaps;
         * with cacheOnDisk left false, displayImage turns Fresco's disk cache off for that
         * request.
         */
        private ToonImageScaleType scaleType = ToonImageScaleType.NONE;
        private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

        public Builder showImageOnLoading(int resId) {
            imageOnLoading = resId;
            return this;
        }

        public Builder cacheInMemory(boolean cache) {
            cacheInMemory = cache;
            return this;
        }

        public Builder cacheOnDisk(boolean cache) {
            cacheOnDisk = cache;
            return this;
        }

        public Builder imageScaleType(ToonImageScaleType type) {
            scaleType = type;
            return this;
        }

        public Builder bitmapConfig(Bitmap.Config config) {
            bitmapConfig = config;
            return this;
        }

        public ToonDisplayImageConfig build() {
            return new ToonDisplayImageConfig(this);
        }
    }
}
