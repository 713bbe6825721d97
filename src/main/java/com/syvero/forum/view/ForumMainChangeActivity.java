/*
 * Builds a group's main page as a header view placed above a topic list obtained through
 * AndroidRouter. onCreateContentView reads the extras, wires the header's buttons, hands the
 * header to the list and starts both loads. loadForumInfo fills the header from ForumContentModel,
 * and it runs again on every pull-to-refresh and after each successful join. The group-list stub
 * is inflated the first time group info arrives, which runs onGroupListInflated. Every
 * subscription goes into mSubscriptions, which onDestroy clears.
 */
package com.syvero.forum.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.syvero.forum.bean.ContentGroupInfo;
import com.syvero.forum.content.bean.ForumInfoBean;
import com.syvero.forum.content.model.ForumContentModel;
import com.syvero.forum.content.utils.ForumContentAssist;
import com.syvero.forum.content.view.ForumBaseActivity;
import com.syvero.toon.R;
import com.syvero.toon.common.protocols.forumcontent.AbstractGroupTopicListView;
import com.syvero.toon.common.protocols.forumcontent.IGroupTopicListDecouple;
import com.syvero.toon.common.utils.SpecialStartActivitiesUtil;
import com.syvero.toon.router.provider.group.TNPApplyJoinGroupInputForm;
import com.syvero.toon.router.provider.group.TNPGroupAcceptJoinOutputForm;
import com.solbeto.router.AndroidRouter;
import com.solvotec.syswin.basic.utils.RxTranser;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.subscriptions.CompositeSubscription;

/**
 * A group's main page (extras forumId, visitFeedId): its name, member and topic counts, the join
 * button, the publish button and the group's topics below them. The member count opens the member
 * list; pulling the topics down reloads the counts too.
 */
public class ForumMainChangeActivity extends ForumBaseActivity {

