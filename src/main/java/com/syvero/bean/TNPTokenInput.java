/*
 * Request that holds a single public code string as its only field.
 */
package com.syvero.bean;

public class TNPTokenInput {
    public String code;
}
