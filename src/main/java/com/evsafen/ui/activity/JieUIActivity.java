/*
 * Base screen that builds its whole layout in code: a header, a weighted body and a footer stacked
 * vertically, with a hidden centred progress bar and a floating button above them. onCreate reads
 * the JiePassObject sent by openActivity and hands it to initView, which subclasses override to
 * add contents to the header or body. Contents keep a reference to this activity, so they can open
 * screens and place the banner. Toolbar items added with addToolbarMenu are reported to
 * clickToolbarMenu by index and title.
 */
package com.evsafen.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.evsafen.ui.R;
import com.evsafen.ui.content.JieUIContent;
import com.evsafen.ui.handler.JieCallback;
import com.evsafen.ui.util.EvsaFenTools;
import com.evsafen.ui.util.JiePassObject;
import com.evsafen.ui.view.JieUINativeAdViewHolder;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class JieUIActivity extends Activity {

    public LinearLayout headerLayout;
    public LinearLayout bodyLayout;
    public LinearLayout footerLayout;
    public ImageButton floatingActionButton;
    private ProgressBar loadingView;
    private View bodyBannerAdView;
    private Menu menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FrameLayout rootLayout = new FrameLayout(this);
        // The FrameLayout root lets the progress bar and the floating button sit on top of the
        // stacked layout.
        LinearLayout layout = newLayout(rootLayout, new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        headerLayout = newLayout(layout, new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        // Zero height with weight 1 gives the body whatever height the header and footer leave.
        bodyLayout = newLayout(layout, new LinearLayout.LayoutParams(MATCH_PARENT, 0, 1));
        footerLayout = newLayout(layout, new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));

        loadingView = new ProgressBar(this);
        loadingView.setVisibility(View.GONE);
        rootLayout.addView(loadingView, new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER));

        floatingActionButton = new ImageButton(this);
        floatingActionButton.setImageResource(R.drawable.ic_flight);
        floatingActionButton.setVisibility(View.GONE);
        rootLayout.addView(floatingActionButton, new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        setContentView(rootLayout);

        JiePassObject passObject = (JiePassObject) getIntent().getSerializableExtra("passObject");
        // A screen started without openActivity still gets an empty JiePassObject, so initView
        // never receives null.
        initView(passObject != null ? passObject : new JiePassObject());
    }

    private LinearLayout newLayout(ViewGroup parent, ViewGroup.LayoutParams params) {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        parent.addView(layout, params);
        return layout;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Updated on every resume, so EvsaFenTools.openURL and call start from the screen that was
        // shown last.
        EvsaFenTools.activity = this;
    }

    protected void initView(JiePassObject passObject) {
    }

    public void openActivity(Class<?> activityClass, Object... objects) {
        // The target screen reads the objects back with passObject.getObject(index), as the
        // airline detail screen does with index 0.
        startActivity(new Intent(this, activityClass).putExtra("passObject", new JiePassObject(objects)));
    }

    public void setSubtitle(String subtitle) {
        getActionBar().setSubtitle(subtitle);
    }

    public void setHeaderContentHeight(int dp) {
        // Sets a fixed height in pixels; for example, 56 dp at density 2.0 becomes 112 px.
        headerLayout.getLayoutParams().height = EvsaFenTools.dpToPx(dp);
    }

    public void addHeaderContent(JieUIContent content) {
        // Each content gets its own vertical LinearLayout, so several contents stack in the order
        // they are added.
        content.initContent(this, newLayout(headerLayout, new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)));
    }

    public void addBodyContent(JieUIContent content) {
        // Each body content has weight 1, so two contents split the body height equally.
        content.initContent(this, newLayout(bodyLayout, new LinearLayout.LayoutParams(MATCH_PARENT, 0, 1)));
    }

    // Contents are built when added; the callback runs once their area is shown
    public void addHeaderContentCompleteCallback(JieCallback callback) {
        // The callback is queued on the header view's message queue, so it runs only after the
        // current call chain, including initView, has returned.
        headerLayout.post(() -> callback.onComplete(null, null));
    }

    public void addBodyContentCompleteCallback(JieCallback callback) {
        bodyLayout.post(() -> callback.onComplete(null, null));
    }

    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    public void closeLoading() {
        loadingView.setVisibility(View.GONE);
    }

    public void enableFloatingActionButton(boolean aboveBanner, JieCallback callback) {
        ((FrameLayout.LayoutParams) floatingActionButton.getLayoutParams()).bottomMargin = EvsaFenTools.dpToPx(aboveBanner ? 72 : 16);
        floatingActionButton.setVisibility(View.VISIBLE);
        floatingActionButton.setOnClickListener(view -> callback.onComplete(null, null));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        // menu is stored before addToolbarMenu runs, because the two-argument addToolbarMenu adds
        // its items to it.
        addToolbarMenu();
        return true;
    }

    protected void addToolbarMenu() {
    }

    protected void addToolbarMenu(String title, int icon) {
        // The item id and order both equal the current item count, so the third item added gets id
        // 2, which clickToolbarMenu receives as its index.
        menu.add(0, menu.size(), menu.size(), title).setIcon(icon).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        clickToolbarMenu(item.getItemId(), item.getTitle().toString());
        return true;
    }

    protected void clickToolbarMenu(int index, String title) {
    }

    // Ad stand-ins: no ad service is rebuilt, an ad is a placeholder saying "廣告"
    public void loadInterstitialAd() {
        Toast.makeText(this, "廣告", Toast.LENGTH_SHORT).show();
    }

    // True: the banner is at the bottom
    public boolean enableHeaderOrBodyBannerAd() {
        enableBodyBannerAd(-1);
        return true;
    }

    // index -1 is the bottom of the body
    public void enableBodyBannerAd(int index) {
        // Removing the old banner first keeps at most one banner in the body, however often this
        // is called.
        disableBodyBannerAd();
        TextView textView = new TextView(this);
        textView.setText("廣告");
        JieUINativeAdViewHolder viewHolder = new JieUINativeAdViewHolder(textView);
        bodyBannerAdView = viewHolder.view;
        // Other indexes count the body's current children, so 0 puts the banner above the first
        // content.
        bodyLayout.addView(bodyBannerAdView, index);
        setBodyBannerAdViewHolder(viewHolder);
    }

    public void disableBodyBannerAd() {
        bodyLayout.removeView(bodyBannerAdView);
    }

    /**
     * Hook for subclasses to fill the banner's holder; here it does nothing.
     */
    protected void setBodyBannerAdViewHolder(JieUINativeAdViewHolder viewHolder) {
    }
}