    /**
     * Protected, so subclasses can reach the join button. Its text and enabled state follow the
     * latest group info.
     */
    protected TextView mToInText;
    /**
     * Both ids come from the intent in onCreateContentView, and every later load and button reads
     * them. They stay null when the extra is missing.
     */
    protected String mForumId;
    protected String mVisitFeedId;
    private TextView mName;
    private TextView mMemberCount;
    private TextView mTopicCount;
    /**
     * The stub is replaced by its layout on the first successful load. After that getParent()
     * returns null, which is how loadForumInfo tells it has already inflated.
     */
    private ViewStub mGroupListStub;
    private final ForumContentModel mModel = new ForumContentModel();
    /**
     * Holds the info and join requests so onDestroy can drop them together.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    protected String getHeaderTitle() {
        return getString(R.string.forum_main_title);
    }

    @Override
    public View onCreateContentView() {
        mForumId = getIntent().getStringExtra("forumId");
        mVisitFeedId = getIntent().getStringExtra("visitFeedId");
        // The header has no parent here; it reaches the screen by being handed to the topic list
        // through init.
        View head = View.inflate(this, R.layout.forum_main_head, null);
        mName = (TextView) head.findViewById(R.id.forum_name);
        mMemberCount = (TextView) head.findViewById(R.id.forum_member_count);
        mTopicCount = (TextView) head.findViewById(R.id.forum_topic_count);
        mToInText = (TextView) head.findViewById(R.id.forum_join);
        mGroupListStub = (ViewStub) head.findViewById(R.id.forum_group_list_stub);
        // The listener must be set before loadForumInfo can inflate the stub, or
        // onGroupListInflated would never run.
        mGroupListStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                onGroupListInflated(inflated);
            }
        });
        mMemberCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The member screen gets only forumId, which ForumMembersActivity reads for its
                // load.
                Bundle bundle = new Bundle();
                bundle.putString("forumId", mForumId);
                SpecialStartActivitiesUtil.getInstance().startActivity(ForumMainChangeActivity.this, bundle, ForumMembersActivity.class);
            }
        });
        mToInText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                joinForum();
            }
        });
        head.findViewById(R.id.forum_publish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ForumContentAssist().openForumRichEditActivity(ForumMainChangeActivity.this, mVisitFeedId, mForumId, null);
            }
        });

        Map<String, Object> params = new HashMap<>();
        params.put("activity", this);
        // getValue() is cast without a check, so a route that yields null fails at init with a
        // NullPointerException. A route yielding another type fails here with a
        // ClassCastException.
        AbstractGroupTopicListView listView = (AbstractGroupTopicListView) AndroidRouter
                .open("toon", "forumContentProvider", "/getGroupTopicListView", params).getValue();
        // The refresh listener reloads the header on every pull-down, so the counts and join state
        // follow the topic list.
        listView.init(this, new ContentGroupInfo(mForumId, mVisitFeedId),
                new IGroupTopicListDecouple.IGroupTopicListListenerDecouple() {
                    @Override
                    public void onRefresh() {
                        loadForumInfo();
                    }
                }, head);
        // Header info is loaded here once directly, apart from the refresh listener, and the first
        // topic load is started next to it.
        loadForumInfo();
        listView.pullDown();
        return listView;
    }

    /**
     * Each call adds a new subscription without cancelling earlier ones. When refreshes overlap,
     * whichever onNext arrives last fills the header.
     */
    private void loadForumInfo() {
        mSubscriptions.add(mModel.getForumInfo(mForumId, mVisitFeedId)
                .compose(RxTranser.<ForumInfoBean>io_main())
                .subscribe(new Observer<ForumInfoBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only replaces the name; the counts and the join button keep
                        // whatever they showed before.
                        mName.setText(R.string.forum_load_failed);
                    }

                    @Override
                    public void onNext(ForumInfoBean info) {
                        mName.setText(info.getName());
                        mMemberCount.setText(getString(R.string.forum_member_count, info.getMemberCount()));
                        mTopicCount.setText(getString(R.string.forum_topic_count, info.getTopicCount()));
                        // Once the info says joined, the button shows the joined text and is
                        // disabled, so joinForum can't be triggered again.
                        mToInText.setText(info.isJoined() ? R.string.forum_joined : R.string.forum_join);
                        mToInText.setEnabled(!info.isJoined());
                        // The stub may be inflated only once, because ViewStub.inflate throws
                        // IllegalStateException after the stub has left its parent.
                        if (mGroupListStub.getParent() != null) {
                            mGroupListStub.inflate();
                        }
                    }
                }));
    }

    /**
     * Applies to join through the group service (toon://forumProvider), then shows the new counts.
     */
    @SuppressWarnings("unchecked")
    private void joinForum() {
        TNPApplyJoinGroupInputForm input = new TNPApplyJoinGroupInputForm();
        // feedId carries the group id and cardFeedId the visitor's own feed.
        input.setFeedId(mForumId);
        input.setCardFeedId(mVisitFeedId);
        Map<String, Object> params = new HashMap<>();
        params.put("input", input);
        Observable<TNPGroupAcceptJoinOutputForm> join = (Observable<TNPGroupAcceptJoinOutputForm>) AndroidRouter
                .open("toon", "forumProvider", "/applyJoinGroupRX", params).getValue();
        // If the route yields no Observable, the tap does nothing.
        if (join == null) {
            return;
        }
        mSubscriptions.add(join
                .compose(RxTranser.<TNPGroupAcceptJoinOutputForm>io_main())
                .subscribe(new Observer<TNPGroupAcceptJoinOutputForm>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(TNPGroupAcceptJoinOutputForm accepted) {
                        // Success only reloads the info. The button's state then comes from what
                        // the server reports, not from this reply.
                        loadForumInfo();
                    }
                }));
    }

    /**
     * Fills the group-list stub once the group is loaded: an entry to the group's topic types.
     */
    protected void onGroupListInflated(View stub) {
        // stub here is the inflated layout, not the ViewStub itself.
        TextView entry = (TextView) stub.findViewById(R.id.forum_group_list_text);
        entry.setText(R.string.forum_topic_type_manage_title);
        entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> params = new HashMap<>();
                params.put("activity", ForumMainChangeActivity.this);
                params.put("feedId", mVisitFeedId);
                params.put("groupFeedId", mForumId);
                // The group name is read from the header at tap time. This handler exists only
                // after a successful onNext, so it is the name that loadForumInfo last set.
                params.put("groupName", mName.getText().toString());
                AndroidRouter.open("toon", "forumContentProvider", "/openTopicTypeManageActivity", params).call();
            }
        });
    }

    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing unsubscribes pending loads and joins, so their callbacks no longer write to
        // this activity's views.
        mSubscriptions.clear();
    }
}
