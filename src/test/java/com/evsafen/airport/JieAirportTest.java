/*
 * Robolectric tests drive the airport screens end to end: each starts an activity, waits on the
 * main looper for text rendered from feed files, clicks list rows and follows started intents into
 * the next activity. setUp resets the feed URLs and current city before each test because tests
 * change them. find idles the looper before searching, clickRow climbs to the enclosing ListView
 * row, and start builds whichever activity the last intent named.
 */
package com.evsafen.airport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;

import com.evsafen.airport.activity.JieAirportAirlineSearchActivity;
import com.evsafen.airport.activity.JieAirportMainActivity;
import com.evsafen.airport.activity.JieAirportOrderTicketActivity;
import com.evsafen.airport.data.JieAirportCityDAO;
import com.evsafen.airport.data.JieAirportFlightDAO;
import com.evsafen.ui.activity.JieUIActivity;
import com.evsafen.weather.content.JieWeatherContent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class JieAirportTest {

    // stubs/ as files, or its server given by -Dstubs=URL
    private static final String STUBS = System.getProperty("stubs", new File("stubs").toURI().toString());

    @Before
    public void setUp() {
        // Appending flight/ relies on the base ending in a slash, which toURI adds only when the
        // stubs directory exists.
        JieAirportFlightDAO.url = STUBS + "flight/";
        JieWeatherContent.url = STUBS + "weather/";
        JieAirportCityDAO.currentCity = "TPE";
    }

    private static ArrayList<View> find(JieUIActivity activity, String text) {
        // Idling first runs pending main-looper tasks such as posted UI updates, so the search
        // sees current text.
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> views = new ArrayList<>();
        // Matches views whose text contains the string, ignoring case, anywhere in the window.
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        return views;
    }

    private static boolean has(JieUIActivity activity, String text) {
        return !find(activity, text).isEmpty();
    }

    // Loads answer from another thread
    private static void waitFor(JieUIActivity activity, String text) throws InterruptedException {
        // Up to 250 rounds, each sleeping 20 ms of real time and advancing the looper clock 100
        // ms: about 5 s real and 25 s simulated at most.
        for (int i = 0; i < 250 && !has(activity, text); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(text, has(activity, text));
    }

    private static void search(JieUIActivity activity, String query) {
        ((SearchView) activity.bodyLayout.getChildAt(0)).setQuery(query, false);
    }

    private static void clickRow(JieUIActivity activity, String text) {
        // get(0) throws when nothing matches, and the climb needs the text to lie inside a
        // ListView.
        View row = find(activity, text).get(0);
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        ListView listView = (ListView) row.getParent();
        listView.performItemClick(row, listView.getPositionForView(row), 0);
    }

    private static String next(JieUIActivity activity) {
        // Pops the next started intent from the shadow's queue and returns its data URI.
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    private static ActivityController<JieUIActivity> start(JieUIActivity activity) throws Exception {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Rebuilds the target class from the intent's component and passes the same intent, so
        // extras reach the new activity.
        return Robolectric.buildActivity((Class<JieUIActivity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
    }

    private static JieUIActivity open(JieUIActivity activity, String text) throws Exception {
        clickRow(activity, text);
        return start(activity).get();
    }

    @Test
    public void mainScreenShowsWeatherAndOpensEachRow() throws Exception {
        // The weather line must come from the stub for the current city; a fresh activity after
        // switching to HKG must show that city's line.
        JieUIActivity main = Robolectric.setupActivity(JieAirportMainActivity.class);
        waitFor(main, "臺北市  17°C  陰天");
        assertTrue(open(main, "航空公司資訊") instanceof JieAirportAirlineSearchActivity);
        assertTrue(open(main, "預訂機票") instanceof JieAirportOrderTicketActivity);

        JieAirportCityDAO.currentCity = "HKG";
        waitFor(Robolectric.setupActivity(JieAirportMainActivity.class), "香港  21°C  多雲");
    }

    @Test
    public void flightButtonShowsCityDeparturesThatNarrowReloadAndRetry() throws Exception {
        JieUIActivity main = Robolectric.setupActivity(JieAirportMainActivity.class);
        main.floatingActionButton.performClick();
        JieUIActivity cities = start(main).get();
        assertEquals("航班時刻表查詢", cities.getTitle());
        JieUIActivity categories = open(cities, "桃園國際機場");
        clickRow(categories, "所有出發航班");
        ActivityController<JieUIActivity> controller = start(categories);
        JieUIActivity flights = controller.get();
        waitFor(flights, "最後更新：2026-12-16 18:00");
        assertEquals("桃園國際機場", flights.getActionBar().getSubtitle());
        assertTrue(has(flights, "BR 0198") && !has(flights, "CX 0564"));
        search(flights, "東京");
        assertFalse(has(flights, "CI 0061"));

        // The countdown reloads from a feed that can't be read; coming back reloads
        JieAirportFlightDAO.url = "file:/missing/";
        // 61 simulated seconds let the countdown fire, so its reload hits the unreadable path.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        waitFor(flights, "動態載入失敗");
        // Going through stop and back to resume reloads again, and that failure shows the retry
        // prompt.
        controller.pause().stop().restart().start().resume();
        waitFor(flights, "按這裡重新連線");

        JieAirportFlightDAO.url = STUBS + "flight/";
        find(flights, "按這裡重新連線").get(0).performClick();
        waitFor(flights, "最後更新：");
    }

    @Test
    public void airlineSearchNarrowsAndDetailRowsAct() throws Exception {
        JieUIActivity airlines = Robolectric.setupActivity(JieAirportAirlineSearchActivity.class);
        // The third check makes sure a terminal with no floor gets no floor word appended.
        assertTrue(has(airlines, "機場位置：1航廈3樓") && has(airlines, "機場位置：2航廈") && !has(airlines, "2航廈樓"));
        assertFalse(has(open(airlines, "長榮航空 BR"), "位置圖"));
        search(airlines, "長榮");
        assertFalse(has(airlines, "中華航空"));
        search(airlines, "XYZ");
        assertTrue(has(airlines, "查無此航空公司"));

        search(airlines, "CI");
        JieUIActivity detail = open(airlines, "中華航空 CI");
        // Each detail row must start an intent whose data is the map link, phone number or
        // website.
        clickRow(detail, "位置圖");
        assertEquals("https://www.taoyuan-airport.com/map", next(detail));
        clickRow(detail, "撥打電話");
        assertEquals("tel:02-412-9000", next(detail));
        clickRow(detail, "造訪網站");
        assertEquals("https://www.china-airlines.com", next(detail));
        // Departures opened from an airline detail hold only that airline's flights.
        JieUIActivity departures = open(detail, "所有出發航班");
        waitFor(departures, "CI 0061");
        assertFalse(has(departures, "BR 0198"));
    }

    @Test
    public void orderTicketOpensAirlineSitesAndFareComparison() throws Exception {
        // The order screen reads the current city when it is created, so HKG is set first.
        JieAirportCityDAO.currentCity = "HKG";
        JieUIActivity order = Robolectric.setupActivity(JieAirportOrderTicketActivity.class);
        assertTrue(has(order, "前往官方網站預訂機票") && has(order, "機場位置：1客運大樓7樓"));
        clickRow(order, "國泰航空 CX");
        assertEquals("https://www.cathaypacific.com", next(order));
        // A RoboMenu lets the test build the options menu and select its first item without a real
        // action bar.
        Menu menu = new RoboMenu(order);
        order.onCreateOptionsMenu(menu);
        order.onOptionsItemSelected(menu.getItem(0));
        assertTrue(next(order).startsWith("https://skyscanner.pxf.io/"));
    }
}
