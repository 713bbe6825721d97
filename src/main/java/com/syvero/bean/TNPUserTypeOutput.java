/*
 * Holds a card id, which the only constructor sets, plus a village tag and a list of user tags;
 * both start unset.
 */
package com.syvero.bean;

import java.util.List;

public class TNPUserTypeOutput {
    public TNPUserTypeOutput(String cardid) {
        this.cardid = cardid;
    }

    /**
     * cardid : string
     */

    public String cardid;
    /**
     * usertag : ["模特","造火箭"]
     */

    /**
     * villageTag : A
     */

    public String villageTag;
    public List<String> usertag;
}
