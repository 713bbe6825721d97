/*
 * Paging request that holds a page number and a page size.
 */
package com.syvero.bean;

public class TNPMoreGroupInput {
    public int page;
    /**
     * pageSize : 5
     */

    public int pageSize;
}
