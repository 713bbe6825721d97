/*
 * Footer bar for one trend list item, built on BaseFooterView. The overridden getters supply like
 * state, like, share and comment counts and time from the item's trend, returning null or false
 * when the bean or trend is missing. Click handlers collect forum and content ids from the trend,
 * stop audio, and hand navigation or like and share actions to the item click listener.
 * getCurrentFeedId picks the acting feed id from the source channel. Each font-size override
 * scales its text view from configured sizes only once per instance. A forum lookup runs on the io
 * scheduler with results on the main thread, and its subscription is kept in a composite
 * subscription.
 */
package com.syvero.forum.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvero.content.detail.bean.ContentDetailAssistBean;
import com.syvero.content.util.CommonUtils;
import com.syvero.content.view.BaseFooterView;
import com.syvero.customization.ToonConfigs;
import com.syvero.forum.bean.FrumListInfos;
import com.syvero.forum.bean.GroupForumInfo;
import com.syvero.forum.bean.ToonTrends;
import com.syvero.forum.bean.TrendsHomePageListItem;
import com.syvero.forum.content.R;
import com.syvero.forum.content.model.GroupForumModel;
import com.syvero.forum.content.router.ForumModuleRouter;
import com.syvero.forum.detail.ContentDetailAssist;
import com.syvero.forum.listener.OnStopAudioListener;
import com.syvero.forum.listener.OnTrendsItemClickListener;
import com.syvero.forum.utils.BuriedPointUtil;
import com.syvero.forum.utils.TrendsDelToast;
import com.syvero.toon.business.xmlparse.FontConvertUtil;
import com.syvero.toon.common.utils.AppContextUtils;
import com.syvero.toon.common.utils.ScreenUtil;
import com.syvero.toon.common.utils.ToastUtil;
import com.syvero.toon.router.provider.feed.TNPFeed;

