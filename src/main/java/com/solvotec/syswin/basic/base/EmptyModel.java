/*
 * A model with no members, for screens that need only BaseModel's helper.
 */
package com.solvotec.syswin.basic.base;

public class EmptyModel extends BaseModel{
}
