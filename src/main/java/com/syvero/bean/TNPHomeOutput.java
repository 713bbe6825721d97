/*
 * Read-side holder of the /Main/index response for the older home. Top-level data is exposed
 * through getters only. No field is initialized, so each list stays null and each int stays 0
 * unless filled. The nested types VillageBean, BannerBean, ActivityBean, HotCardBean, Talent and
 * Goods describe the entries of those lists. HotCardBean, TypeData, Talent and Goods also expose
 * public fields that callers can change directly.
 */
package com.syvero.bean;

import java.util.List;

/**
 * Output of /Main/index for the older home: the group, its page count and member number, and its
 * villages, banners, hot card tabs, talents, goods and one page of activities.
 */
public class TNPHomeOutput {
    private String groupid;
    /**
     * An int, so an absent value reads as 0 pages.
     */
    private int totalPage;
    /**
     * Kept as an int here, while VillageBean keeps its own groupNum as a String.
     */
    private int groupNum;
    /**
     * Each list getter returns this list itself, not a copy, so a caller's changes alter this
     * object. The getter returns null when the response held no such list.
     */
    private List<VillageBean> village;
    private List<BannerBean> banner;
    private List<HotCardBean> hotCard;
    private List<Talent> talent;
    private List<Goods> goods;
    private List<ActivityBean> activity;

    public String getGroupid() {
        return groupid;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getGroupNum() {
        return groupNum;
    }

    public List<VillageBean> getVillage() {
        return village;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<HotCardBean> getHotCard() {
        return hotCard;
    }

    public List<Talent> getTalent() {
        return talent;
    }

    public List<Goods> getGoods() {
        return goods;
    }

    public List<ActivityBean> getActivity() {
        return activity;
    }

    public static class VillageBean {
        private String name;
        private String area;
        private String image;
        private String groupFeedId;
        private String buttonName;
        private String groupNum;
        /**
         * An Integer, so it can be null. Unboxing a null into an int throws NullPointerException.
         */
        private Integer groupPerson;

        public String getName() {
            return name;
        }

        public String getArea() {
            return area;
        }

        public String getImage() {
            return image;
        }

        public String getGroupFeedId() {
            return groupFeedId;
        }

        public String getButtonName() {
            return buttonName;
        }

        public String getGroupNum() {
            return groupNum;
        }

        /**
         * VillageBean's groupNum and groupPerson setters are the only setters in this file, so
         * village counts can be rewritten after loading.
         */
        public void setGroupNum(String groupNum) {
            this.groupNum = groupNum;
        }

        public Integer getGroupPerson() {
            return groupPerson;
        }

        public void setGroupPerson(Integer groupPerson) {
            this.groupPerson = groupPerson;
        }
    }

    public static class BannerBean {
        private String image;
        private String url;
        private String appid;
        private String card_id;
        private String type;
        private String groupname;

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }

        public String getAppid() {
            return appid;
        }

        public String getCard_id() {
            return card_id;
        }

        public String getType() {
            return type;
        }

        public String getGroupname() {
            return groupname;
        }
    }

    /**
     * Repeats BannerBean's six fields and adds title, sub_title and button. The two types share no
     * base class, so each is read separately.
     */
    public static class ActivityBean {
        private String image;
        private String url;
        private String appid;
        private String card_id;
        private String type;
        private String groupname;
        private String title;
        private String sub_title;
        private String button;

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }

        public String getAppid() {
            return appid;
        }

        public String getCard_id() {
            return card_id;
        }

        public String getType() {
            return type;
        }

        public String getGroupname() {
            return groupname;
        }

        public String getTitle() {
            return title;
        }

        public String getSub_title() {
            return sub_title;
        }

        public String getButton() {
            return button;
        }
    }

    /** A hot card tab: its classify and the posts under it. */
    public static class HotCardBean {
        private String typeName;
        private String typeId;
        /**
         * A public, mutable selection flag that defaults to false. Callers toggle it directly,
         * since it has no accessor.
         */
        public boolean isSeleted;
        private List<TypeData> typeData;

        public String getTypeName() {
            return typeName;
        }

        public String getTypeId() {
            return typeId;
        }

        public List<TypeData> getTypeData() {
            return typeData;
        }

        /**
         * Plain public fields with no accessors. Each entry names an org, a group id and the group
         * name.
         */
        public static class TypeData {
            public String orgid;
            public String groupid;
            public String groupname;
        }
    }

    public static class Talent {
        /**
         * The talent's avatar and title sit in a nested UserInfoBean. tagName and feed_id are
         * public fields read directly.
         */
        public UserInfoBean userInfo;
        public String tagName;
        public String feed_id;

        public static class UserInfoBean {
            public String avatarId;
            public String title;
        }
    }

    /** A goods entry as the goods adapter shows it, with the app id and url a tap opens. */
    public static class Goods extends TNPHomePageOutput.GoodsBean.DataBean {
        /**
         * These two fields are added on top of the fields inherited from
         * TNPHomePageOutput.GoodsBean.DataBean.
         */
        public String appid;
        public String url;
    }
}
