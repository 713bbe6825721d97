package com.syvero.stubs;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * Stand-in for the platform's profile frame (route toon://frameProvider): shows which card it
 * would open, for which visitor.
 */
public class FrameProvider {

    public void openFrame(Context activity, String beVisitFeedId, String visitFeedId, String backTitle) {
        String text = "frame stand-in: open frame " + beVisitFeedId + " (visitor " + visitFeedId + ", back " + backTitle + ")";
        Log.i("FrameProvider", text);
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }
}
