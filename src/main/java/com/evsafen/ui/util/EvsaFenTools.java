/*
 * Static helpers that open links and the dialer from the foreground activity, convert dp to
 * pixels, and read a URL's text off the main thread.
 */
package com.evsafen.ui.util;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.evsafen.ui.handler.JieResponse;

import java.io.InputStream;
import java.net.URL;

public class EvsaFenTools {

    // The foreground activity, kept by JieUIActivity
    public static Activity activity;

    public static void openURL(String url) {
        // activity is null until some JieUIActivity has resumed.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void call(String phone) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static int dpToPx(float dp) {
        // Uses the system display density; for example, 16 dp at density 2.75 is 44 px after
        // rounding.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    // Reads a URL's text on a background thread, answers on the main thread
    public static void readURL(String url, JieResponse response) {
        // Bound to the main looper, so both outcomes are delivered on the main thread whatever
        // thread calls this.
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream stream = new URL(url).openStream()) {
                String text = new String(stream.readAllBytes(), "UTF-8");
                handler.post(() -> response.onSuccess(text, null));
            } catch (Exception e) {
                // Any exception, such as a malformed URL or a read error, becomes a failure
                // message that starts with a connection-failed prefix followed by the exception's
                // message.
                handler.post(() -> response.onFailure("連線失敗：" + e.getMessage(), null));
            }
        }).start();
    }
}
