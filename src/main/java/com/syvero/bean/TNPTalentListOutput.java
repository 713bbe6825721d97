package com.syvero.bean;

/**
 * One entry of the talent list. id is numeric in the sample but is held as a String.
 */
public class TNPTalentListOutput {
    /**
     * group_id : string
     * feed_id : string
     * userInfo : {"sex":1,"avatarId":"string","cardNo":"string","titlePinYin":"s","title":"string","userId":"string","feedId":"string","subtitle":"string"}
     * id : 2
     * tagName : string
     * tag : string
     */

    public String group_id;
    public String feed_id;
    public UserInfoBean userInfo;
    public String id;
    public String tagName;
    public String tag;

    /**
     * The sample lists sex, but this class has no sex field. keyword, tag, exchangeMode, version
     * and toonType are not in the sample.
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
        public String keyword;
        public String tag;
        public String exchangeMode;
        public String title;
        public String version;
        public String subtitle;
        public String userId;
        public String feedId;
        public String titlePinYin;
        public String toonType;
    }
}
