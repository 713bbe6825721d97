/*
 * Connects the inner item holder to its layout. The constructor looks up the cover image, title,
 * three liker avatars, the like strip and the read, like and time labels, and stores them in the
 * holder's fields. unbind nulls them and detaches the holder. The constructor runs on the UI
 * thread.
 */
package com.syvero.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class LJBreakNewVAdapter$ViewHolder_ViewBinding<T extends LJBreakNewVAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public LJBreakNewVAdapter$ViewHolder_ViewBinding(final T target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from the view or the view is not of the given
        // type; the quoted text names the field in that error.
        target.imageHelp = Utils.findRequiredViewAsType(source, com.syvero.toon.R.id.image_help, "field 'imageHelp'", SimpleDraweeView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.userImage1 = Utils.findRequiredViewAsType(source, com.syvero.toon.R.id.user_image1, "field 'userImage1'", SimpleDraweeView.class);
        target.userImage2 = Utils.findRequiredViewAsType(source, com.syvero.toon.R.id.user_image2, "field 'userImage2'", SimpleDraweeView.class);
        target.userImage3 = Utils.findRequiredViewAsType(source, com.syvero.toon.R.id.user_image3, "field 'userImage3'", SimpleDraweeView.class);
        target.rl = Utils.findRequiredViewAsType(source, com.syvero.toon.R.id.rl, "field 'rl'", RelativeLayout.class);
        target.tvRead = Utils.findRequiredViewAsType(source, com.syvero.toon.R.id.tv_read, "field 'tvRead'", TextView.class);
        target.tvLike = Utils.findRequiredViewAsType(source, com.syvero.toon.R.id.tv_like, "field 'tvLike'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, com.syvero.toon.R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws, because the first call clears target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.imageHelp = null;
        target.tvTitle = null;
        target.userImage1 = null;
        target.userImage2 = null;
        target.userImage3 = null;
        target.rl = null;
        target.tvRead = null;
        target.tvLike = null;
        target.tvTime = null;


        this.target = null;
    }
}
