/*
 * Looks up a list row's icon, text and arrow views once and stores itself as the row's tag, so
 * code holding a reused row can reach the holder without searching again.
 */
package com.evsafen.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsafen.ui.R;

public class JieUIListItemViewHolder {

    public View iconLayout;
    public ImageView iconImageView;
    public TextView titleTextView;
    public TextView descTextView;
    public TextView valueTextView;
    public ImageView arrowImageView;

    public JieUIListItemViewHolder(View view) {
        view.setTag(this);
        // An id absent from the row's layout leaves its field null.
        iconLayout = view.findViewById(R.id.iconLayout);
        iconImageView = view.findViewById(R.id.iconImageView);
        titleTextView = view.findViewById(R.id.titleTextView);
        descTextView = view.findViewById(R.id.descTextView);
        valueTextView = view.findViewById(R.id.valueTextView);
        arrowImageView = view.findViewById(R.id.arrowImageView);
    }

    public void setValueTextViewBackgroundColor(int color) {
        valueTextView.setBackgroundColor(color);
    }
}
