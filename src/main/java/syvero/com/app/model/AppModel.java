package syvero.com.app.model;

import android.support.v4.util.Pair;

import com.syvero.network.common.ToonServiceRxWrapper;
import com.syvero.toon.common.toontnp.common.MetaBean;
import com.syvero.toon.common.toontnp.common.ToonModelListener;
import com.syvero.toon.router.provider.app.TNPSecretKeyInput;

import java.util.HashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The platform's app service: turns a plain text into a code the backend exchanges for a token.
 */
public class AppModel {

    public static final String HOST = "api.app.example";
    public static final String PATH_CYPHER_TEXT = "/app/generateCypherText";

    /**
     * Asks the app service for the code of input's plain text; reports on the main thread, the
     * code on success, the meta code (or -1 when there is no reply) on failure.
     */
    public void generateCypherText(TNPSecretKeyInput input, final ToonModelListener<String> listener) {
        ToonServiceRxWrapper.getInstance().addPostJsonRequestWithHeader(HOST, PATH_CYPHER_TEXT, input, new HashMap<String, String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Pair<MetaBean, Object>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onFail(-1);
                    }

                    @Override
                    public void onNext(Pair<MetaBean, Object> reply) {
                        if (reply.first != null && reply.first.getCode() == 0) {
                            listener.onSuccess(reply.first, reply.second.toString());
                        } else {
                            listener.onFail(reply.first == null ? -1 : reply.first.getCode());
                        }
                    }
                });
    }
}
