/*
 * Describes RSS content as one media part plus a list of parts, each with a text and an int type.
 * All fields are public and there is no logic.
 */
package com.syvero.bean;

import java.util.List;

public class RssContentBean {

    public MediaContentBean mediaContent;
    public List<ListBean> list;



    public static class MediaContentBean {


        /**
         * text : 测试
         * type : 1
         */

        public String text;

        public int type;
    }

    public static class ListBean {
        public String text;
        public int type;
    }
}
