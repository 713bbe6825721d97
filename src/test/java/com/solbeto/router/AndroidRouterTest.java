package com.solbeto.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.syvero.stubs.PlatformState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The router's dispatch rules, through mirrors the app registers. */
@RunWith(RobolectricTestRunner.class)
public class AndroidRouterTest {

    /** Arguments go in the order the mirror's _AGRS names them; host and path match in any case. */
    @Test
    public void argumentsByNameAndCaseFreeRoutes() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("latilongitude", "39.9,116.4");
        map.put("feedIds", "c_1");
        AndroidRouter.open("toon", "CARDPROVIDER", "/UpdateLocation", map).call();
        assertEquals("39.9,116.4", PlatformState.sp().getString("location_c_1", null));
        assertEquals(Boolean.FALSE, AndroidRouter.open("toon://feedCardProvider/isCardExistByTypes", new HashMap<String, Object>()).getValue());
    }

    /** An unknown host or path rejects; getValue() then gives null and plain call() does nothing. */
    @Test
    public void unknownRoutesReject() {
        final List<Exception> rejected = new ArrayList<>();
        Reject reject = new Reject() {
            @Override
            public void call(Exception e) {
                rejected.add(e);
            }
        };
        AndroidRouter.open("toon", "noSuchProvider", "/open").call(null, reject);
        assertNull(AndroidRouter.open("toon", "cardProvider", "/noSuchPath").getValue(reject));
        AndroidRouter.open("toon", "noSuchProvider", "/open").call();
        assertEquals(2, rejected.size());
        assertTrue(rejected.get(1) instanceof NoSuchMethodException);
    }
}
