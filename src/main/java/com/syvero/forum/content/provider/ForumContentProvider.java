/*
 * Exposes router entry points, registered under the toon scheme and forumContentProvider host,
 * that open forum screens. These cover topic-type management, rich-text editing, two-level topic
 * types, my comments, my topics, the refined list and content detail, and one route returns a list
 * view instance. Each method checks a few arguments, then packs them into a Bundle or Intent and
 * starts the target activity, or hands off to ForumContentAssist, ContentDetailAssist or
 * SpecialStartActivitiesUtil. Static and instance methods are mixed, and the two
 * openTopicTypeManageActivity overloads share one route string.
 */
package com.syvero.forum.content.provider;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.syvero.content.detail.bean.ContentDetailAssistBean;
import com.syvero.forum.content.utils.ForumContentAssist;
import com.syvero.forum.content.view.GroupTopicListView;
import com.syvero.forum.content.view.GroupTopicTypeActivity;
import com.syvero.forum.content.view.TopicTypeManageActivity;
import com.syvero.forum.detail.ContentDetailAssist;
import com.syvero.forum.utils.BuriedPointUtil;
import com.syvero.forum.view.MyCommentActivity;
import com.syvero.forum.view.MyTopicActivity;
import com.syvero.network.qiniu.utils.StringUtils;
import com.syvero.toon.common.protocols.forumcontent.AbstractGroupTopicListView;
import com.syvero.toon.common.utils.SpecialStartActivitiesUtil;
import com.solbeto.annotations.RouterModule;
import com.solbeto.annotations.RouterPath;

@RouterModule(scheme="toon", host="forumContentProvider")
public class ForumContentProvider {
	/**
	 * 进入话题类型管理页面
	 */
	/**@deprecated
	 * 此接口将被废弃 ，请勿使用 approach {@link #openTopicTypeManageActivity(Activity, String, String, String)}
	 */
	@RouterPath("/openTopicTypeManageActivity")
	@Deprecated
	public static void openTopicTypeManageActivity(Activity activity, String feedId, String groupFeedId){
		// Delegates with an empty group name, so the tracking point is recorded without a name.
		openTopicTypeManageActivity(activity,feedId,groupFeedId,"");

	}

	/**
	 * 进入话题类型管理页面
	 *
	 * @param groupFeedId 小组feedID
	 * @param groupName 小组名称
	 * */
	@RouterPath("/openTopicTypeManageActivity")
	public static void openTopicTypeManageActivity(Activity activity, String feedId, String groupFeedId, String groupName){
		// Records the tracking point before building the bundle; groupName goes only to tracking
		// and is not put in the bundle.
		BuriedPointUtil.groupManageNote(groupFeedId, groupName);
		Bundle bundle = new Bundle();
		bundle.putString("feedId", feedId);
		bundle.putString("groupFeedId", groupFeedId);
		SpecialStartActivitiesUtil.getInstance().startActivity(activity,bundle,TopicTypeManageActivity.class);
	}

	/**
	 * 从第三方TNP的协议进入不用自定义Bean
	 * @param activity
	 * @param feedId         插入话题 所需自己的feedId
	 * @param groupFeedId    插入话题 所需小组feedId
	 * @param mClassifyId    选择帖子类型id
	 */
	@RouterPath("/openForumRichEditActivity")
	public static void openForumRichEditActivity(Activity activity, String feedId, String groupFeedId, String mClassifyId){
		// A new ForumContentAssist is made on each call, and mClassifyId is passed on as given,
		// including null.
		ForumContentAssist forumContentAssist = new ForumContentAssist();
		forumContentAssist.openForumRichEditActivity(activity, feedId, groupFeedId,mClassifyId);

	}

	/**
	 * 打开选择话题类型的等级
	 * 2级话题类型 跳转
	 * @param activity
	 * @param sourceChannel 界面跳转渠道
	 * @param feedId 自己的feedid
	 * @param groupFeedId 小组feedId
	 * @param groupIdentity 小组身份
	 * @param groupTypeName 话题类型名称
	 * @param groupTypeId 话题类型id
	 */
	@RouterPath("/openGroupTopicTypeActivity")
	public static void openGroupTopicTypeActivity(Activity activity,int sourceChannel,String feedId,String groupFeedId,String groupIdentity,String groupTypeName,String groupTypeId){
		Bundle bundle = new Bundle();
		bundle.putInt("sourceChannel", sourceChannel);
		bundle.putString("feedId", feedId);
		bundle.putString("groupFeedId", groupFeedId);
		bundle.putString("groupIdentity", groupIdentity);
		bundle.putString("groupTypeName", groupTypeName);
		bundle.putString("groupTypeId", groupTypeId);
		// Starts through specialStartActivity with null, 0 and -1 as the extra arguments, unlike
		// the plain startActivity used for topic-type management.
		SpecialStartActivitiesUtil.getInstance().specialStartActivity(activity,bundle,GroupTopicTypeActivity.class, null, 0,-1);
	}


