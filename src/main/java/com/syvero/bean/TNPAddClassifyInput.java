/*
 * Request fields for adding a classify entry: group and feed ids, plus the classify id and name.
 */
package com.syvero.bean;

public class TNPAddClassifyInput {

         public String groupFeedId;
         public String feedId;
        public String classifyId;
        public String classifyName;
}
