/*
 * Replaces the inherited share handling: it saves a screenshot of the given view and opens a share
 * panel offering five channels. Every channel map is copied from one base map, so all entries
 * share title, description, image path and link and differ only in the channel key. The list goes
 * into a ShareBean that is handed to the router.
 */
package com.syvero.toon.business.presenter.qrcode;

import android.app.Activity;
import android.view.View;

import com.syvero.toon.business.qrcode.bean.ShareBean;
import com.syvero.toon.business.qrcode.presenter.AppQRCodePresenter;
import com.syvero.toon.business.qrcode.provider.ScanProvider;
import com.syvero.toon.business.qrcode.router.ScanRouter;
import com.syvero.toon.business.qrcode.utils.QRCodeShowUtils;
import com.syvero.toon.common.base.IBaseView;
import com.syvero.toon.configs.CommonFilePathConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LJAppQRCodePresenter extends AppQRCodePresenter{
    /**
     * The same view given to the superclass; dealShare does nothing while it is null.
     */
    IBaseView mView;
    public LJAppQRCodePresenter(IBaseView iBaseView) {
        super(iBaseView);
        mView = iBaseView;
    }

    /**
     * 处理分享
     *
     * @param view
     */
    @Override
    public void dealShare(View view) {
        if(mView != null) {
            // Each map's image path below points at the file name written here, so the two names
            // must change together.
            new QRCodeShowUtils().saveScreenShotBitmap(view, "screenshotapp");
            List list = new ArrayList<>();
            Map mapWX = new HashMap();
            mapWX.put("shareChannel", "shareWeChat");
            mapWX.put("shareContentTitle", ScanProvider.appName + "的下载地址");
            mapWX.put("shareContentDescribe", "跟我一起玩朝阳社区吧，这是一个“服务、社交、工作”样样通的平台，快来交换名片吧！");
            mapWX.put("shareContentImageUrl", CommonFilePathConfig.DIR_APP_CACHE_IMAGE_SCREEN_SHOT + "/screenshotapp.png");
            mapWX.put("shareContentUrl", "http://a.app.qq.com/o/simple.jsp?pkgname=com.syvero.chaoyangshequ");
            list.add(mapWX);
            Map mapWXC = new HashMap();
            // putAll copies the base entries, so changing the channel leaves mapWX as it is;
            // putting one shared map in the list would make every item show the last channel.
            mapWXC.putAll(mapWX);
            mapWXC.put("shareChannel", "shareWeChatCircle");
            list.add(mapWXC);
            Map mapWB = new HashMap();
            mapWB.putAll(mapWX);
            mapWB.put("shareChannel", "shareWeiBo");
            mapWB.put("shareContentDealType", 1);
            list.add(mapWB);
            Map mapQQ = new HashMap();
            mapQQ.putAll(mapWX);
            mapQQ.put("shareChannel", "shareQQ");
            list.add(mapQQ);
            Map mapQQZone = new HashMap();
            mapQQZone.putAll(mapWX);
            mapQQZone.put("shareChannel", "shareQQSpace");
            list.add(mapQQZone);
            ShareBean shareBean = new ShareBean();
            shareBean.setShareSource(7);
            shareBean.setList(list);
            // Throws ClassCastException if the view's context is not an Activity.
            new ScanRouter().openSharaPanel((Activity) mView.getContext(), shareBean);
        }
    }
}
