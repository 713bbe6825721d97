package com.syvero.forum.router;

import android.text.TextUtils;

import com.syvero.toon.common.ui.view.ShapeImageView;

/**
 * Shows a feed's (group's) avatar.
 */
public class FeedModuleRouter {

    /**
     * Shows the image at url in view; without a url the view is cleared.
     */
    public void showAvatar(String feedId, String avatarId, String url, ShapeImageView view) {
        view.setImageURI(TextUtils.isEmpty(url) ? null : url);
    }
}
