package com.syvero.toon.message.moudle;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.syvero.utils.SpAPI;

/**
 * Stand-in for the door guard (a device the platform's message module opens): shows that the
 * door guard would open, for the stored card.
 */
public class MessageModel {

    private static final MessageModel INSTANCE = new MessageModel();

    public static MessageModel getInstance() {
        return INSTANCE;
    }

    public void openDoorGuardMainActivity(Context context) {
        String text = "door guard stand-in: open door guard for " + SpAPI.THIS.getFeedId();
        Log.i("MessageModel", text);
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
