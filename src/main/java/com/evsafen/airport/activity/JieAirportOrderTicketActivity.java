/*
 * Shows the ticket-booking screen as a header content 120 units tall above a list content. The
 * toolbar gets one extra item titled 機票比價查詢 (ticket price comparison), and clickToolbarMenu
 * matches that title and opens a fixed external URL.
 */
package com.evsafen.airport.activity;

import com.evsafen.airport.content.JieAirportOrderTicketHeaderContent;
import com.evsafen.airport.content.JieAirportOrderTicketListContent;
import com.evsafen.ui.R;
import com.evsafen.ui.activity.JieUIActivity;
import com.evsafen.ui.util.EvsaFenTools;
import com.evsafen.ui.util.JiePassObject;

public class JieAirportOrderTicketActivity extends JieUIActivity {

    // Data
    private JieAirportOrderTicketHeaderContent orderTicketHeaderContent = null;
    private JieAirportOrderTicketListContent orderTicketListContent = null;

    // Setup UI
    @Override
    protected void initView(JiePassObject passObject) {
        super.initView(passObject);

        setTitle("預訂機票");

        // The header height is set before the header content is added, and it matches the fixed
        // size this screen uses for its booking header.
        setHeaderContentHeight(120);
        orderTicketHeaderContent = new JieAirportOrderTicketHeaderContent();
        addHeaderContent(orderTicketHeaderContent);

        orderTicketListContent = new JieAirportOrderTicketListContent();
        addBodyContent(orderTicketListContent);
    }

    // Setup menu
    @Override
    protected void addToolbarMenu() {
        super.addToolbarMenu();

        addToolbarMenu("機票比價查詢", R.drawable.ic_search);
    }

    // Do something when menu selected
    @Override
    protected void clickToolbarMenu(int index, String title) {
        super.clickToolbarMenu(index, title);

        // The menu item is matched by its title text, so this string must stay identical to the
        // one passed to addToolbarMenu.
        if (title.equals("機票比價查詢")) {
            openSkyscannerURL();
        }
    }

    public void openSkyscannerURL() {
        EvsaFenTools.openURL("https://skyscanner.pxf.io/c/PARTNER_ID/AD_ID/13416?associateid=ASSOCIATE_ID");
    }
}
