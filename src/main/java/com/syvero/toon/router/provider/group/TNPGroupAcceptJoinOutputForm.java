package com.syvero.toon.router.provider.group;

/**
 * The reply to a join application (its callers read no member of it).
 */
public class TNPGroupAcceptJoinOutputForm {
}
