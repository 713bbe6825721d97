/*
 * Presents group search results for a search fragment. setArgs loads the first batch from either
 * the network result or the local list, depending on the scene, and refreshes the adapter.
 * getMoreKeyWordResult pages further results in, using the current list size as the offset, and
 * appends them. bbsList backs the adapter, and searchKey, scene and myFeedId are shared by paging,
 * highlighting and click tracking. setArgs must run before paging, because it sets these values
 * and creates the adapter that onNext refreshes directly.
 */
package com.syvero.search.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvero.search.R;
import com.syvero.search.adapter.databinding.rv.ViewHolder;
import com.syvero.search.adapter.rv.CommonAdapter;
import com.syvero.search.bean.CheckHasKeyBean;
import com.syvero.search.bean.GreatSearchKeyWordResult;
import com.syvero.search.bean.GsAllResultBean;
import com.syvero.search.bean.GsKeyWordResultInput;
import com.syvero.search.model.Constant;
import com.syvero.search.model.GreatSearchModel;
import com.syvero.search.mvp.presenter.impl.BasePresenter;
import com.syvero.search.router.GreatSearchRouter;
import com.syvero.search.util.BuriedPointUtil;
import com.syvero.search.util.SearchCustomUtil;
import com.syvero.search.util.SearchResultUtil;
import com.syvero.search.view.fragments.BbsGsBBSFragment;
import com.syvero.toon.common.ui.view.ShapeImageView;
import com.syvero.toon.common.utils.SharedPreferencesUtil;
import com.solvotec.logger.log.ToonLog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

import rx.Observer;
import rx.Subscription;

public class BbsGsBBSPresenter extends BasePresenter<BbsGsBBSFragment, GreatSearchModel> {
    public static final String tabName = "小组";
    private static final String tabEnName = "bbs";
    String tag = "GsBBSPresenter";
    private String myFeedId;

    private String searchKey;
    private String scene;
    /**
     * Read once, when the presenter is constructed, and sent with every paging request.
     */
    private String userId = SharedPreferencesUtil.getInstance().getUserId();//搜索人id
    /**
     * Offset of the next page. It is always recomputed from bbsList.size() rather than being kept
     * as a running counter.
     */
    private int start = 0;
    private CommonAdapter<GreatSearchKeyWordResult.BbsBean> gsAdapter;
    /**
     * Handed to the adapter at creation. The code mutates this list and then calls
     * notifyDataSetChanged to refresh the rows.
     */
    private List<GreatSearchKeyWordResult.BbsBean> bbsList = new ArrayList<GreatSearchKeyWordResult.BbsBean>();

    public BbsGsBBSPresenter(Context context) {
        super(context);
    }

    @Override
    public GreatSearchModel bindModel() {
        return new GreatSearchModel(getContext());
    }

