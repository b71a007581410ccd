/*
 * A serializable flight category that the category screen passes on to the flight search screen.
 * It carries the id used to filter flights, plus its display text, icon and colour.
 */
package com.evsafen.airport.vo;

import java.io.Serializable;

// id "D" is departures, "A" arrivals
public class JieAirportCategory implements Serializable {

    public String id;
    public String title;
    public String desc;
    public int icon;
    public int color;
    /**
     * The only field with a default; it starts empty.
     */
    public String defaultSearchText = "";

    public JieAirportCategory(String id, String title, String desc, int icon, int color) {
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.icon = icon;
        this.color = color;
    }
}
