/*
 * Lists every entry of JieAirportCityDAO.cities, with the label as title and the code as
 * description. Tapping a row stores the code in the shared currentCity and opens the category
 * screen, so later airline and flight loads use that city.
 */
package com.evsafen.airport.activity;

import android.view.View;

import com.evsafen.airport.data.JieAirportCityDAO;
import com.evsafen.ui.activity.JieUIActivity;
import com.evsafen.ui.content.JieUIListContent;
import com.evsafen.ui.util.JiePassObject;
import com.evsafen.ui.view.JieUIListItemViewHolder;

import java.util.Arrays;

public class JieAirportCitySelectorActivity extends JieUIActivity {

    @Override
    protected void initView(JiePassObject passObject) {
        super.initView(passObject);

        // The first passed object becomes the title and must be a String.
        setTitle((String) passObject.getObject(0));
        addBodyContent(new JieUIListContent() {
            @Override
            protected void initView(View view) {
                super.initView(view);
                addAllItems(Arrays.asList(JieAirportCityDAO.cities));
            }

            @Override
            protected void setItemViewHolder(JieUIListItemViewHolder viewHolder, int position) {
                String[] city = (String[]) getItem(position);
                viewHolder.titleTextView.setText(city[1]);
                viewHolder.descTextView.setText(city[0]);
            }

            @Override
            protected void clickItemViewHolder(JieUIListItemViewHolder viewHolder, int position) {
                // currentCity is static state that both DAOs read on each load, so it must be set
                // before the next screen fetches any data.
                JieAirportCityDAO.currentCity = ((String[]) getItem(position))[0];
                openActivity(JieAirportCategoryActivity.class);
            }
        });
    }
}
