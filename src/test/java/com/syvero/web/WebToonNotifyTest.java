/*
 * Checks, under Robolectric, that WebToonNotify.getNotification passes each JSON message to one
 * NotifyCallBackListener method chosen by its type. Each call is recorded as a string, so the
 * single assertion checks both which methods ran and their order.
 */
package com.syvero.web;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebToonNotifyTest {

    /** The bridge's rules: empty json and a message without type reach nothing; an unknown type goes to handleNotify. */
    @Test
    public void typesPickTheListenerMethod() {
        final List<String> calls = new ArrayList<>();
        WebToonNotify notify = new WebToonNotify();
        notify.setNotifyCallBackListener(new NotifyCallBackListener() {
            public void openMWap(NotifyCallback c) { calls.add("openMWap " + c.getFeedid()); }
            public void openNative(NotifyCallback c) { calls.add("openNative " + c.getSubType()); }
            public void openHtml(NotifyCallback c) { calls.add("openHtml " + c.getUrl()); }
            public void handleNotify(NotifyCallback c) { calls.add("handleNotify " + c.getType()); }
            // The String overload gets its own label, so the expected list shows that no message
            // reached it.
            public void openMWap(String s) { calls.add("openMWap(String)"); }
        });
        notify.getNotification("");
        notify.getNotification(null);
        notify.getNotification("{}");
        // An empty type string counts as no type, so this message adds nothing to calls even
        // though it carries a url.
        notify.getNotification("{\"type\":\"\",\"url\":\"u\"}");
        notify.getNotification("{\"type\":\"openMwap\",\"feedid\":\"c_1\"}");
        notify.getNotification("{\"type\":\"openNative\",\"subType\":\"post\"}");
        notify.getNotification("{\"type\":\"openHtml\",\"url\":\"u\"}");
        notify.getNotification("{\"type\":\"closeWindow\"}");
        assertEquals("[openMWap c_1, openNative post, openHtml u, handleNotify closeWindow]", calls.toString());
    }
}
