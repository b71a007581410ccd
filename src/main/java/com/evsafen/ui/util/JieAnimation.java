/*
 * Fades a view in from transparent to opaque with its animator.
 */
package com.evsafen.ui.util;

import android.view.View;

public class JieAnimation {
    public static void fadeIn(View view) {
        view.setAlpha(0);
        view.animate().alpha(1);
    }
}
