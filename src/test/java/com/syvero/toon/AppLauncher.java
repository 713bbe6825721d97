package com.syvero.toon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashMap;

import com.solbeto.router.AndroidRouter;
import com.syvero.toon.business.main.MainFunctionActivity;
import com.syvero.stubs.server.ToonServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (not a unit test: no *Test name, so Surefire skips it). RunApp runs it through
 * JUnitCore: it starts the backend stand-in (ToonServer, which sets toon.server), then the
 * manifest's launcher activity under Robolectric, or the activity named by -Dscreen=full.class.Name
 * or started by the route -Dscreen=scheme://host/path?name=value,
 * prints its view tree and writes target/screenshots/app.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        System.out.println("Backend stand-in: " + ToonServer.start().url());
        String screen = System.getProperty("screen", "");
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        if (screen.isEmpty()) {
            screen = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(intent, 0).get(0).activityInfo.name;
            System.out.println("Launcher activity from manifest: " + screen);
        } else if (screen.contains("://")) {
            // a route such as toon://commonwebProvider/openCommonWebActivities?url=...: the query
            // gives its arguments; the screen is the one the route starts
            Uri route = Uri.parse(screen);
            HashMap<String, Object> params = new HashMap<>();
            for (String name : route.getQueryParameterNames()) {
                params.put(name, route.getQueryParameter(name));
            }
            AndroidRouter.open(route.getScheme() + "://" + route.getHost() + route.getPath(), params).call();
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent == null) {
                System.err.println("The route " + screen + " started no screen: the route form takes text arguments and no Activity.");
                System.exit(2);
            }
            screen = intent.getComponent().getClassName();
        } else {
            intent = new Intent();
        }
        if (!System.getProperty("screen", "").isEmpty()) {
            // a user reaches the other screens from the main screen, whose home tab fetches the token
            Robolectric.buildActivity(MainFunctionActivity.class).setup();
            waitForBackend();
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(screen);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        waitForBackend();

        dump(activity.getWindow().getDecorView(), "");
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/app.png");
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /** Lets the backend stand-in's answers arrive. */
    private static void waitForBackend() throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void dump(View v, String indent) {
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        if (v.getVisibility() == View.VISIBLE && v.getWidth() > 0) {
            System.out.println(indent + v.getClass().getSimpleName() + " " + v.getWidth() + "x" + v.getHeight() + text);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }
}
