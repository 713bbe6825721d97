package com.syvero.forum.detail;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.syvero.content.detail.bean.ContentDetailAssistBean;

/**
 * Opens a topic's detail page, from a bean or from the JSON a shared card carries.
 */
public class ContentDetailAssist {

    public static final String EXTRA_BEAN = "contentDetailAssistBean";

    public static void openForumDetailActivity(Activity activity, ContentDetailAssistBean bean, int requestCode) {
        if (activity == null || bean == null) {
            return;
        }
        Intent intent = new Intent(activity, ForumContentDetailActivity.class);
        intent.putExtra(EXTRA_BEAN, bean);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * extern is a JSON object with the topic's "contentId" and the visitor's "feedId"; text that
     * is not one opens nothing.
     */
    public static void openDecodeForumContentDetailActivity(Activity activity, String extern, int localCardType, int requestCode) {
        JsonObject json;
        try {
            json = new Gson().fromJson(extern, JsonObject.class);
        } catch (JsonSyntaxException e) {
            return;
        }
        if (json == null || !json.has("contentId")) {
            return;
        }
        String contentId = json.get("contentId").getAsString();
        String feedId = json.has("feedId") ? json.get("feedId").getAsString() : null;
        openForumDetailActivity(activity, new ContentDetailAssistBean(feedId, contentId, contentId, -1, localCardType), requestCode);
    }
}
