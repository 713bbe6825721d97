/*
 * Rich text editor screen that builds an LJRichEditPresenter, loads its config from the launch
 * intent and then applies that config.
 */
package com.syvero.trends.view;

public class LJRichEditActivity extends RichEditActivity {

    @Override
    protected void initPresenter() {
        presenter = new LJRichEditPresenter(this);
        presenter.initData(getIntent());
        config = presenter.getConfig();
        shieldingConfig(config);
    }
}
