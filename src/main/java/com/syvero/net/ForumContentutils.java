/*
 * Fetches content details by id, and like and comment counts for one content item, and passes each
 * result to a caller-supplied listener. Both requests use one lazily created ljRxManager that
 * holds their subscriptions, so a single clear() call acts on every request started here. The enum
 * constant THIS makes that manager and the last like-count input shared by every caller. On error
 * neither listener is called, and a null listener is skipped.
 */
package com.syvero.net;

import android.support.v4.util.Pair;

import com.syvero.bean.LJContentListByIdsInput;
import com.syvero.bean.LJContentListByIdsOutput;
import com.syvero.forum.bean.GetLikeCommentNumInput;
import com.syvero.forum.bean.GetLikeCommentNumOutPut;
import com.syvero.forum.model.LikeShareModel;
import com.syvero.forum.utils.TrendsModelUtil;
import com.syvero.toon.common.toontnp.common.MetaBean;
import com.solvotec.logger.log.ToonLog;
import com.solvotec.syswin.basic.utils.RxManager;
import com.solvotec.syswin.basic.utils.RxTranser;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * @Description: 内容信息与点赞数请求工具类
 */
public enum ForumContentutils {
    THIS;

    /**
     * Rebuilt on every getLikeCount call, so only the most recent request's input is kept.
     */
    private GetLikeCommentNumInput input;

    /**
     * 获取动态
     */
    public void getContentInfos(LJContentListByIdsInput input, final DataGetlistener listener) {
        // Created on first use so the enum singleton needs no setup; getLikeCount does the same,
        // so either method may run first.
        if (ljRxManager == null) {
            ljRxManager = new RxManager();
        }
        // The API emits a pair of response metadata and payload; flatMap hands it to
        // TrendsModelUtil.toObservable, which yields the payload stream the observer consumes.
        Observable<LJContentListByIdsOutput> observable = TNPAPI.getContentInfos(input).flatMap(new Func1<Pair<MetaBean, LJContentListByIdsOutput>, Observable<LJContentListByIdsOutput>>() {
            @Override
            public Observable<LJContentListByIdsOutput> call(Pair<MetaBean, LJContentListByIdsOutput> metaBeanOutPutPair) {
                return TrendsModelUtil.toObservable(metaBeanOutPutPair);
            }
        });

        // The subscription is handed to ljRxManager so that clear() acts on it.
        ljRxManager.add(observable.compose(RxTranser.io_main()).subscribe(new Observer<LJContentListByIdsOutput>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors are only printed and the listener gets no callback, so callers cannot
                // rely on it to learn of a failure.
                System.out.println(e.toString());

            }

            @Override
            public void onNext(LJContentListByIdsOutput ljContentListByIdsOutput) {
                if (listener != null) {
                    listener.ondataget(ljContentListByIdsOutput);
                }
            }
        }));
    }


    /**
     * 获取动态(共享实例)
     */
    public static void get(LJContentListByIdsInput input, DataGetlistener listener) {
        // Static shortcut that runs the request on the shared THIS instance.
        THIS.getContentInfos(input, listener);
    }

    public interface DataGetlistener {
        void ondataget(LJContentListByIdsOutput data);
    }

    RxManager ljRxManager;

    public void getLikeCount(String feedId, String contentId, final LikeCountlistener listener) {
        if (ljRxManager == null) {
            ljRxManager = new RxManager();
        }
        // Requests counts for exactly one id: contentId "c1" gives idList ["c1"], so only
        // outputs.get(0) is read below.
        input = new GetLikeCommentNumInput();
        input.setFeedId(feedId);
        List<String> idList = new ArrayList<>();
        idList.add(contentId);
        input.setIdList(idList);
        LikeShareModel likeShareModel = new LikeShareModel();
        // Runs the request on the io scheduler and observes on the Android main thread, so the
        // listener runs on the main thread.
        ljRxManager.add(likeShareModel.getLikeCommentNum(input)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<GetLikeCommentNumOutPut>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToonLog.log_d("error", e.getMessage());
                    }

                    @Override
                    public void onNext(List<GetLikeCommentNumOutPut> outputs) {
                        // A null or empty list means no count came back, and the listener is then
                        // skipped without any callback.
                        if (outputs != null && outputs.size() > 0) {
                            GetLikeCommentNumOutPut result = outputs.get(0);
                            if (listener != null) {
                                listener.ondataget(result);
                            }
                        }
                    }
                }));
    }

    public interface LikeCountlistener {
        void ondataget(GetLikeCommentNumOutPut likeCommentNumOutPut);
    }

    /**
     * Does nothing when no request has created the manager yet.
     */
    public void clear() {
        if (ljRxManager != null) {
            ljRxManager.clear();
        }
    }
}
