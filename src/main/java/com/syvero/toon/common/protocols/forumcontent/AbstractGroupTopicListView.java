package com.syvero.toon.common.protocols.forumcontent;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The topic list view a page gets from the forum content provider: init it, then pull it down to
 * load the first page.
 */
public abstract class AbstractGroupTopicListView extends FrameLayout {

    public AbstractGroupTopicListView(Context context) {
        super(context);
    }

    public AbstractGroupTopicListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractGroupTopicListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void init(Activity activity, IContentGroupInfo contentGroupInfo,
                              IGroupTopicListDecouple.IGroupTopicListListenerDecouple listListener, View headView);

    public abstract void pullDown();

    public abstract void pullUp();
}
