/*
 * A variant of the header decorator that shows the first user tag as text, adds a fixed flag image
 * once, and keeps the same classification tag behaviour with a plain styled TextView. The
 * constructor or updateList sets the current item, and addHeader fills the views for it after
 * addView has created them lazily in trends_feed_frame. addView also inflates a horizontal
 * RecyclerView from lj_item_tag and keeps it in rc_tag. Views and params are fields, so one
 * manager belongs to one header view.
 */
package com.syvero.forum.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.syvero.view.LjTypeView;

import java.util.List;

public class LJForumNewManager {
    protected TrendsHomePageListItem mBean;
    protected List<TNPUserTypeOutput> mTypeLists;
    private TextView tag;
    private ToonTrends trends;
    private RecyclerView rc_tag;
    private RelativeLayout.LayoutParams params;
    private String contentId;
    private ImageView flag;
    private LjTypeView typeView;
    private List<String> usertag;


    public LJForumNewManager(List<TNPUserTypeOutput> typeLists, TrendsHomePageListItem bean) {
        this.mTypeLists = typeLists;
        this.mBean = bean;
    }

    public void updateList(List<TNPUserTypeOutput> typeLists, TrendsHomePageListItem bean){
        this.mTypeLists = typeLists;
        this.mBean = bean;
    }

    /**
     * Returns headView untouched when it is null. Otherwise mBean and its trends must be non-null,
     * because the content id is read before any check.
     */
    public RelativeLayout addHeader(RelativeLayout headView, final Context context) {
        if (headView != null) {
            addView(headView, context);
            contentId = mBean.getTrends().getContentId();

            //设置用户标签
            // Hidden first so a reused header does not show the tag of a previous item.
            typeView.setVisibility(View.GONE);
            if (contentId != null && mTypeLists != null) {
                // Every entry whose cardid matches is applied in order, so the last match wins;
                // only the first usertag is shown, as plain text.
                for (TNPUserTypeOutput to : mTypeLists) {
                    if (contentId.equals(to.cardid)) {
                        if (to.usertag != null && to.usertag.size() != 0) {
                            usertag = to.usertag;
                            typeView.setText(usertag.get(0) + "");
                            typeView.setVisibility(View.VISIBLE);
                        } else {
                            typeView.setVisibility(View.GONE);
                        }
                    }
                }
            }

            //设置分类标签
            trends = mBean.getTrends();
            // The tag is hidden first and shown only when both the classify id and the name are
            // non-empty.
            tag.setVisibility(View.GONE);
            if (trends == null || StringsUtils.isNull(trends.getClassifyId()) || StringsUtils.isNull(trends.getClassifyName())) {
                tag.setVisibility(View.GONE);
            } else {
                final String classifyId = trends.getClassifyId();
                final String classifyName = trends.getClassifyName();
                tag.setVisibility(View.VISIBLE);
                tag.setText(classifyName + "");
                tag.setOnClickListener(new View.OnClickListener() {
                    // The listener replaces any earlier one, and the classify name and id it
                    // captures are those of the current call.
                    @Override
                    public void onClick(View v) {
                        // trends is read from the field when clicked, so it reflects the item of
                        // the latest addHeader call. context must be an Activity, or the cast
                        // throws.
                        ForumContentAssist.openGroupTopicTypeActivity((Activity) context, ForumContentAssist.SOURCE_CHANNEL_FORUM, trends.getFeedId(), LJConfig.LISTMANAGER_GroupId
                                , "" + ForumModuleRouter.getPermissionType(trends.getFeedId(), LJConfig.GroupId), classifyName, classifyId);
                    }
                });
            }
        }
        return headView;
    }

    /**
     * Each view is created only once per manager, while its field is null, so later calls leave
     * the layout unchanged. headView must contain trends_feed_frame as a RelativeLayout.
     */
    public void addView(RelativeLayout headView, Context context) {
        RelativeLayout trendsFeedFrameLayout = (RelativeLayout) headView.findViewById(R.id.trends_feed_frame);
        if (rc_tag == null) {
            // The RecyclerView is inflated without a parent and given a horizontal
            // LinearLayoutManager; it is held only in rc_tag.
            rc_tag = (RecyclerView) View.inflate(context,R.layout.lj_item_tag,null);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rc_tag.setLayoutManager(linearLayoutManager);
        }
        if (flag == null) {
            // The flag shows this fixed image for every item. It is loaded once, when the view is
            // created, and addHeader never changes or hides it.
            String url = "http://img.example/assets/tag_flag.png";
            flag = new ImageView(context);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                flag.setId(View.generateViewId());
            } else {
                flag.setId(LJViewUtils.generateViewId());
            }
            params = new RelativeLayout.LayoutParams(ScreenUtil.dp2px(40), ScreenUtil.dp2px(14));
            // No top margin is set, unlike LJForumManager, so the flag sits directly under the
            // subtitle.
            params.addRule(RelativeLayout.BELOW, R.id.trends_feed_subtitle);

            final ToonDisplayImageConfig config = new ToonDisplayImageConfig.Builder()
                    .showImageOnLoading(R.drawable.icon_trend_default_image)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .imageScaleType(ToonImageScaleType.NONE)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
            ToonImageLoader.getInstance().displayImage(UrlUtils.getHttpUrl(url),flag,config);
            trendsFeedFrameLayout.addView(flag, params);
        }
        if (typeView == null) {
            typeView = new LjTypeView(context);
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtil.dp2px(14));
            params.addRule(RelativeLayout.BELOW, R.id.trends_feed_subtitle);
            // This rule needs flag's generated id, so the flag block must run before this one.
            params.addRule(RelativeLayout.RIGHT_OF, flag.getId());
            trendsFeedFrameLayout.addView(typeView, params);
        }
        if (tag == null) {
            tag = new TextView(context);
            // setTextSize takes scaled pixels, while setPadding takes raw pixels, so the padding
            // does not scale with screen density.
            tag.setTextSize(10);
            tag.setPadding(6,2,6,2);
            tag.setBackgroundResource(R.drawable.content_forum_name_corners);
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.BELOW, R.id.trends_feed_subtitle);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            trendsFeedFrameLayout.addView(tag, params);
        }
    }
}
