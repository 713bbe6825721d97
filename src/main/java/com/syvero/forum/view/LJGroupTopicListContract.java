/*
 * Defines the presenter, model and view roles for the group topic list. The presenter reacts to
 * post and classification changes and to up and down actions. The model wraps each server request
 * in an Observable, and the view exposes the list adapter. LJGroupTopicListModel implements the
 * model and LJForumMainChangeActivity implements the view, both in this package.
 */
package com.syvero.forum.view;

import com.syvero.bean.LJContentPublishEvent;
import com.syvero.bean.TNPAddCardInput;
import com.syvero.bean.TNPAddClassifyInput;
import com.syvero.bean.TNPDelClassifyInput;
import com.syvero.bean.TNPDeleteInput;
import com.syvero.bean.TNPDeleteOutput;
import com.syvero.bean.TNPUserTypeInput;
import com.syvero.bean.TNPUserTypeOutput;
import com.syvero.forum.adapter.LJGroupTopicListAdapter;
import com.syvero.forum.bean.TrendsHomePageListItem;
import com.solvotec.syswin.basic.base.BaseModel;
import com.solvotec.syswin.basic.base.BasicPresenter;

import java.util.List;

import rx.Observable;

public interface LJGroupTopicListContract {
    /**
     * The abstract methods carry no modifier, so they are package-private. Implementations must
     * live in com.syvero.forum.view.
     */
    abstract class  Presenter extends BasicPresenter{
        abstract void setUserTag(List<TrendsHomePageListItem> trendsHomePageListItems);
        abstract void delPost(String contentId, String groupFeedId);
        abstract void addPost(LJContentPublishEvent publishEvent);
        abstract void addClassify(String groupFeedId, String classifyId, String classifyName,String cardFeedId);
        abstract void delClassify(String classifyId);
        abstract void up();
        abstract void down();
    }
    /**
     * Each method takes one request bean and returns an Observable of the server payload; both
     * classification calls yield TNPDeleteOutput.
     */
    abstract class  Model extends BaseModel{
        abstract Observable<List<TNPUserTypeOutput>> loadData(TNPUserTypeInput tnpUserTypeInput);
        //删除帖子
        abstract Observable<String> delPost(TNPDeleteInput deleteInput);
        abstract Observable<String> addPost(TNPAddCardInput addCardInput);
        abstract Observable<TNPDeleteOutput> addClassify(TNPAddClassifyInput addClassifyInput);
        abstract Observable<TNPDeleteOutput> delClassify(TNPDelClassifyInput tnpDelClassifyInput);

    }
    /**
     * The only view shown, LJForumMainChangeActivity, returns null from getAapter.
     */
    interface View{
        LJGroupTopicListAdapter getAapter ();
    }
}