	@RouterPath("/openForumRichEditActivityByAgreement")
	public static void openForumRichEditActivityByAgreement(@NonNull Activity activity,
															@NonNull String feedId,
															@NonNull String groupFeedId,
															@Nullable String classifyId){
		// Returns silently when activity is null or either feed id is null or empty.
		if(null==activity || TextUtils.isEmpty(feedId)|| TextUtils.isEmpty(groupFeedId)){
			return;
		}
		// An empty classifyId is turned into null before the call, so the editor gets null for
		// both empty and missing ids.
		openForumRichEditActivity(activity, feedId, groupFeedId, TextUtils.isEmpty(classifyId)?null:classifyId);
	}

	//打开话题类型界面（2级）
	@RouterPath("/groupTopicTypeActivity")
	public static void openGroupTopicTypeActivity( @NonNull Activity activity,
												   @Nullable String ownerFeedId,
												   @NonNull String groupFeedId,
												   @Nullable String  classifyId,
												   @NonNull String classifyName,
												   int source){
		// classifyId may be empty, but a missing groupFeedId or classifyName stops the call.
		if(null==activity|| TextUtils.isEmpty(groupFeedId) || TextUtils.isEmpty(classifyName)){
			return ;
		}
		// Passes "-1" as the group identity and reorders the arguments: source comes first, and
		// classifyName is placed before classifyId.
		ForumContentAssist.openGroupTopicTypeActivity(activity,source,ownerFeedId,groupFeedId,"-1", classifyName, classifyId);

	}


	/**
	 * 我的评论
	 */
	@RouterPath("/openMyCommentActivity")
	public void openMyCommentActivity(@NonNull Activity activity, int source){
		if(null==activity){
			return ;
		}
		Intent it = new Intent(activity,MyCommentActivity.class);
		activity.startActivity(it);
	}

	/**
	 * 我的话题
	 */
	@RouterPath("/openMyTopicActivity")
	public void openMyTopicActivity(@NonNull Activity activity, int source){
		if(null==activity){
			return ;
		}
		Intent it = new Intent(activity,MyTopicActivity.class);
		// Opens MyTopicActivity as topicType 0, with blank feed ids and named false;
		// openRefineListActivity reuses the same activity with topicType 2.
		it.putExtra("topicType",0);
		it.putExtra("named",false);
		it.putExtra("feedId","");
		it.putExtra("groupFeedId","");
		activity.startActivity(it);
	}

	/**
	 * 精华列表
	 */
	@RouterPath("/openRefineListActivity")
	public void openRefineListActivity(@NonNull Activity activity, String feedId, @NonNull String groupFeedId, int source){
		if(null==activity){
			return ;
		}
		// Nothing starts when groupFeedId is null or empty; named is true only when feedId is
		// non-empty, so feedId "" gives named false.
		if(!StringUtils.isNullOrEmpty(groupFeedId)) {
			Intent it = new Intent(activity,MyTopicActivity.class);
			it.putExtra("topicType",2);
			it.putExtra("named",!StringUtils.isNullOrEmpty(feedId));
			it.putExtra("feedId",feedId);
			it.putExtra("groupFeedId",groupFeedId);
			activity.startActivity(it);
		}
	}

	/**
	 * 获取依赖的Feed（我的话题，我的评论，精华话题）列表页
	 */
	@RouterPath("/getGroupTopicListView")
	public AbstractGroupTopicListView getGroupTopicListView(@NonNull Activity activity){
		if(null == activity){
			return null;
		}

		AbstractGroupTopicListView listView=null;
		try {
			// Builds the view for GroupTopicListView through SpecialStartActivitiesUtil; any
			// exception is printed and null is returned, so callers must handle null.
			listView = (AbstractGroupTopicListView) SpecialStartActivitiesUtil.getInstance().getCurrentVersionView(GroupTopicListView.class, activity);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return listView;
	}

	@RouterPath("/openForumContentDetailActivity")
	public static void openForumContentDetailActivity(Activity activity, String contentId, String forumId, String feedId, int source, int requestCode){
		if(null==activity){
			return ;
		}
		// contentId fills both id slots of the bean, with -1 in the fourth position and source
		// last.
		ContentDetailAssistBean contentDetailAssistBean = new ContentDetailAssistBean(feedId, contentId, contentId, -1, source);
		ContentDetailAssist.openForumDetailActivity(activity, contentDetailAssistBean, requestCode);
	}

	@RouterPath("/openDecodeForumContentDetailActivity")
	public static void openDecodeForumContentDetailActivity(Activity activity, String extern, int localCardType, int requestCode){
		// Forwards all four arguments unchanged to ContentDetailAssist.
		ContentDetailAssist.openDecodeForumContentDetailActivity(activity, extern,localCardType, requestCode);

	}
}
