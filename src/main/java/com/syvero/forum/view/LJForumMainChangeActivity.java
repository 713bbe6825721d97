/*
 * Extends the forum main screen to recolor the join button text and to keep a topic list presenter
 * in step with outside events. When the content view is created, it registers a local broadcast
 * for deleted posts and an RxBus subscription for classification changes. Both forward to an
 * LJGroupTopicListPresenter built with this activity as its view. onDestroy clears the
 * subscription and unregisters the receiver, so both listeners live between content view creation
 * and destruction.
 */
package com.syvero.forum.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.syvero.content.util.LocalBroadcastUtils;
import com.syvero.forum.adapter.LJGroupTopicListAdapter;
import com.syvero.toon.R;
import com.syvero.toon.common.base.RxBus;
import com.syvero.toon.common.utils.StringsUtils;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class LJForumMainChangeActivity extends ForumMainChangeActivity implements LJGroupTopicListContract.View {
    private CompositeSubscription subscription;
    private LJGroupTopicListPresenter listPresenter;
    private LocalBroadcastUtils localBroadcastUtils;

    @Override
    public View onCreateContentView() {
        View view = super.onCreateContentView();
        if (mToInText != null) {
            //入圈按钮文字颜色
            mToInText.setTextColor(this.getResources().getColor(R.color.color_forum_join_color));
        }
        // Registration follows the super call, so the listeners exist only once the parent has
        // built the content view.
        receivePublishResult();
        return view;
    }

    @Override
    protected void onGroupListInflated(View stub) {
        // do nothing
    }

    /**
     * 注册帖子删除广播和分类变更事件
     */
    private void receivePublishResult() {
        // Created only when absent, so a repeated registration reuses the same container and
        // presenter.
        if (subscription == null)
            subscription = new CompositeSubscription();
        if (listPresenter == null) {
            listPresenter = new LJGroupTopicListPresenter(this);
        }
        //当删除帖子的时候，更新列表
        localBroadcastUtils = new LocalBroadcastUtils();
        localBroadcastUtils.registerReceiver(getContext(),
                "com.syvero.forumcontent.detaildelete", new LocalBroadcastUtils.LocalBroadcastReciveInterface() {
                    @Override
                    public void onReceive(Context context, Intent data) {
                        // The deleted post id comes from the group_detail_delete extra, and
                        // delPost receives an empty group feed id.
                        String contentId = data.getStringExtra("group_detail_delete");
                        listPresenter.delPost(contentId, "");
                    }
                });

        //接受分类变更事件
        subscription.add(RxBus.getInstance().toObservable(Intent.class).subscribe(new Subscriber<Intent>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Intent intent) {
                // RxBus delivers every posted Intent of this type, so only those whose purpose
                // extra is broadcastWithForumClassify are acted on.
                if (intent != null) {
                    String action = intent.getStringExtra("purpose");
                    // The -1 default means that neither branch below runs when the status extra is
                    // absent.
                    int status = intent.getIntExtra("status", -1);
                    if (StringsUtils.isNull(action)) {
                        return;
                    }
                    switch (action) {
                        case "broadcastWithForumClassify":
                            //当接受状态值为 0 的时候，当前已删除了一个分类
                            if (status == 0) {
                                String classifyId = intent.getStringExtra("classifyId");
                                listPresenter.delClassify(classifyId);
                            } else if (1 == status) {
                                //新增分类
                                String forumId = intent.getStringExtra("forumId");
                                // By the contract's parameter names, forumId fills the group feed
                                // id slot and feedId fills the card feed id slot of addClassify.
                                String classifyId = intent.getStringExtra("classifyId");
                                String classifyName = intent.getStringExtra("classifyName");
                                String feedId = intent.getStringExtra("feedId");
                                listPresenter.addClassify(forumId, classifyId, classifyName, feedId);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }));
    }

    @Override
    public LJGroupTopicListAdapter getAapter() {
        // This view supplies no adapter, so any caller of getAapter receives null.
        return null;
    }

    @Override
    protected void onDestroy() {
        // Super runs first and then both listeners are released; localBroadcastUtils is set to
        // null so a second onDestroy cannot unregister it again.
        super.onDestroy();
        if (subscription != null) {
            subscription.clear();
        }
        if (localBroadcastUtils != null) {
            localBroadcastUtils.unregisterReceiver();
            localBroadcastUtils = null;
        }
    }
}
