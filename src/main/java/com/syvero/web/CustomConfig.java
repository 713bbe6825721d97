/*
 * A per-user key, made of the prefix plus the user id read when the interface is first
 * initialised.
 */
package com.syvero.web;

import com.syvero.toon.common.utils.SharedPreferencesUtil;

public interface CustomConfig {
    String CUSTOM_LOCAL_FEEDID = "CUSTOM_LOCAL_FEEDID" + SharedPreferencesUtil.getInstance().getUserId();
}
