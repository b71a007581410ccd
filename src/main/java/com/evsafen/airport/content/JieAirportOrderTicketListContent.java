/*
 * Reuses the airline list rows for booking. It loads the current city's airlines before the parent
 * builds its view, sets each row's value text to "book ticket", and opens the airline's url when a
 * row is tapped.
 */
package com.evsafen.airport.content;

import android.view.View;

import com.evsafen.airport.data.JieAirportAirlineDAO;
import com.evsafen.airport.vo.JieAirportAirline;
import com.evsafen.ui.util.EvsaFenTools;
import com.evsafen.ui.view.JieUIListItemViewHolder;

public class JieAirportOrderTicketListContent extends JieAirportAirlineListContent {

    @Override
    protected void initView(View view) {
        // activity is already usable here because initContent assigns it before calling initView.
        airlineList = JieAirportAirlineDAO.getAirlineList(activity);
        super.initView(view);
    }

    @Override
    protected void setItemViewHolder(JieUIListItemViewHolder viewHolder, int position) {
        super.setItemViewHolder(viewHolder, position);
        viewHolder.valueTextView.setText("預訂機票");
    }

    @Override
    protected void clickItemViewHolder(JieUIListItemViewHolder viewHolder, int position) {
        // The link opens through EvsaFenTools, which starts it from the activity that resumed
        // last.
        EvsaFenTools.openURL(((JieAirportAirline) getItem(position)).url);
    }
}
