/*
 * A members screen that behaves like its parent but keeps the search container hidden.
 */
package com.syvero.forum.view;

import android.view.View;

public class BJForumMembersActivity extends ForumMembersActivity{

    @Override
    protected void initCustomVeiw() {
        searchContainer.setVisibility(View.GONE);
    }
}
