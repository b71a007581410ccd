/*
 * Shows a searchable list of airlines, and each row opens that airline's detail screen. The owner
 * fills airlineList and calls update. That replaces the rows, places the ads again and switches
 * between the list and the empty-result layout 查無此航空公司. Airline rows and ad rows share the same
 * enlarged icon area and bold title style.
 */
package com.evsafen.airport.content;

import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;

import com.evsafen.airport.activity.JieAirportAirlineDetailActivity;
import com.evsafen.airport.data.JieAirportAirlineDAO;
import com.evsafen.airport.data.JieAirportCityDAO;
import com.evsafen.airport.vo.JieAirportAirline;
import com.evsafen.ui.R;
import com.evsafen.ui.content.JieUIListContent;
import com.evsafen.ui.util.EvsaFenTools;
import com.evsafen.ui.util.JieColor;
import com.evsafen.ui.view.JieUIListItemViewHolder;

import java.util.ArrayList;

public class JieAirportAirlineListContent extends JieUIListContent {

    // Data
    public ArrayList<JieAirportAirline> airlineList = new ArrayList<>();

    @Override
    protected void initView(View view) {
        super.initView(view);

        updateDefaultLayout(R.drawable.ic_flight, "查無此航空公司", "請輸入其他關鍵字");

        addAllItems(airlineList);
        insertAdItems();
    }

    protected void insertAdItems() {
        insertRepeatAdItem();
    }

    public void update() {
        // Before initView has run there are no rows to update, and initView itself adds whatever
        // airlineList holds at that point.
        if (isInitView) {
            updateAllItems(airlineList);
            updateAdItems();
            checkDefaultLayout();
        }
    }

    protected void updateAdItems() {
        // With a single row the ad goes at index 1, right after that row. Every other size uses
        // the repeating ad placement.
        if (getItemListSize() == 1) {
            insertAdItem(1);
        } else {
            insertAdItems();
        }
    }

    protected void checkDefaultLayout() {
        // An empty list clears every row, ads included, shows the no-airline layout and enables
        // the body banner ad. Any result hides that layout and removes the banner.
        if (airlineList.size() == 0) {
            removeAllItems();
            showDefaultLayout();
            activity.enableBodyBannerAd(1);
        } else {
            hideDefaultLayout();
            activity.disableBodyBannerAd();
        }
    }

    @Override
    protected void setItemViewHolder(JieUIListItemViewHolder viewHolder, int position) {
        JieAirportAirline airline = (JieAirportAirline) getItem(position);

        // The icon area is set to 45 by 65 dp on every bind. setAdViewHolder sets the same size,
        // so airline rows and ad rows line up.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.iconLayout.getLayoutParams();
        layoutParams.width = EvsaFenTools.dpToPx(45);
        layoutParams.height = EvsaFenTools.dpToPx(65);
        viewHolder.iconLayout.setLayoutParams(layoutParams);

        viewHolder.iconImageView.clearColorFilter();
        viewHolder.iconImageView.setColorFilter(JieColor.blue);
        viewHolder.iconImageView.setImageResource(R.drawable.ic_flight);
        JieAirportAirlineDAO.loadAirlineIconImage(viewHolder.iconImageView, airline.code);

        viewHolder.titleTextView.setTextColor(JieColor.primary);
        viewHolder.titleTextView.setTypeface(null, Typeface.BOLD);
        viewHolder.titleTextView.setText(airline.name + " " + airline.code);

        // Builds the same location text as the detail screen: 客運大樓 for HKG and 航廈 otherwise, with
        // the floor added only when present.
        String desc = "機場位置：" + airline.terminal;
        if(JieAirportCityDAO.currentCity.equals("HKG")) {
            desc = desc + "客運大樓";
        } else {
            desc = desc + "航廈";
        }
        if (!airline.floor.equals("")) {
            desc = desc + airline.floor + "樓";
        }
        viewHolder.descTextView.setText(desc);

        viewHolder.valueTextView.setVisibility(View.VISIBLE);
        viewHolder.valueTextView.setText("詳細資訊");
        viewHolder.setValueTextViewBackgroundColor(JieColor.cyan);

        viewHolder.arrowImageView.setVisibility(View.GONE);
    }

    @Override
    protected void clickItemViewHolder(JieUIListItemViewHolder viewHolder, int position) {
        JieAirportAirline airline = (JieAirportAirline) getItem(position);

        // A null item does nothing, so the tap is ignored.
        if (airline != null) {
            openActivity(JieAirportAirlineDetailActivity.class, airline);
        }
    }

    @Override
    protected void setAdViewHolder(JieUIListItemViewHolder viewHolder, int position) {
        super.setAdViewHolder(viewHolder, position);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.iconLayout.getLayoutParams();
        layoutParams.width = EvsaFenTools.dpToPx(45);
        layoutParams.height = EvsaFenTools.dpToPx(65);
        viewHolder.iconLayout.setLayoutParams(layoutParams);

        viewHolder.titleTextView.setTextColor(JieColor.primary);
        viewHolder.titleTextView.setTypeface(null, Typeface.BOLD);
    }
}
