/*
 * Lists the items of one sub-type inside a headline card. Each item's id is matched against the
 * content list in output to show title, time, read count, like count and up to three liker avatars
 * taken from tnpFeeds. Items without a match show only their cover image. The outer adapter keeps
 * one instance per row and calls notifyData when the row is rebound or a tab is picked; this
 * replaces all three inputs and redraws. Tapping a row records a tracking event and opens the
 * item's detail page.
 */
package com.syvero.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.syvero.adapter.holder.BaseRxHolder;
import com.syvero.bean.LJContentListByIdsOutput;
import com.syvero.bean.ReadInfos;
import com.syvero.bean.RssContentBean;
import com.syvero.bean.TNPHomePageOutput;
import com.syvero.search.util.StringUtils;
import com.syvero.toon.router.provider.feed.TNPFeed;
import com.syvero.trends.util.DateUtil;
import com.syvero.utils.IntentUtils;
import com.syvero.utils.LJBuriedPointUtil;
import com.syvero.utils.NoDoubleClickListener;
import com.syvero.utils.SpAPI;
import com.solvotec.syswin.basic.utils.RxManager;

import java.util.List;

public class LJBreakNewVAdapter extends RecyclerView.Adapter<LJBreakNewVAdapter.ViewHolder> {
    private Context mContext;
    protected List<TNPHomePageOutput.CardModelBean.CardModel.TypeDataBean> data;
    /**
     * typeDataBean, readInfos, likeFeedList and contentTitle are scratch fields overwritten on
     * every bind, so only values read within the same call can be relied on.
     */
    protected  TNPHomePageOutput.CardModelBean.CardModel.TypeDataBean typeDataBean;
    protected  RssContentBean rssContentBean;
    protected  RxManager ljRxManager;
    protected  View inflate;
    protected List<TNPFeed> tnpFeeds;
    protected LJContentListByIdsOutput output;
    protected  ReadInfos readInfos;
    private List<String> likeFeedList;
    private String contentTitle;//内容标题
    private Gson gson;
    /**
     * Replaces the avatar source and redraws every row.
     */
    public void setTnpFeeds(List<TNPFeed> tnpFeeds) {
        this.tnpFeeds = tnpFeeds;
        notifyDataSetChanged();
    }

    /**
     * Replaces the content list used for matching and redraws every row.
     */
    public void setOutput(LJContentListByIdsOutput output) {
        this.output = output;
        notifyDataSetChanged();
    }

