/*
 * Shows the flights held in flightList. Callers replace flightList, call updating() while a fetch
 * runs to dim the list, and then call update() to redraw it, which shows a "no flights"
 * placeholder when the list is empty.
 */
package com.evsafen.airport.content;

import android.view.View;

import com.evsafen.airport.R;
import com.evsafen.airport.vo.JieAirportFlight;
import com.evsafen.ui.content.JieUIListContent;
import com.evsafen.ui.util.JieColor;
import com.evsafen.ui.view.JieUIListItemViewHolder;

import java.util.ArrayList;

public class JieAirportFlightListContent extends JieUIListContent {

    public ArrayList<JieAirportFlight> flightList = new ArrayList<>();

    @Override
    protected void initView(View view) {
        super.initView(view);

        updateDefaultLayout(R.drawable.ic_flight, "沒有航班", "請輸入其他關鍵字");
    }

    public void update() {
        // Restores full opacity after updating() set it to half.
        listView.setAlpha(1);
        updateAllItems(flightList);
        if (flightList.size() == 0) {
            showDefaultLayout();
        } else {
            hideDefaultLayout();
        }
        // Each update adds the body banner again at the end of the body; enableBodyBannerAd
        // removes the previous banner first, so only one remains.
        activity.enableBodyBannerAd(-1);
    }

    public void updating() {
        listView.setAlpha(0.5f);
    }

    @Override
    protected void setItemViewHolder(JieUIListItemViewHolder viewHolder, int position) {
        JieAirportFlight flight = (JieAirportFlight) getItem(position);

        // Any type other than "D", including the "" that a missing key yields, gets the arrival
        // icon.
        viewHolder.iconImageView.setImageResource(flight.type.equals("D") ? R.drawable.ic_flight_departure : R.drawable.ic_flight_arrival);
        viewHolder.titleTextView.setText(flight.flightNo + "  " + flight.airline);
        viewHolder.descTextView.setText(flight.time + "  " + flight.place);
        viewHolder.valueTextView.setVisibility(View.VISIBLE);
        viewHolder.valueTextView.setText(flight.status);
        viewHolder.setValueTextViewBackgroundColor(JieColor.blue);
    }
}