import java.util.Collections;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class TrendsLikeCommentManager extends BaseFooterView {

    /** 该群组是否已经被解散 */
    private static final String GROUP_HAS_DISMISS = "1";

    private View mItemView;
    private Context mContext;
    private TrendsHomePageListItem mBean;
    private OnTrendsItemClickListener mListener;
    /**
     * Acting feed id used by getCurrentFeedId; it is also the fallback when the item carries no
     * feed.
     */
    private String mVisitFeedId;
    private boolean mIsShowLikeComment;
    /**
     * Optional; set only by the second constructor, and stopAudio does nothing while it is null.
     */
    private OnStopAudioListener mOnStopAudioListener;

    private CompositeSubscription mCompositeSubscription;
    private int mPosition;

    /**
     * Defaults to 1, which makes getCurrentFeedId always return mVisitFeedId; only 0 switches to
     * the item's own feed.
     */
    private int mSourceChannel = 1;

    public TrendsLikeCommentManager(@NonNull View itemView, @NonNull Context context,
            @NonNull TrendsHomePageListItem bean, int position, boolean isShowLikeComment, @NonNull String visitFeedId,
            @NonNull OnTrendsItemClickListener listener
    ) {
        // The base class gets true and either -1 or 0 depending on isShowLikeComment; every field
        // below is assigned after this call returns.
        super(itemView, true, isShowLikeComment ? -1 : 0);
        mItemView = itemView;
        mIsShowLikeComment = isShowLikeComment;
        mContext = context;
        mBean = bean;
        mVisitFeedId = visitFeedId;
        mListener = listener;
        mPosition = position;
        mCompositeSubscription = new CompositeSubscription();
        // Called last, after every field of this constructor is assigned.
        bindViews();
    }

    public TrendsLikeCommentManager(@NonNull View itemView, @NonNull Context context,
            @NonNull TrendsHomePageListItem bean, int position, boolean isShowLikeComment, @NonNull String visitFeedId,
            @NonNull OnTrendsItemClickListener listener, @NonNull OnStopAudioListener onStopAudioListener, int sourceChannel
    ){
        // Chains to the first constructor, so bindViews has already run before the audio listener
        // and source channel below are set.
        this(itemView, context, bean, position, isShowLikeComment, visitFeedId, listener);
        mOnStopAudioListener = onStopAudioListener;
        mSourceChannel = sourceChannel;
    }

    @Override
    protected void clickInfoBackground() {
        // Bean, trend and feed are read null-safely; a missing trend or show type makes the click
        // do nothing.
        ToonTrends toonTrends = null;
        TNPFeed tnpFeed = null;
        if (null != mBean) {
            toonTrends = mBean.getTrends();
            tnpFeed = mBean.getFeed();
        }
        Integer showType = null;
        if (toonTrends != null) {
            showType = toonTrends.getShowType();
        }
        if (showType != null) {
            String contentId = toonTrends.getContentId();
            String from = toonTrends.getFrom();
            String appId = toonTrends.getAppId();
            // Show type 17 opens rich detail with the forum id, 19 and 21 both open link detail,
            // and any other type is ignored.
            switch (showType) {
                case 17:
                    FrumListInfos infosObject = toonTrends.getInfosObject();
                    String forumId = null;
                    if (infosObject != null) {
                        // The forum id stays null when the trend has no forum info, and it is
                        // passed on as null.
                        forumId = infosObject.getForumId();
                    }
                    toRichDetail(contentId, from, forumId);
                    break;
                case 19:
                    toLinkDetail(tnpFeed, contentId, appId);
                    break;
                case 21:
                    toLinkDetail(tnpFeed, contentId, appId);
                    break;
                default:
                    break;
            }
        }
    }

    private void toRichDetail(String contentId, String from, String forumId) {
        if (mListener != null) {
            // Audio is stopped only when navigation will happen, since without a listener the
            // whole method is skipped.
            stopAudio();
            mListener.toRichDetail(forumId, getCurrentFeedId(), from, contentId) ;
        }
    }

    private void toLinkDetail(TNPFeed tnpFeed, String contentId, String appId) {
        if (mListener != null) {
            stopAudio();
            mListener.openLinkBody(contentId, getCurrentFeedId(), tnpFeed, appId);
        }
    }

    @Override
    protected void clickComment(View v) {
        String forumId = null;
        // The forum name defaults to an empty string and the forum id to null, so a trend without
        // forum info never opens the comment page.
        String forumName = "";
        String contentId = "";
        if (null != mBean) {
            ToonTrends toonTrends = mBean.getTrends();
            if (toonTrends != null) {
                FrumListInfos infosObject = toonTrends.getInfosObject();
                if (infosObject != null) {
                    forumId = infosObject.getForumId();
                }
                if (infosObject != null) {
                    forumName = infosObject.getForumName();
                }
                contentId = toonTrends.getContentId();
            }
        }
        Context context = null;
        if (v != null) {
            context = v.getContext();
        }
        // Needs a non-empty forum id and a view with a context; toDetailComment then adds further
        // checks of its own.
        if (!TextUtils.isEmpty(forumId) && context != null) {
            stopAudio();
            toDetailComment(getCurrentFeedId(), forumId, forumName, contentId);
        }
    }

    @Override
    protected void clickLike(View v, int likeStatus, int likeCount) {
        // The like status and count from the base class are passed through unchanged; forum id and
        // name may be null when forum info is absent.
        if (null != mBean) {
            ToonTrends toonTrends = mBean.getTrends();
            String forumId = null;
            String forumName =null;
            if (toonTrends != null) {
                FrumListInfos infosObject = toonTrends.getInfosObject();
                if (infosObject != null) {
                    forumId = infosObject.getForumId();
                }

                if (infosObject != null) {
                    forumName = infosObject.getForumName();
                }

            }
            if (mListener != null) {
                mListener.doLikeAndCancel(getCurrentFeedId(), mBean, forumId, forumName, likeStatus, likeCount);
            }
        }
    }

    @Override
    protected void clickShare(View v) {
        ToonTrends toonTrends = null;
        if (null != mBean) {
            toonTrends = mBean.getTrends();
        }
        // Sharing needs a trend; without one the click does nothing, even when a listener is set.
        if (toonTrends != null) {
            String currentFeedId = getCurrentFeedId();
            String rssFeedId = toonTrends.getRssId();
            String contentId = toonTrends.getContentId();
            FrumListInfos infosObject = toonTrends.getInfosObject();
            String forumId = null;
            String forumName = null;
            if (infosObject != null) {
                forumId = infosObject.getForumId();
                forumName = infosObject.getForumName();
            }
           if(mListener != null){
               // Sends both the acting feed id and the trend's rss id, so the listener gets both
               // identities.
               mListener.share(mBean, currentFeedId, rssFeedId, contentId, forumId, forumName);
           }
        }
    }

    @Override
    protected Integer getLikeState() {
        ToonTrends trends = null;
        if (mBean != null) {
            trends = mBean.getTrends();
        }
        // Null when there is no bean or trend, rather than a default status.
        return trends != null ? trends.getLikeStatus() : null;
    }

    @Override
    protected Integer getLikeCount() {
        ToonTrends trends = null;
        if (mBean != null) {
            trends = mBean.getTrends();
        }
        return trends != null ? trends.getLikeCount() : null;
    }

    @Override
    protected boolean onLikeRequesting() {
        ToonTrends trends = null;
        if (mBean != null) {
            trends = mBean.getTrends();
        }
        // False when the trend is missing, so the like is never reported as in progress without
        // one.
        return trends != null && trends.onLikeRequesting();
    }

    /** 外部计算 */
    @Override
    protected boolean refreshLikeUiByExternal() {
        return true;
    }

    @Override
    protected Integer getShareCount() {
        ToonTrends trends = null;
        if (mBean != null) {
            trends = mBean.getTrends();
        }
        return trends != null ? trends.getShareCount() : null;
    }

    @Override
    protected boolean onShareRequesting() {
        ToonTrends trends = null;
        if (mBean != null) {
            trends = mBean.getTrends();
        }
        return trends != null && trends.onShareRequesting();
    }

    @Override
    protected Integer getCommentCount() {
        ToonTrends trends = null;
        if (mBean != null) {
            trends = mBean.getTrends();
        }
        return trends != null ? trends.getCommentCount() : null;
    }

    @Override
    protected Long getTime() {
        ToonTrends trends = null;
        if (mBean != null) {
            trends = mBean.getTrends();
        }
        return trends != null ? trends.getCreateTime() : null;
    }

    /**
     * 停止播放音频
     */
    private void stopAudio() {
        if (null != mOnStopAudioListener) {
            mOnStopAudioListener.stopAudio();
        }
    }

    private void getForumInfoById(String forumId) {
        // An empty or null forum id skips the request entirely.
        if (!TextUtils.isEmpty(forumId)) {
            List<String> list = Collections.singletonList(forumId);
            // The request runs on the io scheduler and the callbacks run on the Android main
            // thread.
            Subscription subForumMain = new GroupForumModel().getForumMainInfo(list)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GroupForumInfo>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Request errors are passed to TrendsDelToast, which decides what to
                            // show.
                            TrendsDelToast.trendsDelToast(e);
                        }

                        @Override
                        public void onNext(GroupForumInfo forumMainInfo) {
                            // A null info object or list becomes an empty list, so the size check
                            // below covers both cases.
                            List<GroupForumInfo.GroupOutput> forumMainInfoList = CommonUtils.nonNullList(forumMainInfo != null ? forumMainInfo.getList() : null);
                            if (forumMainInfoList.size() > 0 && mBean != null) {
                                String currentFeedId = getCurrentFeedId();
                                String groupFeedId = null;
                                ToonTrends trends = mBean.getTrends();
                                if (trends != null) {
                                    FrumListInfos frumListInfos = trends.getInfosObject();
                                    if (frumListInfos != null) {
                                        groupFeedId = frumListInfos.getForumId();
                                    }
                                }
                                String permissionStr;
                                if (TextUtils.isEmpty(currentFeedId) || TextUtils.isEmpty(groupFeedId)) {
                                    permissionStr = null;
                                } else {
                                    permissionStr = String.valueOf(ForumModuleRouter.getPermissionType(currentFeedId, groupFeedId));
                                }
                                // Only the first entry is checked; a toast is shown when its isDel
                                // value equals GROUP_HAS_DISMISS.
                                GroupForumInfo.GroupOutput groupOutput = forumMainInfoList.get(0);
                                if (groupOutput != null && TextUtils.equals(GROUP_HAS_DISMISS, groupOutput.getIsDel())) {
                                    ToastUtil.showVerboseToast(AppContextUtils.getAppContext().getResources().getString(
                                            R.string.forum_has_dissolution_show_error_toast));
                                }
                            }
                        }
                    });
            if(mCompositeSubscription != null) {
                // Kept in the composite subscription so it can be handled together with any others
                // added there.
                mCompositeSubscription.add(subForumMain);
            }
        }
    }

    /**
     * 跳转下个详情页
     *
     * @param currentFeedId
     * @param forumId
     * @param forumName
     * @param contentId
     */
    private void toDetailComment(final String currentFeedId, final String forumId, String forumName, String contentId) {
        Activity activity = CommonUtils.getActivity(mContext);
        // Needs an Activity resolved from mContext and non-empty forum, feed and content ids; if
        // any is missing, neither the analytics event nor the page happens.
        if (activity != null && !TextUtils.isEmpty(forumId) && !TextUtils.isEmpty(currentFeedId) && !TextUtils.isEmpty(contentId)) {
            // The analytics event is recorded before the detail activity is opened.
            BuriedPointUtil.groupComment(forumId, forumName, contentId);
            // Opens the detail page with fixed values for media index, tab to scroll to and the
            // last argument of openForumDetailActivity.
            ContentDetailAssistBean info = new ContentDetailAssistBean();
            info.setFeedId(currentFeedId);
            info.setTrendsId(contentId);
            info.setMediaIndex(-1);
            info.setScrollToTab(1);
            ContentDetailAssist.openForumDetailActivity(activity, info, 2);
        }
    }

    /**
     * 当前用户id，
     *
     * @return
     */
    private String getCurrentFeedId() {
        String currentFeedId;
        //动态中的资源，当前用户为feedId
        if (mSourceChannel == 0) {
            TNPFeed tnpFeed = null;
            if (mBean != null) {
                tnpFeed = mBean.getFeed();
            }
            currentFeedId = tnpFeed != null ? tnpFeed.getFeedId() : mVisitFeedId;
        } else {
            //动态中的主题帖或者直接进入的资源库，当前用户都为visitFeedId
            currentFeedId = mVisitFeedId;
        }

        return currentFeedId;
    }

    @Override
    protected void bindViews() {
        super.bindViews();
    }

    /**
     * Sizes come in pixels and are converted with FontConvertUtil using the key "DX2". The icon
     * and padding are changed only when a left compound drawable exists.
     */
    private void changeSize(TextView tv, float oldSize, int imageOld, int paddingOld) {
        if (tv != null) {
            Drawable[] imageDrawables = tv.getCompoundDrawables();
            if (imageDrawables != null && imageDrawables[0] != null) {
                int realSize = FontConvertUtil.getRealIntValue("DX2", imageOld);
                ViewGroup.LayoutParams imageParams = tv.getLayoutParams();
                // The view's height is set to the converted icon size, so the row is as tall as
                // the icon.
                imageParams.height = realSize;
                tv.setLayoutParams(imageParams);
                int paddingDrawable = FontConvertUtil.getRealIntValue("DX2", paddingOld);
                // The drawable becomes a square of the converted size, and only the left drawable
                // is kept: top, right and bottom are cleared.
                imageDrawables[0].setBounds(0, 0, realSize, realSize);
                tv.setCompoundDrawablePadding(paddingDrawable);
                tv.setCompoundDrawables(imageDrawables[0], null, null, null);
            }
            // The text size is applied even without a drawable; the converted pixel value goes
            // back to dp because it is set in DIP units.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ScreenUtil.px2dp(FontConvertUtil.getRealFloatValue("DX2", oldSize)));
        }
    }

    /**
     * Each setFontSize flag makes its setter run once per instance; later calls are ignored, even
     * with a different TextView.
     */
    private boolean isSetFontSizeTime = false;
    @Override
    protected void setFontSizeTime(TextView tv) {
        // Unlike the other setters, a null view does not set the flag, so a later call with a real
        // view still applies the size.
        if (!isSetFontSizeTime && tv != null) {
            isSetFontSizeTime = true;
            int oldSize16 = ScreenUtil.dp2px(12);
            // The 12 dp default, in pixels, is used when the config key has no value; the result
            // is converted, then turned back to dp for setTextSize.
            float textSizeTime = ToonConfigs.getInstance().getFloat("15_0_text_time_font", oldSize16);
            textSizeTime = FontConvertUtil.getRealFloatValue("DX2", textSizeTime);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ScreenUtil.px2dp(textSizeTime));
        }
    }

    private boolean isSetFontSizeShare = false;
    @Override
    protected void setFontSizeShare(TextView tv) {
        if (!isSetFontSizeShare) {
            // The flag is set before changeSize, so a null view uses up the one call: changeSize
            // ignores it and no later call applies the size.
            isSetFontSizeShare = true;
            int oldSize16 = ScreenUtil.dp2px(13);
            // Base sizes in pixels: 13 dp text unless the config overrides it, a 20 dp icon and 5
            // dp padding, all scaled in changeSize.
            int oldSize16Image = ScreenUtil.dp2px(20);
            int oldSize16Padding = ScreenUtil.dp2px(5);
            float oldSize16LikeShare = ToonConfigs.getInstance().getFloat("15_2_text_number_font", oldSize16);
            changeSize(tv, oldSize16LikeShare, oldSize16Image, oldSize16Padding);
        }
    }

    private boolean isSetFontSizeComment = false;
    @Override
    protected void setFontSizeComment(TextView tv) {
        if (!isSetFontSizeComment) {
            // Same sizes and config key as the share setter, but with its own flag, so each text
            // view type is sized once on its own.
            isSetFontSizeComment = true;
            int oldSize16 = ScreenUtil.dp2px(13);
            int oldSize16Image = ScreenUtil.dp2px(20);
            int oldSize16Padding = ScreenUtil.dp2px(5);
            float oldSize16LikeShare = ToonConfigs.getInstance().getFloat("15_2_text_number_font", oldSize16);
            changeSize(tv, oldSize16LikeShare, oldSize16Image, oldSize16Padding);
        }
    }

    private boolean isSetFontSizeLike = false;
    @Override
    protected void setFontSizeLike(TextView tv) {
        if (!isSetFontSizeLike) {
            // Same sizing as share and comment, with a separate flag so the like view is handled
            // on its own.
            isSetFontSizeLike = true;
            int oldSize16 = ScreenUtil.dp2px(13);
            int oldSize16Image = ScreenUtil.dp2px(20);
            int oldSize16Padding = ScreenUtil.dp2px(5);
            float oldSize16LikeShare = ToonConfigs.getInstance().getFloat("15_2_text_number_font", oldSize16);
            changeSize(tv, oldSize16LikeShare, oldSize16Image, oldSize16Padding);
        }
    }
}
