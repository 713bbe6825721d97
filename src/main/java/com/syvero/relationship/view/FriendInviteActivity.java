/*
 * Builds an invite screen of share buttons from two parallel arrays. CHANNELS gives each button's
 * channel key, stored as its tag, and the friend_invite_channels string array gives its label at
 * the same index. A tap reads the tag back and passes getShareBean for that channel to
 * Share.share.
 */
package com.syvero.relationship.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syvero.relationship.bean.ShareBean;
import com.syvero.stubs.Share;
import com.syvero.toon.R;
import com.syvero.toon.common.base.BaseTitleActivity;
import com.syvero.toon.common.ui.view.Header;

import java.util.ArrayList;
import java.util.Map;

/**
 * Invite friends: one button per share channel; a tap hands getShareBean(channel) to sharing.
 */
public class FriendInviteActivity extends BaseTitleActivity implements View.OnClickListener {

    /**
     * The order matters: index i here must match the label at index i of
     * R.array.friend_invite_channels. That array needs at least five entries, or the loop throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final String[] CHANNELS = {"shareWeChat", "shareWeChatCircle", "shareWeiBo", "shareQQ", "shareSMS"};

    @Override
    public Header onCreateHeader(RelativeLayout container) {
        return new Header.Builder(this, container).setTitle(getString(R.string.friend_invite_title))
            .setBackButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            }).build();
    }

    @Override
    public View onCreateContentView() {
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        String[] names = getResources().getStringArray(R.array.friend_invite_channels);
        for (int i = 0; i < CHANNELS.length; i++) {
            Button button = new Button(this);
            button.setText(names[i]);
            button.setTag(CHANNELS[i]);
            button.setOnClickListener(this);
            list.addView(button);
        }
        return list;
    }

    @Override
    public void onClick(View v) {
        // The tag is always one of CHANNELS, since only the buttons built above use this listener.
        String channel = (String) v.getTag();
        Share.share(this, channel, getShareBean(channel).getList());
    }

    /**
     * The payload for the channel; the app's invite screen fills it.
     */
    public ShareBean getShareBean(String type) {
        ShareBean shareBean = new ShareBean();
        shareBean.setList(new ArrayList<Map<String, Object>>());
        return shareBean;
    }
}
