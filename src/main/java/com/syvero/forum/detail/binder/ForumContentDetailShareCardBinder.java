/*
 * Binds a content detail row that shows a card for a shared feed, with its title, subtitle and
 * avatar, and opens a frame for the feed pair when tapped. Each onBindViewHolder first runs
 * initData, which clears the cached strings and copies them again from the share-card bean. It
 * then looks up the views, scales the text and avatar size with FontConvertUtil type "DX1", fills
 * them in and sets the click listener. When the bean passed in is not a
 * ForumContentDetailShareCardBean, shareCardBean and feedModuleRouter stay null, so the card shows
 * empty text and the default avatar.
 */
package com.syvero.forum.detail.binder;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvero.content.detail.IContentDetailItemBean;
import com.syvero.content.detail.impl.AContentDetailBinder;
import com.syvero.content.feed.impl.ContentFeed;
import com.syvero.content.holder.ContentViewHolder;
import com.syvero.content.listener.OnClickListenerThrottle;
import com.syvero.content.router.FeedModuleRouter;
import com.syvero.content.util.ResourcesUtils;
import com.syvero.forum.content.R;
import com.syvero.forum.detail.bean.ForumContentDetailShareCardBean;
import com.syvero.forum.router.FrameModuleRouterEx;
import com.syvero.toon.business.xmlparse.FontConvertUtil;
import com.syvero.toon.common.ui.view.ShapeImageView;
import com.syvero.toon.common.utils.AppContextUtils;
import com.syvero.toon.common.utils.ScreenUtil;

public class ForumContentDetailShareCardBinder extends AContentDetailBinder {

    /**
     * Copies of the bean's values, refreshed by initData on every bind; the click listener reads
     * them at tap time, not at bind time.
     */
    private String mShareCardBeanFeedId;
    private String mShareCardBeanShareTitle;
    private String mShareCardBeanShareSubtitle;
    private String mShareCardBeanShareFeedId;
    private String mShareCardBeanShareAvatarId;

    private ShapeImageView shareCardShapeImageView;
    private TextView shareCardTitle;
    private TextView shareCardSubTitle;

    private ForumContentDetailShareCardBean shareCardBean;
    private FeedModuleRouter feedModuleRouter;

    public ForumContentDetailShareCardBinder(IContentDetailItemBean bean) {
        super(bean);
        // The router is created only for the expected bean type; a null router later forces the
        // default-avatar branch.
        if (bean instanceof ForumContentDetailShareCardBean) {
            shareCardBean = (ForumContentDetailShareCardBean) bean;
            feedModuleRouter = new FeedModuleRouter();
        }
    }

    @Override
    public void onBindViewHolder(ContentViewHolder viewHolder, int position, int partial) {
        if (viewHolder == null) {
            return;
        }
        initData();
        RelativeLayout cardRlt = (RelativeLayout) viewHolder.findViewById(R.id.content_detail_share_card_rlt);
        shareCardShapeImageView = (ShapeImageView) viewHolder.findViewById(R.id.img_head);
        shareCardTitle = (TextView) viewHolder.findViewById(R.id.tv_title);
        shareCardSubTitle = (TextView) viewHolder.findViewById(R.id.tv_subTitle);
        setFontMultiple(shareCardTitle,13, "DX1");
        setFontMultiple(shareCardSubTitle,13, "DX1");
        setImageViewMultiple(shareCardShapeImageView, "DX1", ResourcesUtils.getDimen(R.dimen.dimen_40), ResourcesUtils.getDimen(R.dimen.dimen_40));

        shareCardTitle.setText(mShareCardBeanShareTitle);
        shareCardSubTitle.setText(mShareCardBeanShareSubtitle);
        // Both ids must be non-empty to load a real avatar; for example, a shared feed with a
        // title but no avatar id gets the default head image.
        if(feedModuleRouter != null && !TextUtils.isEmpty(mShareCardBeanShareFeedId) && !TextUtils.isEmpty(mShareCardBeanShareAvatarId)){
            feedModuleRouter.showAvatar(mShareCardBeanShareFeedId, mShareCardBeanShareAvatarId, shareCardShapeImageView);
        } else {
            // Clearing the drawable first drops any avatar left from an earlier bind of this
            // recycled view before the placeholder is set.
            shareCardShapeImageView.setImageDrawable(null);
            shareCardShapeImageView.setImageResource(R.drawable.default_head_person132);
            shareCardShapeImageView.changeShapeType(1);
        }

        cardRlt.setOnClickListener(new OnClickListenerThrottle() {
            @Override
            public void onClickBack(View v) {
                // The current activity is looked up when the card is tapped, and its
                // content_main_body string is passed as the last argument to openFrame along with
                // both feed ids.
                new FrameModuleRouterEx().openFrame(
                        AppContextUtils.getCurrentActivity(),
                        mShareCardBeanFeedId,
                        mShareCardBeanShareFeedId,
                        AppContextUtils.getCurrentActivity().getString(R.string.content_main_body)
                );
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.content_item_rich_detail_share_card;
    }

    @Override
    public void onRecycleViewHolder(ContentViewHolder viewHolder) {

    }

    private void setImageViewMultiple(ImageView imageView, String type, float iconHeight, float iconWidth) {
        if (imageView != null) {
            iconHeight = FontConvertUtil.getRealFloatValue(type, iconHeight);
            iconWidth = FontConvertUtil.getRealFloatValue(type, iconWidth);
            // The cast requires the image's parent to be a RelativeLayout; the int casts truncate
            // the scaled sizes, so 40.7 becomes 40.
            RelativeLayout.LayoutParams iconParam = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            iconParam.height = (int) iconHeight;
            iconParam.width = (int) iconWidth;
            imageView.setLayoutParams(iconParam);
        }
    }

    private void setFontMultiple(TextView textView, float defValue, String type){
        if(textView == null || defValue <= 0){
            return;
        }
        // The dp size is turned into pixels, scaled by FontConvertUtil, and turned back into dp
        // for setTextSize with COMPLEX_UNIT_DIP; a non-positive result leaves the text size
        // unchanged.
        defValue = FontConvertUtil.getRealFloatValue(type, ScreenUtil.dp2px(defValue));
        if(defValue > 0){
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ScreenUtil.px2dp(defValue));
        }
    }

    /**
     * 初始化分享name卡片item
     */
    private void initData() {
        // Clearing first stops values from an earlier bean surviving when the current bean or its
        // shared feed is null; the null checks themselves change nothing.
        if(mShareCardBeanFeedId != null) {
            mShareCardBeanFeedId = null;
        }
        if(mShareCardBeanShareTitle != null){
            mShareCardBeanShareTitle = null;
        }
        if(mShareCardBeanShareSubtitle != null){
            mShareCardBeanShareSubtitle = null;
        }
        if(mShareCardBeanShareFeedId != null){
            mShareCardBeanShareFeedId = null;
        }
        if(mShareCardBeanShareAvatarId != null){
            mShareCardBeanShareAvatarId = null;
        }

        if (shareCardBean != null) {
            mShareCardBeanFeedId = shareCardBean.getFeedId();
            mShareCardBeanShareFeedId = shareCardBean.getShareFeedId();
            // Without a shared feed only the two ids are set, so the title and subtitle show empty
            // and the avatar falls back to the default.
            ContentFeed shareFeed = shareCardBean.getShareFeed();
            if(shareFeed != null) {
                mShareCardBeanShareTitle = shareFeed.getTitle();
                mShareCardBeanShareSubtitle = shareFeed.getSubtitle();
                mShareCardBeanShareAvatarId = shareFeed.getAvatarId();
            }
        }
    }

}