    /**
     * 获取适配器
     */
    public CommonAdapter getGsAdapter() {
        // Created lazily on the first call. Later calls return the same adapter.
        if (gsAdapter == null) {
            gsAdapter = new CommonAdapter<GreatSearchKeyWordResult.BbsBean>(getContext(), bbsList, R.layout.item_card) {
                @Override
                public void convert(ViewHolder holder, GreatSearchKeyWordResult.BbsBean bbsBean) {
                    String headUrl = bbsBean.getAvatarId();
                    String bbsName = bbsBean.getTitle();
                    String bbsDesc = bbsBean.getSubtitle();
                    View itemView = holder.itemView;
                    ShapeImageView headUrlIv = itemView.findViewById(R.id.shapeIv);
                    TextView bbsNameTv = itemView.findViewById(R.id.name);
                    TextView bbsDescTv = itemView.findViewById(R.id.subTitle);
                    TextView lineBottom = itemView.findViewById(R.id.lineBottom);
                    /*------------------------------设置样式----------------------------------*/
                    SearchCustomUtil.setItemTextColorFont(bbsNameTv,"72_0_text_color", R.color.c12, "72_0_text_font", 16, bbsDescTv, "72_0_text_subtitle_color", R.color.c9, "72_0_text_subtitle_font", 13, null, null, 0, null, 0);
                    /*------------------------------加载数据----------------------------------*/
                    GreatSearchRouter.setHeadImg(bbsBean.getFeedId(),headUrl,headUrlIv);
                    // Passing a null prefix and singleLine true gives a front index of 12 in
                    // setHighLight.
                    setHighLight(bbsName, bbsNameTv, null, true);

                    bbsDescTv.setVisibility(View.VISIBLE);
                    bbsDescTv.setMaxLines(2);
                    bbsDescTv.setEllipsize(TextUtils.TruncateAt.END);
                    bbsDescTv.setText(bbsDesc);

                    // indexOf finds the first entry equal to this bean. When it is the last entry,
                    // the bottom divider's margins are set to zero.
                    int indexOfChild = bbsList.indexOf(bbsBean);
                    if (indexOfChild == bbsList.size() - 1) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lineBottom.getLayoutParams();
                        layoutParams.setMargins(0, 0, 0, 0);
                        lineBottom.setLayoutParams(layoutParams);
                    }

                    /*------------------------------点击事件----------------------------------*/
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                    /*----------------------------数据埋点-------------------------------*/
                            BuriedPointUtil.resultItemBuried("SearchRListClick", "SearchRListClick", searchKey, bbsBean.getFeedId()+"", tabName, bbsList.indexOf(bbsBean) + 1);
                    /*--------------------------------------------------------------------*/
                            GreatSearchRouter.openBbsMainActivity((Activity) getContext(), "", bbsBean.getFeedId());
                        }
                    });
                }
            };
        }
        ToonLog.log_d(tag, "adapter地址：" + gsAdapter);
        return gsAdapter;
    }

    private void setHighLight(String content, TextView textView, String pre, boolean singleLine) {
        // Asks SearchResultUtil which key matches the content. If no key comes back, it falls back
        // to the raw search key.
        CheckHasKeyBean checkHasKeyBean = SearchResultUtil.checkHasKey(content, searchKey);
        String keyWords = checkHasKeyBean.getKey();
        keyWords = TextUtils.isEmpty(keyWords) ? searchKey : keyWords;
        // The cut point passed to getCutedSpan is 12 for single-line fields and 31 otherwise.
        int frontIndex = singleLine ? 12 : 31;
        SpannableStringBuilder spannableStringBuilder = SearchResultUtil.getCutedSpan(content, keyWords, frontIndex);
        // If no span is produced, the TextView keeps whatever text it already had.
        if (spannableStringBuilder != null) {
            // setText with the prefix replaces the previous row's text before the highlighted span
            // is appended.
            textView.setText(pre);
            textView.append(spannableStringBuilder);
        }
    }

    /**
     * 设置数据和参数
     *
     * @param searchKeyWordResult 关键字搜索结果
     * @param searchKey           搜索关键字
     * @param scene               搜索场景
     * @param requestMyFeedId     "我"的feedId
     */
    public void setArgs(GsAllResultBean searchKeyWordResult, String searchKey, String scene, String requestMyFeedId) {
        this.searchKey = searchKey;
        this.myFeedId = requestMyFeedId;
        this.scene = scene;
        // The list is cleared first, so repeated calls replace the results instead of accumulating
        // them.
        bbsList.clear();
        List<GreatSearchKeyWordResult.BbsBean> bbs = new ArrayList<>();
        // Only the "bigSearchBBS" scene uses the network result's groups. Every other scene uses
        // the local group list.
        if ("bigSearchBBS".equals(scene)){
             bbs = searchKeyWordResult.getNetResult().getBbs();
        }else {
             bbs = searchKeyWordResult.getLocalBBsList();
        }
        bbsList.addAll(bbs);
        // Goes through getGsAdapter, so the adapter is created here if it does not exist yet.
        getGsAdapter().notifyDataSetChanged();
        ToonLog.log_d(tag, "" +
                "=======关键字：" + this.searchKey +
                ",场景：" + this.scene + ",feedId:" + this.myFeedId + "上级传过来的placeList:" + bbsList);
    }

    /**
     * 获取更多关键字搜索结果
     */
    public void getMoreKeyWordResult() {
        // For example, with 20 items loaded the request asks for Constant.rows items starting at
        // offset "20".
        start = bbsList.size();
        GsKeyWordResultInput keyWordResultInput = new GsKeyWordResultInput(tabEnName, searchKey, myFeedId, userId, scene,
                "" + start, "" + Constant.rows);
        Subscription subscription = getModel().getKeyWordSearchResult(keyWordResultInput).subscribe(new Observer<GreatSearchKeyWordResult>() {
            @Override
            public void onCompleted() {
                getView().dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                // Only timeout and connection failures are reported through onFail(0, ""). Every
                // error still dismisses the loading dialog.
                if (e instanceof TimeoutException || e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    getView().onFail(0, "");
                }
                getView().dismissLoadingDialog();
            }

            @Override
            public void onNext(GreatSearchKeyWordResult searchKeyWordResult) {
                List<GreatSearchKeyWordResult.BbsBean> bbs = searchKeyWordResult.getBbs();
                // A null or empty page leaves the list and the offset unchanged.
                if (bbs != null && bbs.size() != 0) {
                    bbsList.addAll(bbs);
                    gsAdapter.notifyDataSetChanged();
                    start = bbsList.size();
                }
                getView().dismissLoadingDialog();
            }
        });
        // The subscription is handed to the base presenter's addObserver.
        addObserver(subscription);
    }
}
