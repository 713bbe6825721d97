/*
 * A singleton that loads images through Fresco's pipeline into plain ImageViews. displayImage
 * shows the config's loading image, tags the view with the url, requests the decoded bitmap and,
 * on the UI thread, sets it only if the view still carries that url. Before Fresco is initialized,
 * only the loading image and the tag are set.
 */
package com.syvero.toon.core.utils.toonimageloader;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * Image loading on top of Fresco.
 */
public class ToonImageLoader {

    private static final ToonImageLoader INSTANCE = new ToonImageLoader();

    public static ToonImageLoader getInstance() {
        return INSTANCE;
    }

    public void clearMemoryCache() {
        // The pipeline is reachable only after Fresco has been initialized, so clearing is skipped
        // until then.
        if (Fresco.hasBeenInitialized()) {
            Fresco.getImagePipeline().clearMemoryCaches();
        }
    }

    /**
     * Shows the loading image, then the image at url once the pipeline has decoded it; a view
     * bound to another url meanwhile keeps that one.
     */
    public void displayImage(final String url, final ImageView view, ToonDisplayImageConfig config) {
        if (config != null && config.imageOnLoading != 0) {
            view.setImageResource(config.imageOnLoading);
        }
        // The view is tagged even for an empty url, so a late result from an older request for
        // this view no longer matches and is dropped.
        view.setTag(url);
        if (TextUtils.isEmpty(url) || !Fresco.hasBeenInitialized()) {
            return;
        }
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
        if (config != null) {
            // A null config keeps Fresco's default caching and decoding.
            if (!config.cacheOnDisk) {
                builder.disableDiskCache();
            }
            builder.setImageDecodeOptions(ImageDecodeOptions.newBuilder().setBitmapConfig(config.bitmapConfig).build());
        }
        Fresco.getImagePipeline().fetchDecodedImage(builder.build(), view).subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                if (bitmap != null && url.equals(view.getTag())) {
                    // The pipeline's bitmap is guaranteed only for the duration of this callback,
                    // so a copy is set on the view instead.
                    view.setImageBitmap(bitmap.copy(bitmap.getConfig(), false));
                }
            }

            // A failure leaves the loading image in place.
            @Override
            protected void onFailureImpl(DataSource dataSource) {
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }
}
