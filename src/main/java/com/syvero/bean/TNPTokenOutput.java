/*
 * Response that holds a single public token string as its only field.
 */
package com.syvero.bean;

public class TNPTokenOutput {
    /**
     * token : string
     */

    public String token;
}
