/*
 * Builds the share payload for a friend-invite screen by overriding getShareBean. It fills one map
 * with a fixed title, the SMS share text from resources, an image value and the requested channel,
 * then wraps it as the bean's single list entry.
 */
package com.syvero.relationship.view;

import com.syvero.relationship.bean.ShareBean;
import com.syvero.toon.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LJFriendInviteActivity extends FriendInviteActivity {
    @Override
    public ShareBean getShareBean(String type) {
        ShareBean shareBean = new ShareBean();
        List<Map<String, Object>> data = new ArrayList<>();
        Map<String, Object> shareData = new HashMap<>();

        shareData.put("shareContentTitle", "我正在玩朝阳社区，邀请你加入");
        shareData.put("shareContentDescribe", getResources().getString(R.string.sharesms));
        shareData.put("shareContentImageUrl", "2130838826");
        shareData.put("shareChannel", type);

        // For "shareWeiBo" the content URL is an empty string. "shareWeChat", "shareWeChatCircle"
        // and every other channel get the same download-page address.
        if ("shareWeiBo".equals(type)) {
            shareData.put("shareContentUrl", "");
        } else if ("shareWeChat".equals(type) || "shareWeChatCircle".equals(type)){
            shareData.put("shareContentUrl", "http://a.app.qq.com/o/simple.jsp?pkgname=com.syvero.chaoyangshequ");
        }else  {
            shareData.put("shareContentUrl", "http://a.app.qq.com/o/simple.jsp?pkgname=com.syvero.chaoyangshequ");
        }

        // The bean always carries exactly one map, whatever the channel.
        data.add(shareData);
        shareBean.setList(data);
        return shareBean;
    }
}
