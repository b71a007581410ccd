/*
 * A plain serializable record of one airline, filled by reflection from JSON keys named like these
 * fields.
 */
package com.evsafen.airport.vo;

import java.io.Serializable;

// Every field is "" when absent
public class JieAirportAirline implements Serializable {

    public String code;
    public String name;
    public String terminal;
    public String floor;
    public String phone;
    public String url;
    public String map;
}
