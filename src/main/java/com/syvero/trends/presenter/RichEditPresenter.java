/*
 * Bridges the rich edit screen and ForumContentModel. initData must run first, because it builds
 * the config from the intent. publish then wraps the texts as blocks, fills a PublishContentInput
 * from that config and subscribes to the model's result. Each result goes through dealExtraResult
 * before the view's onPublishSuccess, and each error ends in onPublishFail.
 */
package com.syvero.trends.presenter;

import android.content.Intent;

import com.syvero.forum.content.bean.PublishContentInput;
import com.syvero.forum.content.model.ForumContentModel;
import com.syvero.trends.bean.RichEditBlock;
import com.syvero.trends.bean.RichEditConfig;
import com.syvero.trends.contract.RichEditContract;
import com.solvotec.syswin.basic.utils.RxTranser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

/**
 * Takes the config from the launch intent (sourceChannel, feedId, groupFeedId, classifyId) and
 * publishes the text blocks to the forum content backend; the answer passes through
 * dealExtraResult before the view gets it.
 */
public class RichEditPresenter {

    protected RichEditContract.View mView;
    protected List<RichEditBlock> mDataList = new ArrayList<>();
    private RichEditConfig mConfig;
    private final ForumContentModel mModel = new ForumContentModel();

    public RichEditPresenter(RichEditContract.View view) {
        mView = view;
    }

    /**
     * Missing string extras are stored as null values in the map, and a missing sourceChannel
     * becomes 0, so a plain launch intent still gives a config. Only the feed id has a check, and
     * that check is in the activity.
     */
    public void initData(Intent intent) {
        Map<String, Object> extra = new HashMap<>();
        extra.put("groupFeedId", intent.getStringExtra("groupFeedId"));
        extra.put("classifyId", intent.getStringExtra("classifyId"));
        mConfig = new RichEditConfig(intent.getIntExtra("sourceChannel", 0), intent.getStringExtra("feedId"), extra);
    }

    public RichEditConfig getConfig() {
        return mConfig;
    }

    /**
     * Requires initData to have run first, since mConfig is read without a null check. Each call
     * replaces mDataList with a fresh list, so blocks from an earlier publish do not carry over.
     */
    public void publish(List<String> texts) {
        mDataList = new ArrayList<>();
        for (String text : texts) {
            mDataList.add(new RichEditBlock(text));
        }
        PublishContentInput input = new PublishContentInput();
        input.feedId = mConfig.getVisitFeedId();
        // The extras were put in as Strings by initData, so these casts hold. A missing extra
        // simply arrives here as null.
        input.groupFeedId = (String) mConfig.getExtra().get("groupFeedId");
        input.classifyId = (String) mConfig.getExtra().get("classifyId");
        // The texts go out as given: the caller has already dropped empty blocks, and the first
        // text in the list takes the title's place.
        input.blocks = texts;
        mModel.publishContent(input)
                .compose(RxTranser.<String>io_main())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure of the request ends up here, and onCompleted does nothing,
                        // so this call is the view's only signal that the publish failed.
                        mView.onPublishFail();
                    }

                    @Override
                    public void onNext(String result) {
                        // For example, a backend answer "ok" reaches the view as "ok" unless a
                        // subclass overrides dealExtraResult.
                        mView.onPublishSuccess(dealExtraResult(result));
                    }
                });
    }

    /**
     * What the publish hands on from the backend's answer; as it came by default.
     */
    protected String dealExtraResult(String result) {
        return result;
    }
}
