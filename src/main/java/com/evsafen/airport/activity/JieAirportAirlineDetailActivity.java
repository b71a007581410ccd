/*
 * Shows one airline's details. The airline passed as the first object becomes the data of the body
 * list content, and its name becomes the screen title.
 */
package com.evsafen.airport.activity;

import com.evsafen.airport.content.JieAirportAirlineDetailListContent;
import com.evsafen.airport.vo.JieAirportAirline;
import com.evsafen.ui.activity.JieUIActivity;
import com.evsafen.ui.util.JiePassObject;

public class JieAirportAirlineDetailActivity extends JieUIActivity {

    @Override
    protected void initView(JiePassObject passObject) {
        super.initView(passObject);

        JieAirportAirlineDetailListContent airlineDetailListContent = new JieAirportAirlineDetailListContent();
        // The caller must pass a JieAirportAirline at index 0; any other type throws
        // ClassCastException here.
        airlineDetailListContent.airline = (JieAirportAirline) passObject.getObject(0);
        setTitle(airlineDetailListContent.airline.name);
        addBodyContent(airlineDetailListContent);
    }
}
