/*
 * Lists the current city's airlines under a search box and filters them again on every change of
 * the search text by asking the DAO for a new list.
 */
package com.evsafen.airport.activity;

import com.evsafen.airport.content.JieAirportAirlineListContent;
import com.evsafen.airport.data.JieAirportAirlineDAO;
import com.evsafen.ui.activity.JieUISearchActivity;
import com.evsafen.ui.util.JiePassObject;

public class JieAirportAirlineSearchActivity extends JieUISearchActivity {

    private JieAirportAirlineListContent airlineListContent;

    @Override
    protected void initView(JiePassObject passObject) {
        super.initView(passObject);

        setTitle("航空公司資訊");
        airlineListContent = new JieAirportAirlineListContent();
        airlineListContent.airlineList = JieAirportAirlineDAO.getAirlineList(this);
        addBodyContent(airlineListContent);
    }

    @Override
    protected void onQueryTextChange(String text) {
        // Each change starts again from the full city list, so deleting characters widens the
        // results again, and an empty query keeps every airline.
        airlineListContent.airlineList = JieAirportAirlineDAO.getQueryAirlineList(this, text);
        airlineListContent.update();
    }
}
