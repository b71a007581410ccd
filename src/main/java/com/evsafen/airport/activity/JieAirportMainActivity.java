/*
 * Builds the airport home screen on top of the weather main screen. It empties the flight DAO's
 * list, shows the main list content, and adds a floating button. The button opens the city
 * selector when city selection is enabled and the category screen otherwise. For the HKG city it
 * replaces the inherited weather header with a global-weather header fixed to Hong Kong.
 */
package com.evsafen.airport.activity;

import com.evsafen.airport.content.JieAirportMainListContent;
import com.evsafen.airport.data.JieAirportCityDAO;
import com.evsafen.airport.data.JieAirportFlightDAO;
import com.evsafen.ui.handler.JieCallback;
import com.evsafen.ui.util.JiePassObject;
import com.evsafen.weather.activity.JieWeatherMainActivity;
import com.evsafen.weather.content.JieWeatherContent;

public class JieAirportMainActivity extends JieWeatherMainActivity {

    // Setup UI
    @Override
    protected void initView(JiePassObject passObject) {
        super.initView(passObject);

        // The DAO's static flight list is emptied before the body is built, so flight screens
        // opened from here start with a fresh load.
        JieAirportFlightDAO.clearFlightList();
        addBodyContent(new JieAirportMainListContent());

        enableFloatingActionButton(enableHeaderOrBodyBannerAd(), new JieCallback() {
            @Override
            public void onComplete(Object object, JiePassObject passObject) {
                if (JieAirportCityDAO.enableCitySelector()) {
                    openActivity(JieAirportCitySelectorActivity.class, "航班時刻表查詢");
                } else {
                    openActivity(JieAirportCategoryActivity.class);
                }
            }
        });
    }

    @Override
    protected void setUpWeatherContent() {
        // Only HKG gets the custom header. updateWeather runs in the header-complete callback,
        // once the header content has been added, rather than straight away.
        if (JieAirportCityDAO.currentCity.equals("HKG")) {
            weatherContent = new JieWeatherContent();
            weatherContent.isGlobalWeather = true;
            weatherContent.defaultCity = "香港";

            addHeaderContent(weatherContent);
            addHeaderContentCompleteCallback(new JieCallback() {
                @Override
                public void onComplete(Object object, JiePassObject passObject) {
                    weatherContent.updateWeather();
                }
            });
        } else {
            super.setUpWeatherContent();
        }
    }
}
