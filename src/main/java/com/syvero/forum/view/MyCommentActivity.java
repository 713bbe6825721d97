package com.syvero.forum.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syvero.forum.content.adapter.ForumTextListAdapter;
import com.syvero.forum.content.bean.ForumCommentBean;
import com.syvero.forum.content.model.ForumContentModel;
import com.syvero.forum.content.view.ForumBaseActivity;
import com.syvero.toon.R;
import com.syvero.utils.SpAPI;
import com.solvotec.syswin.basic.utils.RxTranser;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * The comments the user wrote, each with the title of its topic.
 */
public class MyCommentActivity extends ForumBaseActivity {

    @Override
    protected String getHeaderTitle() {
        return getString(R.string.forum_my_comment_title);
    }

    @Override
    public View onCreateContentView() {
        RecyclerView list = new RecyclerView(this);
        list.setId(R.id.forum_text_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        final ForumTextListAdapter adapter = new ForumTextListAdapter();
        list.setAdapter(adapter);
        new ForumContentModel().getMyCommentList(SpAPI.THIS.getFeedId())
                .compose(RxTranser.<List<ForumCommentBean>>io_main())
                .subscribe(new Observer<List<ForumCommentBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showNoDataView(0, getString(R.string.forum_load_failed), 0, 0);
                    }

                    @Override
                    public void onNext(List<ForumCommentBean> comments) {
                        List<String> rows = new ArrayList<>();
                        for (ForumCommentBean comment : comments) {
                            rows.add(getString(R.string.forum_comment_row, comment.getTitle(), comment.getText()));
                        }
                        adapter.setTexts(rows);
                    }
                });
        return list;
    }
}
