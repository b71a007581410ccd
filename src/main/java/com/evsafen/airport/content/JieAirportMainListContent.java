/*
 * Builds a two-row menu whose items are just the integers 0 and 1. Row 0 shows airline information
 * and opens the airline search, and row 1 shows ticket booking and opens the order-ticket screen.
 */
package com.evsafen.airport.content;

import android.view.View;

import com.evsafen.airport.activity.JieAirportAirlineSearchActivity;
import com.evsafen.airport.activity.JieAirportOrderTicketActivity;
import com.evsafen.ui.R;
import com.evsafen.ui.content.JieUIListContent;
import com.evsafen.ui.view.JieUIListItemViewHolder;

public class JieAirportMainListContent extends JieUIListContent {

    @Override
    protected void initView(View view) {
        super.initView(view);

        addItem(0);
        addItem(1);
    }

    @Override
    protected void setItemViewHolder(JieUIListItemViewHolder viewHolder, int position) {
        // Items are boxed Integers, so the cast unboxes them, and any value other than 0 is
        // treated as the booking row.
        boolean airline = (int) getItem(position) == 0;
        viewHolder.iconImageView.setImageResource(airline ? R.drawable.ic_flight : R.drawable.ic_search);
        viewHolder.titleTextView.setText(airline ? "航空公司資訊" : "預訂機票");
    }

    @Override
    protected void clickItemViewHolder(JieUIListItemViewHolder viewHolder, int position) {
        openActivity((int) getItem(position) == 0 ? JieAirportAirlineSearchActivity.class : JieAirportOrderTicketActivity.class);
    }
}
