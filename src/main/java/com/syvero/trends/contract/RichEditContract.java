package com.syvero.trends.contract;

import android.content.Context;

/**
 * The rich edit screen as its presenter sees it.
 */
public interface RichEditContract {

    interface View {
        Context getContext();

        /**
         * The post was published; result is the backend's answer as the presenter passed it on.
         */
        void onPublishSuccess(String result);

        void onPublishFail();
    }
}
