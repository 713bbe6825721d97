/*
 * Starts AppLauncher through JUnitCore from a plain main. It sets
 * robolectric.usePreinstrumentedJars to false unless that property is already given, prints each
 * failure's trace, and exits with 0 on success or 1 otherwise.
 */
package com.syvero.toon;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** main(): start the app under Robolectric outside Surefire (see README command). */
public class RunApp {
    public static void main(String[] args) {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        Result result = new JUnitCore().run(AppLauncher.class);
        for (Failure f : result.getFailures()) System.err.println(f.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
