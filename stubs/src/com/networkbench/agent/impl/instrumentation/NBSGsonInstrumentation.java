package com.networkbench.agent.impl.instrumentation;

import com.google.gson.Gson;

/**
 * Stand-in for the NetworkBench agent's Gson wrapper (library not served by a Maven registry):
 * the JSON the given Gson writes.
 */
public class NBSGsonInstrumentation {

    public static String toJson(Gson gson, Object src) {
        return gson.toJson(src);
    }
}
