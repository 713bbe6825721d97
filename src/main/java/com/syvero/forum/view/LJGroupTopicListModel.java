/*
 * Implements the topic list model with one TNPAPI call for each operation: loading user tags,
 * deleting and adding posts, and adding and deleting classifications. Each call emits a pair of
 * MetaBean and payload. flatMap passes that pair to the inherited toObservable and then composes
 * the result with RxTranser.io_main. Every method follows this same pattern and differs only in
 * the request bean and the payload type.
 */
package com.syvero.forum.view;

import android.support.v4.util.Pair;

import com.syvero.bean.TNPAddCardInput;
import com.syvero.bean.TNPAddClassifyInput;
import com.syvero.bean.TNPDelClassifyInput;
import com.syvero.bean.TNPDeleteInput;
import com.syvero.bean.TNPDeleteOutput;
import com.syvero.bean.TNPUserTypeInput;
import com.syvero.bean.TNPUserTypeOutput;
import com.syvero.net.TNPAPI;
import com.syvero.toon.common.toontnp.common.MetaBean;
import com.solvotec.syswin.basic.utils.RxTranser;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class LJGroupTopicListModel extends LJGroupTopicListContract.Model {

    /**
     * 获取用户标签列表
     * @param tnpUserTypeInput 用户标签列表入参实体类
     * @return 标签列表返回实体类集合
     */
    @Override
    Observable<List<TNPUserTypeOutput>> loadData(TNPUserTypeInput tnpUserTypeInput) {
        // The transform is applied to the inner Observable built from the pair, so it cannot
        // change how the TNPAPI call itself is subscribed.
        return TNPAPI.getUserTypeList(tnpUserTypeInput)
                             .flatMap(new Func1<Pair<MetaBean, List<TNPUserTypeOutput>>, Observable<List<TNPUserTypeOutput>>>() {
                        @Override
                        public Observable<List<TNPUserTypeOutput>> call(Pair<MetaBean, List<TNPUserTypeOutput>> pair) {
                          return  toObservable(pair).compose(RxTranser.<List<TNPUserTypeOutput>>io_main());}
                     });

    }

    @Override
    Observable<String> delPost(TNPDeleteInput deleteInput) {
        // Same pattern as loadData, with the String payload that delpost returns.
        return TNPAPI.delpost(deleteInput).flatMap(new Func1<Pair<MetaBean, String>, Observable<String>>() {
                                                            @Override
                                                            public Observable<String> call(Pair<MetaBean, String> pair) {
                                                                return   toObservable(pair).compose(RxTranser.<String>io_main());
                                                    }
                      });
    }

    @Override
    Observable<String> addPost(TNPAddCardInput addCardInput) {
        // Same pattern for adding a post, again with a String payload.
        return TNPAPI.addpost(addCardInput).flatMap(new Func1<Pair<MetaBean, String>, Observable<String>>() {
            @Override
            public Observable<String> call(Pair<MetaBean, String> pair) {
                return toObservable(pair).compose(RxTranser.<String>io_main());
            }
        });
    }

    @Override
    Observable<TNPDeleteOutput> addClassify(TNPAddClassifyInput addClassifyInput) {
     // Adding a classification yields TNPDeleteOutput, the same payload type that the delete call
     // uses.
     return TNPAPI.addClassify(addClassifyInput).flatMap(new Func1<Pair<MetaBean, TNPDeleteOutput>, Observable<TNPDeleteOutput>>() {
         @Override
         public Observable<TNPDeleteOutput> call(Pair<MetaBean, TNPDeleteOutput> pair) {
             return toObservable(pair).compose(RxTranser.<TNPDeleteOutput>io_main());
         }

     });
    }

    @Override
    Observable<TNPDeleteOutput> delClassify(TNPDelClassifyInput tnpDelClassifyInput) {
        // Same pattern for deleting a classification by its input bean.
        return TNPAPI.delClassify(tnpDelClassifyInput).flatMap(new Func1<Pair<MetaBean, TNPDeleteOutput>, Observable<TNPDeleteOutput>>() {
            @Override
            public Observable<TNPDeleteOutput> call(Pair<MetaBean, TNPDeleteOutput> pair) {
                return toObservable(pair).compose(RxTranser.<TNPDeleteOutput>io_main());
            }
        });
    }

}
