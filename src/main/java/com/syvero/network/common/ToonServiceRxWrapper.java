/*
 * Sends one JSON POST per subscription and splits the JSON reply into a MetaBean and the data as
 * text. addPostJsonRequestWithHeader fixes the URL, the serialized body and a copy of the headers,
 * then defers the work to post. url picks the base address. post writes the body, rejects any
 * status but 200 and parses the reply, and read drains the response stream as UTF-8.
 */
package com.syvero.network.common;

import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syvero.network.utils.AppInfoUtil;
import com.syvero.toon.common.toontnp.common.MetaBean;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * Posts JSON to the backend and hands back its reply {"meta":{...},"data":...} as the meta and the
 * data's JSON text (a string payload as its plain text, a missing one as "").
 */
public class ToonServiceRxWrapper {

    private static final ToonServiceRxWrapper INSTANCE = new ToonServiceRxWrapper();

    public static ToonServiceRxWrapper getInstance() {
        return INSTANCE;
    }

    /**
     * The body and headers are taken now; the request is sent on each subscription, on the
     * subscriber's thread. Transport and reply-format failures go to onError.
     */
    public Observable<Pair<MetaBean, Object>> addPostJsonRequestWithHeader(String host, String path, Object input, Map<String, String> headers) {
        final String url = url(host, path);
        final String body = new Gson().toJson(input);
        // The headers are copied, so later changes to the caller's map don't reach the request. A
        // null map means no extra headers.
        final Map<String, String> sent = headers == null ? new HashMap<String, String>() : new HashMap<>(headers);
        return Observable.fromCallable(new Callable<Pair<MetaBean, Object>>() {
            @Override
            public Pair<MetaBean, Object> call() throws Exception {
                return post(url, body, sent);
            }
        });
    }

    /**
     * host with or without a scheme; the host setting (AppInfoUtil.getDomain) replaces it.
     */
    static String url(String host, String path) {
        String base = AppInfoUtil.getDomain();
        if (TextUtils.isEmpty(base)) {
            base = host.contains("://") ? host : "http://" + host;
        }
        // Only one trailing slash is removed, so the join has a single slash unless the base ends
        // in several.
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + (path.startsWith("/") ? path : "/" + path);
    }

    private static Pair<MetaBean, Object> post(String url, String body, Map<String, String> headers) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // The connect waits at most 5 s and each read at most 15 s. Either timeout surfaces as
            // an exception in onError.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // A null header value is sent as an empty string.
                connection.setRequestProperty(header.getKey(), header.getValue() == null ? "" : header.getValue());
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // getResponseCode completes the request and blocks until the status line arrives.
            int status = connection.getResponseCode();
            // Only 200 counts as success. Any other status, including other 2xx codes, fails
            // without the body being read.
            if (status != HttpURLConnection.HTTP_OK) {
                throw new java.io.IOException("HTTP " + status + " from " + url);
            }
            // The reply must be a JSON object, or getAsJsonObject throws. A missing meta gives a
            // null MetaBean, which TrendsModelUtil.toObservable turns into error -1.
            JsonObject reply = JsonParser.parseString(read(connection.getInputStream())).getAsJsonObject();
            MetaBean meta = new Gson().fromJson(reply.get("meta"), MetaBean.class);
            JsonElement data = reply.get("data");
            String text;
            // For example, data "ok" becomes ok without quotes, data [1,2] becomes the text [1,2],
            // and null or absent data becomes "".
            if (data == null || data.isJsonNull()) {
                text = "";
            } else if (data.isJsonPrimitive()) {
                text = data.getAsString();
            } else {
                text = data.toString();
            }
            return new Pair<MetaBean, Object>(meta, text);
        } finally {
            // The connection is disconnected on success and on every failure path, including the
            // HTTP status error.
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws Exception {
        try (InputStream input = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reads until -1. The try-with-resources closes the stream even when reading fails.
            for (int n; (n = input.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
