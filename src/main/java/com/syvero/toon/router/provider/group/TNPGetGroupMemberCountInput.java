package com.syvero.toon.router.provider.group;

import java.util.List;

/**
 * Input of the member count lookup: the group feed ids and the member status counted.
 */
public class TNPGetGroupMemberCountInput {

    private List<String> list;
    private String status;

    public void setList(List<String> list) {
        this.list = list;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
