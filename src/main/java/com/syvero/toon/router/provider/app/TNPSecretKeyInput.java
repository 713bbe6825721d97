package com.syvero.toon.router.provider.app;

/**
 * Input of the code generation: the app and the plain text to turn into a code.
 */
public class TNPSecretKeyInput {

    private String appId;
    private String plainText;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPlainText(String plainText) {
        this.plainText = plainText;
    }
}
