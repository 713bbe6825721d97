/*
 * Holds the content items returned for a request by ids, plus an int imageCountStatus, as private
 * fields with accessors. Each GroupContentListBean keeps its counts, its like state, and an infos
 * string holding JSON. getInfosObject turns that string into a FrumListInfos when asked. A parsed
 * object can be stored with setInfosObject, but it is returned only while infos is non-null.
 */
package com.syvero.bean;

import com.google.gson.Gson;
import com.syvero.forum.bean.FrumListInfos;

import java.util.List;

/**
 * 获取新闻内容列表 ByIds
 */

public class LJContentListByIdsOutput {

    private int imageCountStatus;
    private List<GroupContentListBean> groupContentList;

    public int getImageCountStatus() {
        return imageCountStatus;
    }

    public void setImageCountStatus(int imageCountStatus) {
        this.imageCountStatus = imageCountStatus;
    }

    public List<GroupContentListBean> getGroupContentList() {
        return groupContentList;
    }

    public void setGroupContentList(List<GroupContentListBean> groupContentList) {
        this.groupContentList = groupContentList;
    }

    /**
     * One content entry. Like the outer class it has only accessors, and getInfosObject is the one
     * method that computes anything.
     */
    public static class GroupContentListBean {
        private int type;
        private int showType;
        private long createTime;
        private String contentId;
        private String from;
        private int commentCount;
        private String groupFeedId;
        private String contentTitle;
        private String rssContent;
        private int likeCount;
        private String infos;

        /**
         * Stored parsed form of infos. Only setInfosObject writes it, so it stays null unless a
         * caller sets it.
         */
        private FrumListInfos infosObject;

        private int likeStatus;

        private List<String> likeFeedList;

        public void setInfosObject(FrumListInfos infosObject) {
            this.infosObject = infosObject;
        }

        public List<String> getLikeFeedList() {
            return likeFeedList;
        }

        public void setLikeFeedList(List<String> likeFeedList) {
            this.likeFeedList = likeFeedList;
        }

        public String getContentTitle() {
            return contentTitle;
        }

        public void setContentTitle(String contentTitle) {
            this.contentTitle = contentTitle;
        }

        public String getContentId() {
            return contentId;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public String getRssContent() {
            return rssContent;
        }

        public void setRssContent(String rssContent) {
            this.rssContent = rssContent;
        }

        public String getGroupFeedId() {
            return groupFeedId;
        }

        public void setGroupFeedId(String groupFeedId) {
            this.groupFeedId = groupFeedId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getLikeStatus() {
            return likeStatus;
        }

        public void setLikeStatus(int likeStatus) {
            this.likeStatus = likeStatus;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public int getShowType() {
            return showType;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }

        public String getInfos() {
            return infos;
        }

        /**
         * Resolution order: a null infos returns null even when infosObject is set; otherwise a
         * stored infosObject is returned; otherwise infos is parsed with a new Gson. The parsed
         * result is not kept, so each call parses again and returns a new object. Malformed JSON
         * makes fromJson throw to the caller.
         */
        public FrumListInfos getInfosObject() {
            if (infos == null) {
                return null;
            }

            if (null == infosObject) {
                return new Gson().fromJson(infos, FrumListInfos.class);
            }

            return infosObject;
        }

        public void setInfos(String infos) {
            this.infos = infos;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
