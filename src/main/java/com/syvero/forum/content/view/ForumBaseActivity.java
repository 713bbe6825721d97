package com.syvero.forum.content.view;

import android.view.View;
import android.widget.RelativeLayout;

import com.syvero.toon.common.base.BaseTitleActivity;
import com.syvero.toon.common.ui.view.Header;

/**
 * A forum screen: a title bar with its title and a back button.
 */
public abstract class ForumBaseActivity extends BaseTitleActivity {

    protected abstract String getHeaderTitle();

    @Override
    public Header onCreateHeader(RelativeLayout container) {
        return new Header.Builder(this, container)
                .setTitle(getHeaderTitle())
                .setBackButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).build();
    }
}
