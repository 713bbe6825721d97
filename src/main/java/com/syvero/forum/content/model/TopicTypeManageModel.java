package com.syvero.forum.content.model;

import com.syvero.forum.content.bean.ObtainTypeListInput;
import com.syvero.forum.content.bean.ObtainTypeListOutput;

import rx.Observable;

/**
 * The topic types (classifies) of a group from the forum content backend.
 */
public class TopicTypeManageModel extends ForumContentModel {

    public Observable<ObtainTypeListOutput> requestObtainTypeList(ObtainTypeListInput input) {
        return post("/forum/obtainTypeList", input, ObtainTypeListOutput.class);
    }
}
