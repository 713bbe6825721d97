/*
 * Lists the names of a group's topic types. The list and its adapter are built in code and start
 * empty, then filled from the model through the base load. A failed load shows the base empty
 * state, and a successful one passes each type's name in backend order. The classify ids are not
 * kept.
 */
package com.syvero.forum.content.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syvero.forum.content.adapter.ForumTextListAdapter;
import com.syvero.forum.content.bean.ObtainTypeListInput;
import com.syvero.forum.content.bean.ObtainTypeListOutput;
import com.syvero.forum.content.bean.TopicTypeBean;
import com.syvero.forum.content.model.TopicTypeManageModel;
import com.syvero.toon.R;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The topic types (classifies) of the group groupFeedId, as seen by feedId.
 */
public class TopicTypeManageActivity extends ForumBaseActivity {

    @Override
    protected String getHeaderTitle() {
        return getString(R.string.forum_topic_type_manage_title);
    }

    @Override
    public View onCreateContentView() {
        RecyclerView list = new RecyclerView(this);
        // Gives the code-built list the same id as the forum text list.
        list.setId(R.id.forum_text_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and is filled when the result comes.
        final ForumTextListAdapter adapter = new ForumTextListAdapter();
        list.setAdapter(adapter);
        ObtainTypeListInput input = new ObtainTypeListInput();
        input.setFeedId(getIntent().getStringExtra("feedId"));
        input.setGroupFeedId(getIntent().getStringExtra("groupFeedId"));
        // load fetches on io and calls back on the main thread.
        load(new TopicTypeManageModel().requestObtainTypeList(input), new Action1<ObtainTypeListOutput>() {
            @Override
            public void call(ObtainTypeListOutput output) {
                List<String> names = new ArrayList<>();
                // A null output or list gives an empty list of names.
                if (output != null && output.getList() != null) {
                    for (TopicTypeBean type : output.getList()) {
                        // A null name is added as null.
                        names.add(type.getClassifyName());
                    }
                }
                adapter.setTexts(names);
            }
        });
        return list;
    }
}
