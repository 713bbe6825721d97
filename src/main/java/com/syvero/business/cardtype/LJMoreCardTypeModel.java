/*
 * Supplies the topic-type list for the card type screen by passing the request to a new
 * TopicTypeManageModel and applying the RxTranser.io_main transformer to the resulting stream.
 */
package com.syvero.business.cardtype;

import com.syvero.doorguard.manager.util.RxTranser;
import com.syvero.forum.content.bean.ObtainTypeListInput;
import com.syvero.forum.content.bean.ObtainTypeListOutput;
import com.syvero.forum.content.model.TopicTypeManageModel;

import rx.Observable;

public class LJMoreCardTypeModel extends LJMorecardTypeContract.Model {
    @Override
    public Observable<ObtainTypeListOutput> getCardType(ObtainTypeListInput obtainTypeListInput) {

        // A fresh TopicTypeManageModel is built on each call, and nothing is cached here.
        return new TopicTypeManageModel()
                .requestObtainTypeList(obtainTypeListInput)
                .compose(RxTranser.<ObtainTypeListOutput>io_main());
    }
}
