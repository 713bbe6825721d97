/*
 * Drives an image carousel from banner entries and hides it when the list is null or empty. Each
 * bind collects the entries' image URLs in order, sets timing and auto-play, and loads the images
 * through a Fresco-based loader. Tapping an image posts that entry on the holder's RxManager under
 * the JUMPHOMEWEB tag. The surrounding layout's own click handler only records a tracking event.
 */
package com.syvero.adapter.holder;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.syvero.bean.TNPHomePageOutput;
import com.syvero.toon.R;
import com.syvero.utils.FrescoImageLoader;
import com.syvero.utils.LJBuriedPointUtil;
import com.syvero.utils.NoDoubleBannerClickListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class BannerHolder extends BaseRxHolder {

    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.banner)
    Banner banner;
    private Intent intentAction;

    public BannerHolder(View itemView) {
        super(itemView);
    }

    public void bindHolder(List<TNPHomePageOutput.BannerBean> banners, final int position) {
        if (banners != null && banners.size() > 0) {
            this.banner.setVisibility(View.VISIBLE);
            List<String> bannerUrlList = new ArrayList<>();
            for (TNPHomePageOutput.BannerBean bannerBean : banners) {
                bannerUrlList.add(bannerBean.image);
            }

            // Pages change every five seconds. Auto-play is off for fewer than two images, so a
            // single URL stays still and two or more rotate.
            banner.setDelayTime(5 * 1000);
            if (bannerUrlList.size() < 2) {
                banner.isAutoPlay(false);
            } else {
                banner.isAutoPlay(true);
            }
            banner.setImages(bannerUrlList).setImageLoader(new FrescoImageLoader()).start();
            banner.startAutoPlay();
            banner.setOnBannerListener(new NoDoubleBannerClickListener() {
                @Override
                protected void onNoDoubleClick(int position) {
                    // The carousel's index matches the position in banners, because the URL list
                    // was built in the same order.
                    TNPHomePageOutput.BannerBean bannerBean = banners.get(position);
                    if (bannerBean != null) {
                        ljRxManager.post("JUMPHOMEWEB", bannerBean);
                    }
                    try {
                        LJBuriedPointUtil.openGLTbanner(bannerBean.url, bannerBean.type);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        LJBuriedPointUtil.openGLTswitch();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            this.banner.setVisibility(View.GONE);
        }

    }
}
