/*
 * Offers two fixed timetable choices, departures and arrivals, as an anonymous list content.
 * Tapping a row opens the flight search screen with the tapped JieAirportCategory as its passed
 * object.
 */
package com.evsafen.airport.activity;

import android.view.View;

import com.evsafen.airport.R;
import com.evsafen.airport.vo.JieAirportCategory;
import com.evsafen.ui.activity.JieUIActivity;
import com.evsafen.ui.content.JieUIListContent;
import com.evsafen.ui.util.JieColor;
import com.evsafen.ui.util.JiePassObject;
import com.evsafen.ui.view.JieUIListItemViewHolder;

public class JieAirportCategoryActivity extends JieUIActivity {

    @Override
    protected void initView(JiePassObject passObject) {
        super.initView(passObject);

        setTitle("航班時刻表");
        addBodyContent(new JieUIListContent() {
            @Override
            protected void initView(View view) {
                super.initView(view);
                // The ids "D" and "A" are what JieAirportFlightDAO.getFlightListByCategory
                // compares with each flight's type, so they must match the type values in the
                // feed.
                addItem(new JieAirportCategory("D", "所有出發航班", "所有時段出發班機時刻表", R.drawable.ic_flight_departure, JieColor.blue));
                addItem(new JieAirportCategory("A", "所有抵達航班", "所有時段抵達班機時刻表", R.drawable.ic_flight_arrival, JieColor.green));
            }

            @Override
            protected void setItemViewHolder(JieUIListItemViewHolder viewHolder, int position) {
                JieAirportCategory category = (JieAirportCategory) getItem(position);
                viewHolder.iconImageView.setImageResource(category.icon);
                // The category colour tints the icon, so the departures row is blue and the
                // arrivals row is green.
                viewHolder.iconImageView.setColorFilter(category.color);
                viewHolder.titleTextView.setText(category.title);
                viewHolder.descTextView.setText(category.desc);
            }

            @Override
            protected void clickItemViewHolder(JieUIListItemViewHolder viewHolder, int position) {
                // The category travels inside the intent's JiePassObject, and the next screen
                // reads it back by its index.
                openActivity(JieAirportSearchFlightActivity.class, getItem(position));
            }
        });
    }
}
