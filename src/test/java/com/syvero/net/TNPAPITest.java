/*
 * Runs TNPAPI's requests end to end against a ToonServer started anew for each test, then checks
 * what that server recorded (path, JSON body, headers) and the beans that came back. The setup
 * registers token "t1" on the server and puts it in the static NetConfig.Token, so calls carry an
 * accepted token unless a test overwrites that field. Each call returns an observable of a pair:
 * first holds a result with getCode(), second holds the bean. Tests block on it with
 * toBlocking().single(), or hand it to a TestSubscriber to see what reaches onError.
 */
package com.syvero.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvotec.syswin.basic.base.BaseModel;
import com.syvero.bean.TNPAddCardInput;
import com.syvero.bean.TNPHomePageInput;
import com.syvero.bean.TNPHomePageOutput;
import com.syvero.bean.TNPMoreAppInput;
import com.syvero.bean.TNPMoreAppOutput;
import com.syvero.bean.TNPTokenInput;
import com.syvero.bean.TNPTokenOutput;
import com.syvero.configs.NetConfig;
import com.syvero.stubs.server.ToonServer;
import com.syvero.toon.Waits;
import com.syvero.toon.common.exception.RxError;
import com.syvero.toon.common.toontnp.common.MetaBean;
import com.syvero.toon.common.toontnp.common.ToonModelListener;
import com.syvero.toon.router.provider.app.TNPSecretKeyInput;
import com.syvero.utils.SpAPI;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.observers.TestSubscriber;
import syvero.com.app.model.AppModel;

/** TNPAPI through RequestUtils and ToonServiceRxWrapper against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TNPAPITest {

    /**
     * Reassigned by start() before every test and stopped after it.
     */
    private ToonServer server;

    @Before
    public void start() throws Exception {
        server = ToonServer.start();
        // A token is accepted only when it is both on the server's list and in NetConfig.Token,
        // which requests send as their token header.
        server.tokens.add("t1");
        NetConfig.Token = "t1";
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The request sent (path, JSON, headers) and the reply as beans: a stored post is on its group's home page. */
    @Test
    public void homeDataShowsAddedPost() {
        TNPAddCardInput post = new TNPAddCardInput();
        post.setId("p_9");
        post.setGroupid("g_1002");
        post.setType("t_3");
        post.setTitle("电梯年检");
        post.setTime("1526500000000");
        // addpost answers with the stored post's id; the post has to be stored before getHomeData
        // so that the group's home page can list it.
        assertEquals("p_9", TNPAPI.addpost(post).toBlocking().single().second);

        TNPHomePageInput input = new TNPHomePageInput();
        input.setGroupId("g_1002");
        TNPHomePageOutput home = TNPAPI.getHomeData(input).toBlocking().single().second;

        // last() is the most recent request, here the /Main/index call, since addpost went out
        // before it.
        ToonServer.Request sent = server.last();
        assertEquals("/Main/index", sent.path);
        // The body holds exactly the one field set on the input above.
        assertEquals("{\"groupId\":\"g_1002\"}", sent.body.toString());
        assertEquals("t1", sent.headers.getFirst("token"));
        assertEquals(NetConfig.platform, sent.headers.getFirst("platform"));
        assertEquals("g_1002", home.getGroupid());
        assertEquals("望京新城", home.getVillage().name);
        assertEquals(86, home.getVillage().groupNum);
        // The stored post appears under the first type of the first card model, with its id in
        // org_id and its title in contentTitle.
        TNPHomePageOutput.CardModelBean.CardModel type = home.getCardModel().get(0).data.get(0);
        assertEquals("物业通知", type.typeName);
        assertEquals("p_9", type.typeData.get(0).org_id);
        assertEquals("电梯年检", type.typeData.get(0).contentTitle);
    }

    @Test
    public void refusedReplyReachesOnError() {
        // The server refuses this token; setup resets the static field before the next test.
        NetConfig.Token = "never issued";
        TestSubscriber<TNPHomePageOutput> subscriber = new TestSubscriber<>();
        // BaseModel.toObservable turns a refused pair into an error, so the server's code arrives
        // in onError as an RxError and not as a value.
        TNPAPI.getHomeData(new TNPHomePageInput()).flatMap(pair -> new BaseModel().toObservable(pair)).subscribe(subscriber);
        assertEquals(ToonServer.NO_TOKEN, ((RxError) subscriber.getOnErrorEvents().get(0)).getErrorCode());
    }

    /** The code from AppModel buys a token; stored as the home presenters store it, it opens the other calls. */
    @Test
    public void tokenExchange() throws Exception {
        // A one-element array lets the anonymous listener write the result that the test thread
        // then reads.
        final String[] code = new String[1];
        TNPSecretKeyInput key = new TNPSecretKeyInput();
        key.setAppId(NetConfig.appId);
        key.setPlainText("{\"visitor\":{\"feed_id\":\"c_1\",\"user_id\":\"u_1\"}}");
        new AppModel().generateCypherText(key, new ToonModelListener<String>() {
            @Override
            public void onSuccess(MetaBean metaBean, String s) {
                code[0] = s;
            }

            @Override
            public void onFail(int errorCode) {
                code[0] = "failed " + errorCode;
            }
        });
        // The listener is called later, so poll until either callback has filled code[0];
        // Waits.until also runs the main looper meanwhile.
        Waits.until(() -> code[0] != null);
        TNPTokenInput tokenInput = new TNPTokenInput();
        tokenInput.code = code[0];
        Map<String, String> headers = new HashMap<>();
        // This platform header replaces NetConfig.platform, which the home data call sends by
        // default.
        headers.put("platform", "Android@@@d1@@@c_1@@@m1");
        TNPTokenOutput token = TNPAPI.getToken(tokenInput, headers).toBlocking().single().second;
        assertEquals("Android@@@d1@@@c_1@@@m1", server.last().headers.getFirst("platform"));
        // The token goes into both NetConfig.Token and SpAPI; the next request must carry it in
        // its token header.
        NetConfig.Token = token.token;
        SpAPI.THIS.setToken(token.token);

        assertEquals(token.token, SpAPI.THIS.getToken());
        TNPMoreAppInput page = new TNPMoreAppInput();
        page.page = 2;
        page.pageSize = 20;
        List<TNPMoreAppOutput> apps = TNPAPI.getMoreApp(page).toBlocking().single().second;
        assertEquals(token.token, server.last().headers.getFirst("token"));
        assertEquals(2, apps.size());
        // Trading the same code a second time is refused with BAD_INPUT. The refusal arrives in
        // first and not as an error, because no toObservable step follows here.
        assertEquals(ToonServer.BAD_INPUT, TNPAPI.getToken(tokenInput, headers).toBlocking().single().first.getCode());
    }

    @Test
    public void transportFailureReachesOnError() throws Exception {
        // ToonServer.start() sets toon.server, so a server that is stopped at once leaves requests
        // aimed at an address where nothing listens, and checkVersion fails in transport with an
        // IOException.
        ToonServer.start().stop();
        TestSubscriber<Object> subscriber = new TestSubscriber<>();
        TNPAPI.checkVersion().subscribe(subscriber);
        assertTrue(subscriber.getOnErrorEvents().get(0) instanceof IOException);
    }
}
