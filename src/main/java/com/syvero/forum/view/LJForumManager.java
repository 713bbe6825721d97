/*
 * Decorates a trends feed item's header with up to three views added into its trends_feed_frame: a
 * user tag image, a village text label and a classification tag that opens the topic type screen.
 * The constructor or updateList sets the type list and the item. addHeader then creates the views
 * through addView on first use and sets their content and visibility for the current item. The
 * views and layout params are fields, so one manager serves one header view and reuses its views
 * across items, and updateList must come before addHeader when the header is rebound.
 */
package com.syvero.forum.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.syvero.bean.TNPUserTypeOutput;
import com.syvero.configs.LJConfig;
import com.syvero.forum.bean.ToonTrends;
import com.syvero.forum.bean.TrendsHomePageListItem;
import com.syvero.forum.content.utils.ForumContentAssist;
import com.syvero.toon.R;
import com.syvero.toon.common.utils.ScreenUtil;
import com.syvero.toon.common.utils.StringsUtils;
import com.syvero.toon.core.utils.toonimageloader.ToonDisplayImageConfig;
import com.syvero.toon.core.utils.toonimageloader.ToonImageLoader;
import com.syvero.toon.core.utils.toonimageloader.ToonImageScaleType;
import com.syvero.trends.util.UrlUtils;
import com.syvero.utils.LJViewUtils;
import com.syvero.utils.SpAPI;
import com.syvero.view.LjTagView;
import com.syvero.view.LjTypeView;

import java.util.List;

public class LJForumManager {
    /**
     * Shared image options for the tag image: a placeholder while loading, memory and disk
     * caching, no scaling, and RGB_565 bitmaps at two bytes per pixel.
     */
    private final ToonDisplayImageConfig config;
    protected TrendsHomePageListItem mBean;
    protected List<TNPUserTypeOutput> mTypeLists;
    private LjTagView tag;
    private ToonTrends trends;
    /**
     * Scratch params, where each addView branch assigns a fresh instance before adding its view.
     */
    private RelativeLayout.LayoutParams params;
    private String contentId;
    private ImageView flag;
    private LjTypeView typeView;
    private List<String> usertag;

    public LJForumManager(List<TNPUserTypeOutput> typeLists, TrendsHomePageListItem bean) {
        this.mTypeLists = typeLists;
        this.mBean = bean;

        config = new ToonDisplayImageConfig.Builder()
                .showImageOnLoading(R.drawable.icon_trend_default_image)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ToonImageScaleType.NONE)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }
    public void updateList(List<TNPUserTypeOutput> typeLists, TrendsHomePageListItem bean){
        this.mTypeLists = typeLists;
        this.mBean = bean;
    }
    /**
     * Returns headView untouched and does nothing when it is null. Otherwise mBean and
     * mBean.getTrends() must be non-null, because the content id is read before any check.
     */
    public RelativeLayout addHeader(RelativeLayout headView, final Context context) {
        if (headView != null) {
            addView(headView, context);
            contentId = mBean.getTrends().getContentId();
            // Both user views start hidden, so a reused header shows nothing left over from a
            // previous item.
            typeView.setVisibility(View.GONE);
            flag.setVisibility(View.GONE);

            //设置用户标签
            if (contentId != null && mTypeLists != null) {
                // Every entry whose cardid equals the content id is applied in list order, so with
                // duplicates the last match decides the final state, and with no match both views
                // stay hidden.
                for (TNPUserTypeOutput to : mTypeLists) {
                    if (contentId.equals(to.cardid)) {
                        if (to.usertag != null && to.usertag.size() != 0) {
                            usertag = to.usertag;
                            //加载标签图片
                            ToonImageLoader.getInstance().displayImage(UrlUtils.getHttpUrl(usertag.get(0)),flag,config);
                            flag.setVisibility(View.VISIBLE);
                        } else {
                            flag.setVisibility(View.GONE);
                        }
                        if (!StringsUtils.isNull(to.villageTag)) {
                            typeView.setText(to.villageTag + "");
                            typeView.setVisibility(View.VISIBLE);
                        } else {
                            typeView.setVisibility(View.GONE);
                        }
                    }
                }
            }

            //设置分类标签
            trends = mBean.getTrends();
            // The tag starts hidden and becomes visible only when both the classify id and the
            // name are non-empty, so an id without a name shows no tag.
            tag.setVisibility(View.GONE);
            if (trends == null || StringsUtils.isNull(trends.getClassifyId()) || StringsUtils.isNull(trends.getClassifyName())) {
                tag.setVisibility(View.GONE);
            } else {
                final String classifyId = trends.getClassifyId();
                final String classifyName = trends.getClassifyName();
                tag.setVisibility(View.VISIBLE);
                tag.setText(classifyName + "");
                // A new listener replaces the old one on each call, and it captures this item's
                // classify name and id, so a click opens the classification last set.
                tag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // context must be an Activity, or the cast throws ClassCastException. The
                        // permission type is fetched on each click and passed as text, so it
                        // becomes "-1" when unavailable.
                        ForumContentAssist.openGroupTopicTypeActivity((Activity) context, ForumContentAssist.SOURCE_CHANNEL_FORUM, SpAPI.THIS.getFeedId(), LJConfig.LISTMANAGER_GroupId
                                , "" + ForumModuleRouter.getPermissionType(SpAPI.THIS.getFeedId(), LJConfig.LISTMANAGER_GroupId), classifyName, classifyId);
                    }
                });
            }
        }
        return headView;
    }
    /**
     * Each view is created only when its field is null, so later calls add nothing, even for a
     * different headView. headView must hold trends_feed_frame as a RelativeLayout, or the cast or
     * addView fails.
     */
    public void addView(RelativeLayout headView, Context context) {
        RelativeLayout trendsFeedFrameLayout = (RelativeLayout) headView.findViewById(R.id.trends_feed_frame);
        if (flag == null) {
            flag = new ImageView(context);
            // View.generateViewId exists from API 17, so older devices use the helper; the id is
            // needed because typeView is placed RIGHT_OF the flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                flag.setId(View.generateViewId());
            } else {
                flag.setId(LJViewUtils.generateViewId());
            }
            // The flag is 40dp by 14dp, placed under the subtitle with a 10dp top margin.
            params = new RelativeLayout.LayoutParams(ScreenUtil.dp2px(40), ScreenUtil.dp2px(14));
            params.addRule(RelativeLayout.BELOW, R.id.trends_feed_subtitle);
            params.setMargins(0, ScreenUtil.dp2px(10), 0, 0);
            trendsFeedFrameLayout.addView(flag, params);
        }
        if (typeView == null) {
            typeView = new LjTypeView(context);
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtil.dp2px(14));
            params.addRule(RelativeLayout.BELOW, R.id.trends_feed_subtitle);
            // This rule reads flag's id, which is set because the flag block above always runs
            // first.
            params.addRule(RelativeLayout.RIGHT_OF, flag.getId());
            params.setMargins(0, ScreenUtil.dp2px(10), 0, 0);
            trendsFeedFrameLayout.addView(typeView, params);
        }

        if (tag == null) {
            tag = new LjTagView(context);
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.BELOW, R.id.trends_feed_subtitle);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // The classification tag sits at the right edge under the subtitle, with a 7dp top
            // margin, 3dp less than the other two views.
            params.setMargins(0, ScreenUtil.dp2px(7), 0, 0);
            trendsFeedFrameLayout.addView(tag, params);
        }
    }
}
