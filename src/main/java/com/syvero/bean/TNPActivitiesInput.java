/*
 * Paging request for activities, made of a page number and a page size.
 */
package com.syvero.bean;

public class TNPActivitiesInput {

    /**
     * page : 1
     * pageSize : 3
     */

    public int page;
    public int pageSize;
}
