/*
 * Adds a weather header to the base activity's screen during view setup, then refreshes it once
 * the header content reports completion.
 */
package com.evsafen.weather.activity;

import com.evsafen.ui.activity.JieUIActivity;
import com.evsafen.ui.util.JiePassObject;
import com.evsafen.weather.content.JieWeatherContent;

public class JieWeatherMainActivity extends JieUIActivity {

    protected JieWeatherContent weatherContent = null;

    @Override
    protected void initView(JiePassObject passObject) {
        super.initView(passObject);

        setUpWeatherContent();
    }

    /**
     * Subclasses can override this to skip or replace the weather header.
     */
    protected void setUpWeatherContent() {
        weatherContent = new JieWeatherContent();
        addHeaderContent(weatherContent);
        addHeaderContentCompleteCallback((object, passObject) -> weatherContent.updateWeather());
    }
}
