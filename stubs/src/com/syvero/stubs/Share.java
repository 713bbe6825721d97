package com.syvero.stubs;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the platform's sharing (WeChat, Weibo, QQ, SMS, ...): shows which channel and
 * payload it got.
 */
public class Share {

    public static void share(Context context, String channel, List<Map<String, Object>> payload) {
        String text = "share stand-in: " + channel + " " + payload;
        Log.i("Share", text);
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
