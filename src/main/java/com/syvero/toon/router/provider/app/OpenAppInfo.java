package com.syvero.toon.router.provider.app;

import java.io.Serializable;

/**
 * What the app display (route appProvider/openAppDisplay) opens: the url or app, who visits whom,
 * and extra parameters.
 */
public class OpenAppInfo implements Serializable {

    public String url;
    public String appId;
    public String feedId;
    public String beVisitFeedId;
    public boolean hasExtraParams;
    public Serializable entity;
    public int visitType;
}
