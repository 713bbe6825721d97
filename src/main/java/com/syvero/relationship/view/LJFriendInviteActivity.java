package com.syvero.relationship.view;

import com.syvero.relationship.bean.ShareBean;
import com.syvero.toon.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Overrides the base invite screen's share payload. The list always holds exactly one map, keyed
 * by the names the share layer reads.
 */
public class LJFriendInviteActivity extends FriendInviteActivity {
    @Override
    public ShareBean getShareBean(String type) {
        ShareBean shareBean = new ShareBean();
        List<Map<String, Object>> data = new ArrayList<>();
        Map<String, Object> shareSMSData = new HashMap<>();

        shareSMSData.put("shareContentTitle", "我正在玩朝阳社区，邀请你加入");
        shareSMSData.put("shareContentDescribe", getResources().getString(R.string.sharesms));
        shareSMSData.put("shareContentImageUrl", "2130838826");
        shareSMSData.put("shareChannel", type);

        // Only "shareWeiBo" gets an empty link. Every other type, including null, gets the store
        // link.
        if ("shareWeiBo".equals(type)) {
            shareSMSData.put("shareContentUrl", "");
        } else if ("shareWeChat".equals(type) || "shareWeChatCircle".equals(type)){
            shareSMSData.put("shareContentUrl", "http://a.app.qq.com/o/simple.jsp?pkgname=com.syvero.chaoyangshequ");
        }else  {
            shareSMSData.put("shareContentUrl", "http://a.app.qq.com/o/simple.jsp?pkgname=com.syvero.chaoyangshequ");
        }

        data.add(shareSMSData);
        shareBean.setList(data);
        return shareBean;
    }
}
