/*
 * Fills its header area with one centred line of text that asks the user to pick an airline and
 * book on that airline's official site.
 */
package com.evsafen.airport.content;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsafen.ui.content.JieUIContent;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

public class JieAirportOrderTicketHeaderContent extends JieUIContent {

    @Override
    protected void initView(View view) {
        super.initView(view);

        TextView textView = new TextView(activity);
        textView.setGravity(Gravity.CENTER);
        textView.setText("選擇航空公司，前往官方網站預訂機票");
        ((LinearLayout) view).addView(textView, MATCH_PARENT, MATCH_PARENT);
    }
}
