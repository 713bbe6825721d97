/*
 * Sends each request to the group content host through one generic post, which parses the payload
 * into the type the caller asks for. The public calls only name a path and a payload type.
 * getForumInfo sends both ids in a map, the member and comment lists send a single id, and the
 * topic list and publish calls send their input objects. In post, the wrapped JSON request gives a
 * pair of meta and payload. The payload's text is parsed by Gson and handed, with the meta, to the
 * base model's toObservable.
 */
package com.syvero.forum.content.model;

import android.support.v4.util.Pair;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvero.forum.bean.TrendsHomePageListItem;
import com.syvero.forum.content.bean.ForumCommentBean;
import com.syvero.forum.content.bean.ForumInfoBean;
import com.syvero.forum.content.bean.ForumMemberBean;
import com.syvero.forum.content.bean.PublishContentInput;
import com.syvero.forum.content.bean.TopicListInput;
import com.syvero.network.common.ToonServiceRxWrapper;
import com.syvero.toon.common.toontnp.common.MetaBean;
import com.solvotec.syswin.basic.base.BaseModel;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

/**
 * The forum content backend: each call posts its input to the group content host and gives the
 * payload parsed into its type (raw JSON text for String), or the backend's error.
 */
public class ForumContentModel extends BaseModel {

    /**
     * Shared by every call here and by TopicTypeManageModel.
     */
    public static final String HOST = "api.groupcontent.example";

    /**
     * One Gson instance serves all parsing in this class and its subclasses.
     */
    private static final Gson GSON = new Gson();

    public Observable<ForumInfoBean> getForumInfo(String forumId, String feedId) {
        return post("/forum/getForumInfo", ids(forumId, feedId), ForumInfoBean.class);
    }

    public Observable<List<ForumMemberBean>> getMemberList(String forumId) {
        // The TypeToken subclass keeps the list's element type at runtime, so Gson builds
        // ForumMemberBean items.
        return post("/forum/getMemberList", Collections.singletonMap("forumId", forumId),
                new TypeToken<List<ForumMemberBean>>() { }.getType());
    }

    public Observable<List<TrendsHomePageListItem>> getTopicList(TopicListInput input) {
        return post("/forum/getTopicList", input, new TypeToken<List<TrendsHomePageListItem>>() { }.getType());
    }

    public Observable<List<ForumCommentBean>> getMyCommentList(String feedId) {
        return post("/forum/getMyCommentList", Collections.singletonMap("feedId", feedId),
                new TypeToken<List<ForumCommentBean>>() { }.getType());
    }

    public Observable<String> publishContent(PublishContentInput input) {
        return post("/forum/publishContent", input, String.class);
    }

    private static Map<String, String> ids(String forumId, String feedId) {
        Map<String, String> ids = new HashMap<>();
        ids.put("forumId", forumId);
        ids.put("feedId", feedId);
        return ids;
    }

    protected <T> Observable<T> post(String path, Object input, final Type type) {
        // No extra headers are sent.
        Map<String, String> headers = new HashMap<>();
        return ToonServiceRxWrapper.getInstance().addPostJsonRequestWithHeader(HOST, path, input, headers)
                .flatMap(new Func1<Pair<MetaBean, Object>, Observable<T>>() {
                    @Override
                    public Observable<T> call(Pair<MetaBean, Object> pair) {
                        // A null payload gives null JSON, and Gson parses that to null data.
                        String json = pair.second == null ? null : pair.second.toString();
                        // A String payload skips Gson and is passed on as its raw text; other
                        // types are parsed from that text.
                        T data = type == String.class ? (T) json : GSON.<T>fromJson(json, type);
                        // The meta travels with the data, so the base model's toObservable gets
                        // both.
                        return toObservable(new Pair<MetaBean, T>(pair.first, data));
                    }
                });
    }
}
