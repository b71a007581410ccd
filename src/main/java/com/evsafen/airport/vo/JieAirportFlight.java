/*
 * One flight row, filled by reflection from feed keys named like its fields; updateTime is then
 * overwritten with the feed-wide value.
 */
package com.evsafen.airport.vo;

import java.io.Serializable;

public class JieAirportFlight implements Serializable {

    public String type;
    public String flightNo;
    public String airline;
    public String place;
    public String time;
    public String status;
    public String updateTime;
}
