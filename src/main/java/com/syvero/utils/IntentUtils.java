/*
 * Gathers ids for a post detail screen in a builder and opens that screen through
 * ContentDetailAssist. Each add method stores its id only when the id is non-null, so a null
 * argument keeps any earlier value. Each add method also returns the builder for chaining.
 */
package com.syvero.utils;

import android.app.Activity;
import android.content.Context;

import com.syvero.content.detail.bean.ContentDetailAssistBean;
import com.syvero.forum.detail.ContentDetailAssist;

public class IntentUtils {
    private IntentUtils() {
    }

    /**
     * 跳转到帖子详情
     */
    public static class RichDetailBuilder {
        private final ContentDetailAssistBean contentDetailAssistBean;
        private Context packageContext;

        /**
         * The context decides at build time whether anything opens, and only an Activity context
         * works.
         */
        public RichDetailBuilder(Context packageContext) {
            this.packageContext = packageContext;
            contentDetailAssistBean = new ContentDetailAssistBean();
        }

        /**
         * @param trendsId 发现  帖子id
         */
        public RichDetailBuilder addContentIdTwo(String trendsId) {
            if (trendsId != null) {
                contentDetailAssistBean.setTrendsId(trendsId);
            }
            return this;
        }

        /**
         * @param contentId 动态id(红点) 话题id(话题帖子)
         */
        public RichDetailBuilder addContentId(String contentId) {
            if (contentId != null) {
                contentDetailAssistBean.setRssId(contentId);
            }
            return this;
        }

        /**
         * @param groupFeedId 群组id
         */
        public RichDetailBuilder addGroupFeedId(String groupFeedId) {
            if (groupFeedId != null) {
                contentDetailAssistBean.setGroupFeedId(groupFeedId);
            }
            return this;
        }

        /**
         * @param feedId 圈子id
         */
        public RichDetailBuilder addFeedId(String feedId) {
            if (feedId != null) {
                contentDetailAssistBean.setFeedId(feedId);
            }
            return this;
        }


        public void build() {
            // Media index -1 and tab 0 are set on every build, before the screen opens.
            contentDetailAssistBean.setMediaIndex(-1);
            contentDetailAssistBean.setScrollToTab(0);
            // A non-Activity context, such as the application context, opens nothing and raises no
            // error. With an Activity, the screen starts with request code 1000.
            if (packageContext instanceof Activity) {
                ContentDetailAssist.openForumDetailActivity((Activity) packageContext, contentDetailAssistBean,1000);
            }
        }
    }
}
