package com.syvero.trends.view;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.syvero.bean.LJContentPublishEvent;
import com.syvero.forum.content.utils.ForumContentAssist;
import com.syvero.trends.contract.RichEditContract;
import com.syvero.trends.presenter.RichEditPresenter;
import com.solvotec.syswin.basic.utils.LogUtils;

public class LJRichEditPresenter extends RichEditPresenter {

    protected RichEditContract.View mmView;

    public LJRichEditPresenter(RichEditContract.View view) {
        super(view);
        mmView = view;
    }

    /**
     * For source channel 1, or when no config is set, the result JSON gets the first block's text
     * as basetitle plus the classify and group ids of the config, if any. It is then broadcast
     * locally (as channel 1 without a config) and returned in place of the raw input. Other
     * channels get the result back unchanged.
     */
    @Override
    protected String dealExtraResult(String result) {
        if (getConfig() == null || getConfig().getSourceCannel() == ForumContentAssist.SOURCE_CHANNEL_FORUM) {
            JsonObject jsonObject;
            final String baseTitle = "basetitle";
            try {
                jsonObject = new JsonParser().parse(result).getAsJsonObject();
            } catch (JsonSyntaxException jse) {
                jsonObject = new JsonObject();
            }
            // Empty string when there is no first item, so basetitle is always present.
            jsonObject.addProperty(baseTitle, mDataList != null && mDataList.size() > 0 ? mDataList.get(0).getText() : "");
            if (getConfig() != null && getConfig().getExtra() != null) {
                // Both extra values must be Strings, or these casts throw.
                jsonObject.addProperty("classifyId", (String) getConfig().getExtra().get("classifyId"));
                jsonObject.addProperty("groupFeedId", (String) getConfig().getExtra().get("groupFeedId"));
            }
            intent = new Intent();
            intent.putExtra("addLjPost",
                    broadcastWithPublish(getConfig() == null ? null : getConfig().getVisitFeedId(), jsonObject.toString(),
                            getConfig() == null ? ForumContentAssist.SOURCE_CHANNEL_FORUM : getConfig().getSourceCannel()));
            intent.setAction("com.syvero.addLjPost");
            LogUtils.i("save", "start ： 已发送本地广播" + result);
            LocalBroadcastManager.getInstance(mmView.getContext()).sendBroadcast(intent);
            // Callers receive the enriched JSON, not what was passed in.
            result = jsonObject.toString();
        }
        return result;
    }

    private Intent intent;

    /**
     * description：发布之后通知的消息
     */
    public LJContentPublishEvent broadcastWithPublish(String feedId, String result,int sourceChannel) {
        event = new LJContentPublishEvent();
        event.setFeedId(feedId);
        event.setResult(result);
        event.setSourceCannel(sourceChannel);
        return event;
    }

    private LJContentPublishEvent event;
}
