/*
 * Base for one part of a screen: initContent binds the part to its hosting JieUIActivity and
 * builds its views inside the given container.
 */
package com.evsafen.ui.content;

import android.view.View;

import com.evsafen.ui.activity.JieUIActivity;

public class JieUIContent {

    public JieUIActivity activity;
    public boolean isInitView = false;

    public void initContent(JieUIActivity activity, View view) {
        // activity is set before initView, so subclasses can already use it while building.
        this.activity = activity;
        initView(view);
    }

    protected void initView(View view) {
        // Marks the view as built; an override that skips super leaves the flag false.
        isInitView = true;
    }

    public void openActivity(Class<?> activityClass, Object... objects) {
        activity.openActivity(activityClass, objects);
    }
}
