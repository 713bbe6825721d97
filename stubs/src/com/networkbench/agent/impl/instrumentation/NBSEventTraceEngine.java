package com.networkbench.agent.impl.instrumentation;

import android.util.Log;
import android.view.View;

/**
 * Stand-in for the NetworkBench agent's click tracing (library not served by a Maven registry):
 * logs the start and end of each traced click.
 */
public class NBSEventTraceEngine {

    public static void onClickEventEnter(View view, Object listener) {
        Log.i("NBSEventTraceEngine", "click trace stand-in: enter " + view);
    }

    public static void onClickEventExit() {
        Log.i("NBSEventTraceEngine", "click trace stand-in: exit");
    }
}
