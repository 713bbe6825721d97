/*
 * Shows a group's member names in a list and narrows them as the user types. onCreateContentView
 * binds the views, calls initCustomVeiw, then starts the member load for the intent's forumId. The
 * load result replaces mMembers. Both a load result and any text change run showMembers, which
 * rebuilds the shown names from mMembers and the current search text.
 */
package com.syvero.forum.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.syvero.forum.content.adapter.ForumTextListAdapter;
import com.syvero.forum.content.bean.ForumMemberBean;
import com.syvero.forum.content.model.ForumContentModel;
import com.syvero.forum.content.view.ForumBaseActivity;
import com.syvero.toon.R;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The members of the group forumId, with a search area (searchContainer) that narrows them by
 * name. initCustomVeiw lets a version change the screen once its views are bound.
 */
public class ForumMembersActivity extends ForumBaseActivity {

    /**
     * Protected, so a subclass can hide or change the search area in initCustomVeiw.
     */
    protected View searchContainer;
    private EditText mSearch;
    private final ForumTextListAdapter mAdapter = new ForumTextListAdapter();
    /**
     * Empty until the load delivers, so typing before then shows an empty list.
     */
    private List<ForumMemberBean> mMembers = new ArrayList<>();

    @Override
    protected String getHeaderTitle() {
        return getString(R.string.forum_members_title);
    }

    @Override
    public View onCreateContentView() {
        View view = View.inflate(this, R.layout.forum_members, null);
        searchContainer = view.findViewById(R.id.forum_members_search_container);
        mSearch = (EditText) view.findViewById(R.id.forum_members_search);
        RecyclerView list = (RecyclerView) view.findViewById(R.id.forum_text_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showMembers();
            }
        });
        // Runs after every view is bound and before the load starts, so an override can already
        // use searchContainer and the list.
        initCustomVeiw();
        load(new ForumContentModel().getMemberList(getIntent().getStringExtra("forumId")), new Action1<List<ForumMemberBean>>() {
            @Override
            public void call(List<ForumMemberBean> members) {
                // The list is replaced, not merged, and then filtered again with whatever search
                // text is present.
                mMembers = members;
                showMembers();
            }
        });
        return view;
    }

    protected void initCustomVeiw() {
    }

    private void showMembers() {
        String key = mSearch.getText().toString();
        List<String> names = new ArrayList<>();
        for (ForumMemberBean member : mMembers) {
            // contains is case-sensitive and an empty key matches every name, so a blank search
            // shows all named members. Members without a name are never shown. For example, key
            // "an" keeps "Dana" but not "Ann".
            if (member.getName() != null && member.getName().contains(key)) {
                names.add(member.getName());
            }
        }
        mAdapter.setTexts(names);
    }
}
