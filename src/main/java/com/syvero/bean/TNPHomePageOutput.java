package com.syvero.bean;

import java.util.List;

/**
 * Response body of the home page: banners, app list, hot groups, activities, village, goods,
 * talents and card models. Any part absent from the payload stays null, and groupNum stays 0.
 */
public class TNPHomePageOutput {
    private List<BannerBean> banner;
    private List<AppListBean> appList;
    private HotGroupBean hotGroup;
    private ActivityJoinBean activityJoin;
    private String groupname;
    private int groupNum;
    private VillageBean village;
    private String groupid;
    private GoodsBean goods;
    private TalentBean talent;
    private List<CardModelBean> cardModel;

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public int getGroupNum() {
        return groupNum;
    }

    public void setGroupNum(int groupNum) {
        this.groupNum = groupNum;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public VillageBean getVillage() {
        return village;
    }

    public void setVillage(VillageBean village) {
        this.village = village;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public ActivityJoinBean getActivityJoin() {
        return activityJoin;
    }

    public void setActivityJoin(ActivityJoinBean activityJoin) {
        this.activityJoin = activityJoin;
    }

    public HotGroupBean getHotGroup() {
        return hotGroup;
    }

    public void setHotGroup(HotGroupBean hotGroup) {
        this.hotGroup = hotGroup;
    }

    public List<AppListBean> getAppList() {
        return appList;
    }

    public void setAppList(List<AppListBean> appList) {
        this.appList = appList;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<CardModelBean> getCardModel() {
        return cardModel;
    }

    public void setCardModel(List<CardModelBean> cardModel) {
        this.cardModel = cardModel;
    }

    public TalentBean getTalent() {
        return talent;
    }

    public void setTalent(TalentBean talent) {
        this.talent = talent;
    }

    /**
     * Per the sample below, recommend and publish are numbers, but they are held here as text.
     * members does not appear in the sample.
     */
    public static class VillageBean {

        /**
         * buttonName : string
         * area : string
         * id : string
         * name : string
         * toon_type : string
         * lng : string
         * recommend : 0
         * publish : 0
         * lat : string
         * image : string
         * groupFeedId : string
         * groupNum : 0
         */

        public String buttonName;
        public String area;
        public String id;
        public String name;
        public String toon_type;
        public String lng;
        public String recommend;
        public String publish;
        public String lat;
        public String image;
        public String groupFeedId;
        /**
         * This is the only numeric field in this class.
         */
        public int groupNum;
        public String members;
    }

    public static class AppListBean {

        /**
         * go_group_id : string
         * group_chat_id : string
         * name : string
         * group_id : string
         * app_id : string
         * card_id : string
         * image : string
         * type : string
         * url : string
         */

        public String go_group_id;
        public String group_chat_id;
        public String name;
        public String group_id;
        public String app_id;
        public String card_id;
        public String image;
        public String type;
        public String url;
    }

    public static class HotGroupBean {

        /**
         * name : string
         * num : 0
         * data : [{"group_id":"string","icon":"string","groupName":"string","userFeedId":"string"}]
         */

        public String name;
        /**
         * The sample under this class lists num as 0, while the field holds an int.
         */
        public int num;
        public List<HotGroup> data;

        public static class HotGroup {
            /**
             * group_id : string
             * icon : string
             * groupName : string
             * userFeedId : string
             */

            public String group_id;
            public String icon;
            public String groupName;
            public String userFeedId;
        }
    }

    public static class ActivityJoinBean {

        /**
         * name : string
         * num : 16
         * data : [{"image":"string","name":"string"}]
         */

        public String name;
        public int num;
        public List<ActivityBean> data;

        /**
         * publish and sort are numbers in the sample but are held as Strings here.
         */
        public static class ActivityBean {
            /**
             * groupname : string
             * id : string
             * image : string
             * appid : string
             * name : string
             * card_id : string
             * url : string
             * button : string
             * title : string
             * operate_time : string
             * operator : string
             * groupid : string
             * type : string
             * operate_id : string
             * sub_title : string
             * publish : 0
             * sort : 0
             */

            public String groupname;
            public String id;
            public String image;
            public String appid;
            public String name;
            public String card_id;
            public String url;
            public String button;
            public String title;
            public String operate_time;
            public String operator;
            public String groupid;
            public String type;
            public String operate_id;
            public String sub_title;
            public String publish;
            public String sort;

            /**
             * Nested under ActivityBean, but no field in ActivityBean refers to this type.
             */
            public static class JoinUserListBean {
                /**
                 * avatarId : string
                 * title : string
                 */

                public String avatarId;
                public String title;
            }
        }
    }

    /**
     * The talents block has the same shape as hotGroup: a title, a count and a list of entries.
     */
    public static class TalentBean {
        /**
         * data : [{"userInfo":{"sex":1,"avatarId":"string","cardNo":"string","titlePinYin":"s","title":"string","userId":"string","feedId":"string","subtitle":"string"},"tagName":"string","feed_id":"string"}]
         * name : string
         * num : 0
         */

        public String name;
        public int num;
        public List<Talent> data;

        public static class Talent {
            /**
             * userInfo : {"sex":1,"avatarId":"string","cardNo":"string","titlePinYin":"s","title":"string","userId":"string","feedId":"string","subtitle":"string"}
             * tagName : string
             * feed_id : string
             */

            public UserInfoBean userInfo;
            public String tagName;
            public String feed_id;

            /**
             * Per the sample above, sex is numeric, but it is held here as a String.
             */
            public static class UserInfoBean {
                /**
                 * sex : 1
                 * avatarId : string
                 * cardNo : string
                 * titlePinYin : s
                 * title : string
                 * userId : string
                 * feedId : string
                 * subtitle : string
                 */

                public String avatarId;
                public String cardNo;
                public String titlePinYin;
                public String title;
                public String userId;
                public String feedId;
                public String subtitle;
                public String sex;
            }
        }
    }

    /**
     * This is a two-level catalogue: each first-level name holds typed groups, and each group
     * holds items.
     */
    public static class CardModelBean {
        /**
         * firstTypeName : string
         * data : [{"typeName":"string","typeData":[{"image":"string","contentTitle":"string","org_id":"string"}],"typeId":"string"}]
         */

        public String firstTypeName;
        public List<CardModel> data;

        public static class CardModel {
            /**
             * typeName : string
             * typeData : [{"image":"string","contentTitle":"string","org_id":"string"}]
             * typeId : string
             */

            public String typeName;
            /**
             * isSeleted is not in the sample payload. As a boolean it defaults to false.
             */
            public boolean isSeleted;
            public String typeId;
            public List<TypeDataBean> typeData;

            public static class TypeDataBean {
                /**
                 * image : string
                 * contentTitle : string
                 * org_id : string
                 */

                public String image;
                public String contentTitle;
                public String org_id;
            }
        }
    }

    /**
     * This is one banner entry. type and url are plain text, with no parsing here.
     */
    public static class BannerBean {

        /**
         * groupid : string
         * card_groupid : string
         * card_id : string
         * image : string
         * appid : string
         * type : string
         * url : string
         */

        public String groupid;
        public String card_groupid;
        public String card_id;
        public String image;
        public String appid;
        public String type;
        public String url;
    }


    /**
     * The goods section is a title with a list of goods entries.
     */
    public static class GoodsBean {
        /**
         * name : string
         * data : [{"type":"string","org_id":"string","sellerName":"string","feed_id":"string","id":"string","goods_title":"string","group_id":"string","image":"string","sellerAva":"string"}]
         */

        public String name;
        public List<DataBean> data;

        public static class DataBean {
            /**
             * type : string
             * org_id : string
             * sellerName : string
             * feed_id : string
             * id : string
             * goods_title : string
             * group_id : string
             * image : string
             * sellerAva : string
             */

            public String type;
            public String org_id;
            public String sellerName;
            public String feed_id;
            public String id;
            public String goods_title;
            public String group_id;
            public String image;
            public String sellerAva;
        }
    }
}
