/*
 * Fetches the current city's flight feed over the network and turns it into JieAirportFlight
 * objects, keeping the last good result in a static flightList. getFlightList reports through the
 * given JieResponse on the main thread, because readURL already delivers there. The filter helpers
 * return filtered copies and leave the input list untouched.
 */
package com.evsafen.airport.data;

import com.evsafen.airport.vo.JieAirportCategory;
import com.evsafen.airport.vo.JieAirportFlight;
import com.evsafen.ui.handler.JieResponse;
import com.evsafen.ui.util.EvsaFenTools;
import com.evsafen.ui.util.JiePassObject;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class JieAirportFlightDAO {

    // Setting: the flight feed; the city code and ".json" are appended
    public static String url = "http://localhost:8000/flight/";

    /**
     * Replaced as a whole on each successful fetch and by clearFlightList.
     */
    public static ArrayList<JieAirportFlight> flightList = new ArrayList<>();

    public static void getFlightList(JieResponse response) {
        EvsaFenTools.readURL(url + JieAirportCityDAO.currentCity + ".json", new JieResponse() {
            @Override
            public void onSuccess(Object object, JiePassObject passObject) {
                ArrayList<JieAirportFlight> list = new ArrayList<>();
                try {
                    JSONObject feed = new JSONObject((String) object);
                    // The feed is an object holding a flights array and one updateTime string that
                    // applies to every entry.
                    JSONArray items = feed.getJSONArray("flights");
                    for (int i = 0; i < items.length(); i++) {
                        JieAirportFlight flight = new JieAirportFlight();
                        for (Field field : JieAirportFlight.class.getFields()) {
                            field.set(flight, items.getJSONObject(i).optString(field.getName()));
                        }
                        // Overwrites any per-item updateTime with the feed's value. If the feed
                        // lacks that key, getString throws and the whole fetch is reported as a
                        // format error.
                        flight.updateTime = feed.getString("updateTime");
                        list.add(flight);
                    }
                } catch (Exception e) {
                    // On any parse error the previous flightList stays, and the caller gets a
                    // failure with a data-format message instead.
                    response.onFailure("資料格式錯誤", null);
                    return;
                }
                // Assigned only after the whole feed has parsed, so a partly read feed cannot
                // replace the stored list.
                flightList = list;
                response.onSuccess(list, null);
            }

            @Override
            public void onFailure(String text, JiePassObject passObject) {
                response.onFailure(text, null);
            }
        });
    }

    public static void clearFlightList() {
        flightList = new ArrayList<>();
    }

    public static ArrayList<JieAirportFlight> getFlightListByCategory(ArrayList<JieAirportFlight> list, JieAirportCategory category) {
        ArrayList<JieAirportFlight> result = new ArrayList<>(list);
        // Keeps only flights whose type equals the category id, so "D" keeps departures and "A"
        // keeps arrivals.
        result.removeIf(flight -> !flight.type.equals(category.id));
        return result;
    }

    public static ArrayList<JieAirportFlight> getQueryFlightList(String text, ArrayList<JieAirportFlight> list) {
        ArrayList<JieAirportFlight> result = new ArrayList<>(list);
        // The match is case-sensitive on flight number, place or airline name, and an empty text
        // keeps every flight.
        result.removeIf(flight -> !flight.flightNo.contains(text) && !flight.place.contains(text) && !flight.airline.contains(text));
        return result;
    }
}
