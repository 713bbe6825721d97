/*
 * The screen builds its blocks in onCreateContentView and builds the presenter in onCreate. The
 * presenter's config then decides whether the publish button starts enabled. On a tap, the
 * non-empty block texts go to the presenter. The button stays off while a request is in flight,
 * comes back on through onPublishFail, and the screen closes through onPublishSuccess.
 */
package com.syvero.trends.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.syvero.forum.content.view.ForumBaseActivity;
import com.syvero.toon.R;
import com.syvero.trends.bean.RichEditConfig;
import com.syvero.trends.contract.RichEditContract;
import com.syvero.trends.presenter.RichEditPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Writing a post: text blocks (the first is the title), a button adding a block and the publish
 * button. Once published the screen closes with the result (extra "result").
 */
public class RichEditActivity extends ForumBaseActivity implements RichEditContract.View {

    protected RichEditPresenter presenter;
    protected RichEditConfig config;
    private LinearLayout mBlocks;
    private View mPublish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, and shieldingConfig reads mPublish, so
        // onCreateContentView must already have set mPublish by this point.
        initPresenter();
    }

    protected void initPresenter() {
        presenter = new RichEditPresenter(this);
        presenter.initData(getIntent());
        // The activity keeps its own reference to the config. Subclasses can read it, and they can
        // override shieldingConfig to react to it.
        config = presenter.getConfig();
        shieldingConfig(config);
    }

    @Override
    protected String getHeaderTitle() {
        return getString(R.string.rich_edit_title);
    }

    @Override
    public View onCreateContentView() {
        View view = View.inflate(this, R.layout.rich_edit, null);
        mBlocks = (LinearLayout) view.findViewById(R.id.rich_edit_blocks);
        mPublish = view.findViewById(R.id.rich_edit_publish);
        // One block is added before any tap, so the first EditText always exists, and it gets the
        // title hint.
        addBlock();
        view.findViewById(R.id.rich_edit_add_block).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addBlock();
            }
        });
        mPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks are read in view order, and empty ones are skipped. For example, blocks
                // "", "body", "" send only ["body"], so the first text sent is not always the
                // title block.
                List<String> texts = new ArrayList<>();
                for (int i = 0; i < mBlocks.getChildCount(); i++) {
                    String text = ((EditText) mBlocks.getChildAt(i)).getText().toString();
                    if (!TextUtils.isEmpty(text)) {
                        texts.add(text);
                    }
                }
                // If every block is empty, nothing is sent, and the button keeps its current
                // state.
                if (texts.isEmpty()) {
                    Toast.makeText(RichEditActivity.this, R.string.rich_edit_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Turned off before the request so that a second tap cannot publish twice. Only
                // onPublishFail turns it back on, because success closes the screen.
                mPublish.setEnabled(false);
                presenter.publish(texts);
            }
        });
        return view;
    }

    private void addBlock() {
        EditText block = new EditText(this);
        // The hint is chosen from the current child count, so only the block added while the
        // container is still empty gets the title hint.
        block.setHint(mBlocks.getChildCount() == 0 ? R.string.rich_edit_title_hint : R.string.rich_edit_block_hint);
        mBlocks.addView(block, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * A post needs a writer: without the writer's feed id the publish button stays off.
     */
    protected void shieldingConfig(RichEditConfig config) {
        // A null config or an empty feed id, for example when the intent has no "feedId" extra,
        // leaves the button disabled.
        mPublish.setEnabled(config != null && !TextUtils.isEmpty(config.getVisitFeedId()));
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onPublishSuccess(String result) {
        Toast.makeText(this, R.string.rich_edit_published, Toast.LENGTH_SHORT).show();
        // The caller receives RESULT_OK together with the text from the presenter's
        // dealExtraResult under the extra "result".
        setResult(RESULT_OK, new Intent().putExtra("result", result));
        finish();
    }

    @Override
    public void onPublishFail() {
        // Turning the button back on lets the user try again with the same blocks, which stay on
        // screen.
        mPublish.setEnabled(true);
        Toast.makeText(this, R.string.rich_edit_publish_failed, Toast.LENGTH_SHORT).show();
    }
}
