/*
 * Wraps supplied content in a vertical LinearLayout and shows one grey media view above or below
 * it, or hides it.
 */
package com.evsafen.ui.view;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

// Ad stand-in, no ad service is rebuilt: an ad's content with a grey media placeholder
public class JieUINativeAdViewHolder {

    public LinearLayout view;
    private View mediaView;

    public JieUINativeAdViewHolder(View content) {
        view = new LinearLayout(content.getContext());
        view.setOrientation(LinearLayout.VERTICAL);
        view.addView(content);
        mediaView = new View(view.getContext());
        mediaView.setBackgroundColor(Color.LTGRAY);
    }

    /**
     * Removing first means the single media view is never added twice, which would throw because
     * it would already have a parent.
     */
    private void enableMedia(int index) {
        disableMedia();
        view.addView(mediaView, index, new LinearLayout.LayoutParams(MATCH_PARENT, 200));
    }

    public void enableTopMedia() {
        enableMedia(0);
    }

    public void enableBottomMedia() {
        // After the removal the content is child 0, so index 1 puts the media below it.
        enableMedia(1);
    }

    public void disableMedia() {
        view.removeView(mediaView);
    }
}
