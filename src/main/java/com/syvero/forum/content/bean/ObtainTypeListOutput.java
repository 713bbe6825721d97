package com.syvero.forum.content.bean;

import java.util.List;

/**
 * The topic types (classifies) of a group.
 */
public class ObtainTypeListOutput {

    private List<TypeBean> list;

    public List<TypeBean> getList() {
        return list;
    }

    public static class TypeBean {
        public String classifyId;
        public String classifyName;
    }
}
