/*
 * Shows one airline's details as a list of action rows, each stored as an int code: 0 map, 1
 * phone, 2 website, 3 departures, 4 arrivals. initView adds the rows whose data is present plus
 * both flight rows, then places one ad. setItemViewHolder draws a row from its code and
 * clickItemViewHolder acts on it. The caller must set airline before the view is initialized.
 */
package com.evsafen.airport.content;

import android.view.View;

import com.evsafen.airport.activity.JieAirportSearchFlightActivity;
import com.evsafen.airport.data.JieAirportAirlineDAO;
import com.evsafen.airport.data.JieAirportCityDAO;
import com.evsafen.airport.vo.JieAirportAirline;
import com.evsafen.airport.vo.JieAirportCategory;
import com.evsafen.ui.R;
import com.evsafen.ui.content.JieUIListContent;
import com.evsafen.ui.util.EvsaFenTools;
import com.evsafen.ui.util.JieColor;
import com.evsafen.ui.util.JieRandomTools;
import com.evsafen.ui.view.JieUIListItemViewHolder;
import com.evsafen.ui.view.JieUINativeAdViewHolder;

public class JieAirportAirlineDetailListContent extends JieUIListContent {

    // Data
    public JieAirportAirline airline = null;
    private JieAirportCategory currentSelectedCategory = null;

    @Override
    protected void initView(View view) {
        super.initView(view);

        // Init data
        if(!airline.map.equals("")) {
            addItem(0);
        }
        if(!airline.phone.equals("")) {
            addItem(1);
        }
        if(!airline.url.equals("")) {
            addItem(2);
        }
        addItem(3);
        addItem(4);

        // Half the time the ad is inserted at a random position from getRandomInt(3). Otherwise it
        // is appended after the last row.
        if(JieRandomTools.getHalfProbability()) {
            insertAdItem(JieRandomTools.getRandomInt(3));
        } else {
            addAdItem();
        }
    }

    @Override
    protected int getItemViewSource() {
        return R.layout.jie_ui_layout_list_item;
    }

    @Override
    protected void setItemViewHolder(JieUIListItemViewHolder viewHolder, int position) {
        viewHolder.valueTextView.setVisibility(View.VISIBLE);
        viewHolder.arrowImageView.setVisibility(View.GONE);

        switch ((int) getItem(position)) {
            case 0:
                viewHolder.titleTextView.setText("機場位置");
                viewHolder.iconImageView.setImageResource(R.drawable.ic_place);
                viewHolder.iconImageView.setColorFilter(JieColor.blue);

                // Example: terminal 1 with floor 3 gives 機場位置：1客運大樓3樓 for HKG and 機場位置：1航廈3樓
                // elsewhere. An empty floor drops the floor part.
                String desc = "機場位置：" + airline.terminal;
                if(JieAirportCityDAO.currentCity.equals("HKG")) {
                    desc = desc + "客運大樓";
                } else {
                    desc = desc + "航廈";
                }
                if (!airline.floor.equals("")) {
                    desc = desc + airline.floor + "樓";
                }
                viewHolder.descTextView.setText(desc);

                viewHolder.valueTextView.setText("位置圖");
                viewHolder.setValueTextViewBackgroundColor(JieColor.cyan);
                break;
            case 1:
                viewHolder.titleTextView.setText("服務電話");
                viewHolder.iconImageView.setImageResource(R.drawable.ic_phone);
                viewHolder.iconImageView.setColorFilter(JieColor.green);
                viewHolder.descTextView.setText(airline.phone);
                viewHolder.valueTextView.setText("撥打電話");
                viewHolder.setValueTextViewBackgroundColor(JieColor.cyan);
                break;
            case 2:
                // The blue-tinted generic flight icon is shown first. loadAirlineIconImage is then
                // called with the airline code to load the airline's own icon into the same view.
                viewHolder.titleTextView.setText(airline.name);
                viewHolder.iconImageView.setImageResource(R.drawable.ic_flight);
                viewHolder.iconImageView.clearColorFilter();
                viewHolder.iconImageView.setColorFilter(JieColor.blue);
                viewHolder.iconImageView.setImageResource(R.drawable.ic_flight);
                JieAirportAirlineDAO.loadAirlineIconImage(viewHolder.iconImageView, airline.code);

                viewHolder.descTextView.setText("官方網站");
                viewHolder.valueTextView.setText("造訪網站");
                viewHolder.setValueTextViewBackgroundColor(JieColor.cyan);
                break;
            case 3:
                viewHolder.titleTextView.setText("所有出發航班");
                viewHolder.iconImageView.setImageResource(com.evsafen.airport.R.drawable.ic_flight_departure);
                viewHolder.iconImageView.setColorFilter(JieColor.blue);
                viewHolder.descTextView.setText(airline.name + "出發航班");
                viewHolder.valueTextView.setText("查詢");
                viewHolder.setValueTextViewBackgroundColor(JieColor.blue);
                break;
            case 4:
                viewHolder.titleTextView.setText("所有抵達航班");
                viewHolder.iconImageView.setImageResource(com.evsafen.airport.R.drawable.ic_flight_arrival);
                viewHolder.iconImageView.setColorFilter(JieColor.blue);
                viewHolder.descTextView.setText(airline.name + "抵達航班");
                viewHolder.valueTextView.setText("查詢");
                viewHolder.setValueTextViewBackgroundColor(JieColor.blue);
                break;
        }
    }

    @Override
    protected void clickItemViewHolder(JieUIListItemViewHolder viewHolder, int position) {
        switch ((int) getItem(position)) {
            case 0:
                EvsaFenTools.openURL(airline.map);
                break;
            case 1:
                EvsaFenTools.call(airline.phone);
                break;
            case 2:
                EvsaFenTools.openURL(airline.url);
                break;
            case 3:
                // The departure and arrival rows build a category on the spot, with "D" for
                // departures and "A" for arrivals. The airline code becomes its defaultSearchText,
                // so the flight search screen opens already filtered to this airline.
                currentSelectedCategory = new JieAirportCategory("D", "所有出發航班", "所有時段出發班機時刻表", com.evsafen.airport.R.drawable.ic_flight_departure, JieColor.blue);
                currentSelectedCategory.defaultSearchText = airline.code;
                openActivity(JieAirportSearchFlightActivity.class, currentSelectedCategory);
                break;
            case 4:
                currentSelectedCategory = new JieAirportCategory("A", "所有抵達航班", "所有時段抵達班機時刻表", com.evsafen.airport.R.drawable.ic_flight_arrival, JieColor.blue);
                currentSelectedCategory.defaultSearchText = airline.code;
                openActivity(JieAirportSearchFlightActivity.class, currentSelectedCategory);
                break;
        }
    }

    @Override
    protected void setNativeAdViewHolder(JieUINativeAdViewHolder viewHolder, int position) {
        super.setNativeAdViewHolder(viewHolder, position);

        // An ad in the last position, such as one appended by addAdItem, gets bottom media. Ads in
        // any other position keep what the superclass set.
        if(position==getItemListSize()-1) {
            viewHolder.enableBottomMedia();
        }
    }
}
