/*
 * Request that carries the single id to delete.
 */
package com.syvero.bean;

public class TNPDeleteInput {

    public String id;
}
