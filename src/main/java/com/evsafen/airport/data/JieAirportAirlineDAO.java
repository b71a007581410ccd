/*
 * Loads airline records for the current city from the bundled airlines.json asset, which is parsed
 * once and cached in a static JSONObject, and builds a fresh list on every call. Search filtering
 * narrows such a fresh list. A helper looks up a drawable for each airline by its code.
 */
package com.evsafen.airport.data;

import android.content.Context;
import android.widget.ImageView;

import com.evsafen.airport.vo.JieAirportAirline;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

public class JieAirportAirlineDAO {

    /**
     * Holds the parsed asset for all callers; it stays null until the first call to
     * getAirlineList.
     */
    private static JSONObject airlines;

    public static ArrayList<JieAirportAirline> getAirlineList(Context context) {
        ArrayList<JieAirportAirline> list = new ArrayList<>();
        try {
            if (airlines == null) {
                try (InputStream stream = context.getAssets().open("airlines.json")) {
                    airlines = new JSONObject(new String(stream.readAllBytes(), "UTF-8"));
                }
            }
            // The top-level keys are city codes, so a city missing from the file makes
            // getJSONArray throw, and the caller sees that as an IllegalStateException.
            JSONArray items = airlines.getJSONArray(JieAirportCityDAO.currentCity);
            for (int i = 0; i < items.length(); i++) {
                JieAirportAirline airline = new JieAirportAirline();
                // Every public field is filled from the JSON key with the same name, and optString
                // gives "" for an absent key, so no field is left null.
                for (Field field : JieAirportAirline.class.getFields()) {
                    field.set(airline, items.getJSONObject(i).optString(field.getName()));
                }
                list.add(airline);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    public static ArrayList<JieAirportAirline> getQueryAirlineList(Context context, String text) {
        ArrayList<JieAirportAirline> result = getAirlineList(context);
        // An airline stays when the text appears in its name or its code. The match is
        // case-sensitive, and "" keeps every airline.
        result.removeIf(airline -> !airline.name.contains(text) && !airline.code.contains(text));
        return result;
    }

    public static void loadAirlineIconImage(ImageView imageView, String code) {
        Context context = imageView.getContext();
        // The resource name is ic_airline_ plus the lowercased code, so code XY looks up
        // ic_airline_xy. getIdentifier returns 0 when there is no such drawable, and then the view
        // keeps its current image and tint.
        int icon = context.getResources().getIdentifier("ic_airline_" + code.toLowerCase(), "drawable", context.getPackageName());
        if (icon != 0) {
            imageView.clearColorFilter();
            imageView.setImageResource(icon);
        }
    }
}
