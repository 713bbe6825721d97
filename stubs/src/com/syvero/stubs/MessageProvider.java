package com.syvero.stubs;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * Stand-in for the platform's chat (route toon://messageProvider): shows which chat it would
 * open.
 */
public class MessageProvider {

    public void openChatActivity(Context activity, Integer chatType, String myFeedId, String talker, Integer backType) {
        String text = "chat stand-in: open chat " + talker + " (chatType " + chatType + ", myFeedId " + myFeedId + ", backType " + backType + ")";
        Log.i("MessageProvider", text);
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }
}
