/*
 * Holds a version string and a list of group entries; each TNPGroupOutput is a set of private
 * string fields with getters and setters. Every value, including groupMemberCount and isDel, is
 * kept as text, so callers must parse anything numeric. The two toString methods print the list
 * and a subset of group fields.
 */
package com.syvero.bean;

import java.util.List;

public class TNPForumMainInfoOutPut {

    private String version;
    private List<TNPGroupOutput> list;

    /**
     * Prints the list before the version; the list part relies on each TNPGroupOutput's own
     * toString.
     */
    @Override
    public String toString() {
        return "ForumMainForumInfo{" +
                "list=" + list +
                ", version='" + version + '\'' +
                '}';
    }

    /**
     * Returns the stored list itself, which is null until it is set.
     */
    public List<TNPGroupOutput> getList() {
        return list;
    }

    public void setList(List<TNPGroupOutput> list) {
        this.list = list;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * A non-static inner class, so creating one with new needs an enclosing TNPForumMainInfoOutPut
     * instance, and each instance holds a reference to it.
     */
    public class TNPGroupOutput {
        private String cardFeedId;
        private String feedId;
        private String groupBlackImg;
        private String groupLogo;
        private String groupMemberCount;
        private String name;
        private String spreadTitle;
        private String bbsType;
        private String broadcastCategory;
        private String broadcastSubCategory;
        private String enrollType;
        private String isDel;
        private String groupNo;//小区号

        public String getCardFeedId() {
            return cardFeedId;
        }

        public void setCardFeedId(String cardFeedId) {
            this.cardFeedId = cardFeedId;
        }

        public String getSpreadTitle() {
            return spreadTitle;
        }

        public void setSpreadTitle(String spreadTitle) {
            this.spreadTitle = spreadTitle;
        }

        /**
         * Covers six fields only. cardFeedId, bbsType, both broadcast categories, enrollType,
         * isDel and groupNo do not appear in this output.
         */
        @Override
        public String toString() {
            return "TNPGroupOutput{" +
                    "feedId='" + feedId + '\'' +
                    ", groupBlackImg='" + groupBlackImg + '\'' +
                    ", groupLogo='" + groupLogo + '\'' +
                    ", groupMemberCount='" + groupMemberCount + '\'' +
                    ", spreadTitle='" + spreadTitle + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }

        public String getFeedId() {
            return feedId;
        }

        public void setFeedId(String feedId) {
            this.feedId = feedId;
        }

        public String getGroupBlackImg() {
            return groupBlackImg;
        }

        public void setGroupBlackImg(String groupBlackImg) {
            this.groupBlackImg = groupBlackImg;
        }

        public String getGroupLogo() {
            return groupLogo;
        }

        public void setGroupLogo(String groupLogo) {
            this.groupLogo = groupLogo;
        }

        /**
         * The count is returned as a string, so a caller that needs a number has to parse it and
         * deal with null or non-numeric text.
         */
        public String getGroupMemberCount() {
            return groupMemberCount;
        }

        public void setGroupMemberCount(String groupMemberCount) {
            this.groupMemberCount = groupMemberCount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEnrollType() {
            return enrollType;
        }

        public void setEnrollType(String enrollType) {
            this.enrollType = enrollType;
        }

        public String getIsDel() {
            return isDel;
        }

        public void setIsDel(String isDel) {
            this.isDel = isDel;
        }

        public String getBbsType() {
            return bbsType;
        }

        public void setBbsType(String bbsType) {
            this.bbsType = bbsType;
        }

        public String getBroadcastCategory() {
            return broadcastCategory;
        }

        public void setBroadcastCategory(String broadcastCategory) {
            this.broadcastCategory = broadcastCategory;
        }

        public String getBroadcastSubCategory() {
            return broadcastSubCategory;
        }

        public void setBroadcastSubCategory(String broadcastSubCategory) {
            this.broadcastSubCategory = broadcastSubCategory;
        }

        public String getGroupNo() {
            return groupNo;
        }

        public void setGroupNo(String groupNo) {
            this.groupNo = groupNo;
        }
    }
}
