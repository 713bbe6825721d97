/*
 * Builds an Rx request for like and comment counts. RequestUtils posts the input to the content
 * host at path_likeCommentNum_url, and TrendsModelUtil turns a failing meta into an error. The
 * remaining body text is then parsed with Gson into GetLikeCommentNumOutPut items.
 */
package com.syvero.forum.model;

import android.support.v4.util.Pair;

import com.google.gson.Gson;
import com.syvero.forum.bean.GetLikeCommentNumInput;
import com.syvero.forum.bean.GetLikeCommentNumOutPut;
import com.syvero.forum.utils.TrendsModelUtil;
import com.syvero.net.RequestUtils;
import com.syvero.net.TNPAPI;
import com.syvero.toon.common.toontnp.common.MetaBean;

import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Like and comment counts from the content service.
 */
public class LikeShareModel {

    public static final String path_likeCommentNum_url = "/user/getLikeCommentNum";

    public Observable<List<GetLikeCommentNumOutPut>> getLikeCommentNum(GetLikeCommentNumInput input) {
        return RequestUtils.THIS.setHost(TNPAPI.path_hostgetContentListByIds_url).setPath(path_likeCommentNum_url)
                .setInput(input)
                .build().flatMap(new Func1<Pair<MetaBean, Object>, Observable<Object>>() {
                    @Override
                    public Observable<Object> call(Pair<MetaBean, Object> pair) {
                        return TrendsModelUtil.toObservable(pair);
                    }
                }).map(new Func1<Object, List<GetLikeCommentNumOutPut>>() {
                    @Override
                    public List<GetLikeCommentNumOutPut> call(Object data) {
                        // data.toString() must be a JSON array. Arrays.asList gives a fixed-size
                        // list, so add or remove on the result throws
                        // UnsupportedOperationException.
                        return Arrays.asList(new Gson().fromJson(data.toString(), GetLikeCommentNumOutPut[].class));
                    }
                });
    }
}
