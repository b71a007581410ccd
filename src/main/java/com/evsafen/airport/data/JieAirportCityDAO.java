/*
 * Holds the fixed list of selectable airports and the currently chosen code that the data loaders
 * share.
 */
package com.evsafen.airport.data;

public class JieAirportCityDAO {

    // Airport code and label
    public static String[][] cities = {{"TPE", "桃園國際機場"}, {"HKG", "香港國際機場"}};
    public static String currentCity = "TPE";

    /**
     * A selector is needed only when there are two or more cities.
     */
    public static boolean enableCitySelector() {
        return cities.length > 1;
    }

    public static String getCityLabel(String code) {
        for (String[] city : cities) {
            if (city[0].equals(code)) {
                return city[1];
            }
        }
        // An unknown code falls back to the code itself, so it still shows as a label.
        return code;
    }
}