    public LJBreakNewVAdapter(List<TNPHomePageOutput.CardModelBean.CardModel.TypeDataBean> data, LJContentListByIdsOutput output, List<TNPFeed> tnpFeeds) {
        this.data = data;
        this.output = output;
        this.tnpFeeds = tnpFeeds;
        ljRxManager = new RxManager();
        gson = new Gson();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        inflate = LayoutInflater.from(mContext).inflate(com.syvero.toon.R.layout.lj_item_i_i_breaknew, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final ViewHolder mHolder, final int position) {
          // The image is set for every item; the other fields start blank (a recycled row may
          // show another item) and are filled only when output has a matching entry.
          typeDataBean = data.get(position);
          mHolder.imageHelp.setImageURI(typeDataBean.image);
          mHolder.tvTitle.setText("");
          mHolder.tvTime.setText("");
          mHolder.tvRead.setText("");
          mHolder.rl.setVisibility(View.GONE);
          mHolder.userImage1.setImageURI((String) null);
          mHolder.userImage2.setImageURI((String) null);
          mHolder.userImage3.setImageURI((String) null);
          if(output!=null) {
              if(output.getGroupContentList()!=null&&output.getGroupContentList().size()!=0) {
                  for(LJContentListByIdsOutput.GroupContentListBean bean:output.getGroupContentList()){
                      // Entries match when their content id equals the item's org_id, and each
                      // match fills the views. The title is also copied into the item so the click
                      // handler can report it.
                      if(bean.getContentId().equals(typeDataBean.org_id)) {
                          if(bean.getContentTitle()!=null) {
                              contentTitle = bean.getContentTitle();
                              typeDataBean.contentTitle = contentTitle;
                              mHolder.tvTitle.setText(""+contentTitle);
                          }
                          // Counts and time are filled only when createTime is non-zero and infos
                          // is not empty; otherwise those views stay blank in this bind.
                          if(0L!=bean.getCreateTime()&&!StringUtils.isNull(bean.getInfos())){
                              // infos is parsed as JSON into ReadInfos, whose readNum gives the
                              // read count shown below.
                              readInfos =gson.fromJson(bean.getInfos(), ReadInfos.class);
                              rssContentBean =new Gson().fromJson(bean.getRssContent(), RssContentBean.class);
                              // The like strip appears only for three or more likes. For example,
                              // 5 likes shows it with the count, while 2 likes leaves it hidden.
                              if(bean.getLikeCount()<3){
                                  mHolder.rl.setVisibility(View.GONE);
                              }else {
                                  mHolder.rl.setVisibility(View.VISIBLE);
                                  mHolder.tvLike.setText("等"+bean.getLikeCount()+"位邻居点赞");
                              }
                              mHolder.tvTime.setText(DateUtil.getTime_Circle(Long.valueOf(bean.getCreateTime())));
                              // A zero read count hides the label but keeps its space, since an
                              // INVISIBLE view still takes part in layout; the text is set either
                              // way.
                              if(readInfos.readNum==0) {
                                  mHolder.tvRead.setVisibility(View.INVISIBLE);
                              }else {
                                  mHolder.tvRead.setVisibility(View.VISIBLE);
                              }
                              mHolder.tvRead.setText(readInfos.readNum+" 人浏览");
                              // Avatars are filled only when feeds are known and at least three
                              // users liked the item.
                              if(null==tnpFeeds||tnpFeeds.size()==0){
                              }else {
                                  if(null!=bean.getLikeFeedList()&&bean.getLikeFeedList().size()>=3){
                                      likeFeedList = bean.getLikeFeedList();
                                      // Only the first three liker ids are compared. Each feed is
                                      // tested against them in order, and the first id it matches
                                      // picks the avatar slot. The outer loop repeats this same
                                      // pass once per liker id.
                                      for(int i=0;i<likeFeedList.size();i++) {
                                          for (TNPFeed tnpFeed : tnpFeeds) {
                                                if(likeFeedList.get(0).equals(tnpFeed.getFeedId())) {
                                                    mHolder.userImage1.setImageURI(tnpFeed.getAvatarId());
                                                }else if(likeFeedList.get(1).equals(tnpFeed.getFeedId())) {
                                                    mHolder.userImage2.setImageURI(tnpFeed.getAvatarId());
                                                }else if(likeFeedList.get(2).equals(tnpFeed.getFeedId())) {
                                                    mHolder.userImage3.setImageURI(tnpFeed.getAvatarId());
                                                }
                                          }
                                      }
                                 }
                              }
                          }
                      }
                    // The listener is attached on each pass over a non-empty content list, whether
                    // or not this item found a match. When output or its list is null or empty, no
                    // listener is set in this bind.
                    mHolder.view.setOnClickListener(new NoDoubleClickListener() {
                          @Override
                          protected void onNoDoubleClick(View v) {
                              // Re-reads the item by the captured position because the
                              // typeDataBean field may hold another row's item by the time of the
                              // tap. The detail page then opens with the current user's feed id
                              // and org_id as both content ids.
                              typeDataBean = data.get(position);
                              // A failing tracking call is only logged and does not stop the
                              // detail page from opening.
                              try {
                                  LJBuriedPointUtil.openGLTcontentClick("", "",typeDataBean.org_id,typeDataBean.contentTitle);
                              } catch (Exception e) {
                                  e.printStackTrace();
                              }
                              //进入到详情页面
                              new IntentUtils.RichDetailBuilder(mContext).addFeedId(SpAPI.THIS.getFeedId()).addContentId(typeDataBean.org_id).addContentIdTwo(typeDataBean.org_id).build();
                          }
                      });

                  }
              }
          }



    }



    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    /**
     * Fields are filled by the matching _ViewBinding class; view keeps the row root so the bind
     * can set its click listener.
     */
    static class ViewHolder extends BaseRxHolder {
        View view;
        @BindView(com.syvero.toon.R.id.image_help)
        SimpleDraweeView imageHelp;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(com.syvero.toon.R.id.user_image1)
        SimpleDraweeView userImage1;
        @BindView(com.syvero.toon.R.id.user_image2)
        SimpleDraweeView userImage2;
        @BindView(com.syvero.toon.R.id.user_image3)
        SimpleDraweeView userImage3;
        @BindView(com.syvero.toon.R.id.rl)
        RelativeLayout rl;
        @BindView(com.syvero.toon.R.id.tv_read)
        TextView tvRead;
        @BindView(com.syvero.toon.R.id.tv_like)
        TextView tvLike;
        @BindView(com.syvero.toon.R.id.tv_time)
        TextView tvTime;


        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
        }
    }

    public void notifyData(List<TNPHomePageOutput.CardModelBean.CardModel.TypeDataBean> data, LJContentListByIdsOutput output, List<TNPFeed> tnpFeeds) {
        this.data = data;
        this.output = output;
        this.tnpFeeds = tnpFeeds;
        // Redraws every row so each one picks up the new items, content list and feeds.
        notifyDataSetChanged();
    }
    public void clear() {
        // Releases work held by this adapter's RxManager, which the constructor creates.
        if (null != ljRxManager) {
            ljRxManager.clear();
        }
    }

}
