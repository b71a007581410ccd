/*
 * Shows one line of weather for a city in a text view appended to the content's layout, filled
 * from JSON read from the service URL.
 */
package com.evsafen.weather.content;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsafen.ui.content.JieUIContent;
import com.evsafen.ui.handler.JieResponse;
import com.evsafen.ui.util.EvsaFenTools;
import com.evsafen.ui.util.JiePassObject;

import org.json.JSONObject;

import java.net.URLEncoder;

public class JieWeatherContent extends JieUIContent {

    // Setting: the weather service
    public static String url = "http://localhost:8000/weather/";

    public boolean isGlobalWeather = false;
    public String defaultCity = "臺北市";
    private TextView weatherTextView;

    @Override
    protected void initView(View view) {
        super.initView(view);

        // The cast requires the content's root view to be a LinearLayout.
        weatherTextView = new TextView(activity);
        ((LinearLayout) view).addView(weatherTextView);
    }

    public void updateWeather() {
        // Example: with isGlobalWeather false and the default city, the path is local/ plus the
        // percent-encoded name plus .json, appended to url.
        String path = (isGlobalWeather ? "global/" : "local/") + URLEncoder.encode(defaultCity) + ".json";
        EvsaFenTools.readURL(url + path, new JieResponse() {
            @Override
            public void onSuccess(Object object, JiePassObject passObject) {
                try {
                    JSONObject weather = new JSONObject((String) object);
                    weatherTextView.setText(weather.getString("city") + "  " + weather.getInt("temperature") + "°C  " + weather.getString("description"));
                } catch (Exception e) {
                    // Missing keys, wrong value types or a non-string result all fall back to the
                    // city name with the load-failed message.
                    onFailure(null, null);
                }
            }

            @Override
            public void onFailure(String text, JiePassObject passObject) {
                weatherTextView.setText(defaultCity + "  天氣載入失敗");
            }
        });
    }
}
