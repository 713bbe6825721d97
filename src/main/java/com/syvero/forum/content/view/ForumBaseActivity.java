package com.syvero.forum.content.view;

import android.view.View;
import android.widget.RelativeLayout;

import com.solvotec.syswin.basic.utils.RxTranser;
import com.syvero.toon.R;
import com.syvero.toon.common.base.BaseTitleActivity;
import com.syvero.toon.common.ui.view.Header;

import rx.Observable;
import rx.functions.Action1;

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

    /**
     * Loads on the io scheduler and hands the result to onNext on the main thread; a failure
     * shows the empty state.
     */
    protected <T> void load(Observable<T> source, Action1<T> onNext) {
        source.compose(RxTranser.<T>io_main()).subscribe(onNext, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                showNoDataView(0, getString(R.string.forum_load_failed), 0, 0);
            }
        });
    }
}
