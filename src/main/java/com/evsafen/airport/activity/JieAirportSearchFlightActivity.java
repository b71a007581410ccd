/*
 * Lists the flights of one category passed in by the caller, with a search box that filters them
 * and a footer timer that keeps them refreshed. initView reads the category and adds the list.
 * Half a second after the body is ready, it creates the footer and does the first load through
 * getFlightList. A successful load reveals the search box, records the update time, filters
 * through update and starts the timer, and each timer result goes back through update. onResume
 * reloads when the footer flag asks for it, while onStop and Back stop the timer.
 */
package com.evsafen.airport.activity;

import android.view.View;

import com.evsafen.airport.content.JieAirportFlightListContent;
import com.evsafen.airport.data.JieAirportCityDAO;
import com.evsafen.airport.data.JieAirportFlightDAO;
import com.evsafen.airport.util.JieAirportFlightUpdateTimerStatusFooter;
import com.evsafen.airport.vo.JieAirportCategory;
import com.evsafen.airport.vo.JieAirportFlight;
import com.evsafen.ui.activity.JieUISearchActivity;
import com.evsafen.ui.handler.JieCallback;
import com.evsafen.ui.handler.JieResponse;
import com.evsafen.ui.util.JieAnimation;
import com.evsafen.ui.util.JieDelayCall;
import com.evsafen.ui.util.JiePassObject;
import com.evsafen.ui.view.JieUINativeAdViewHolder;

import java.util.ArrayList;

public class JieAirportSearchFlightActivity extends JieUISearchActivity {

    // Data
    private JieAirportFlightUpdateTimerStatusFooter flightUpdateTimerStatusFooter = null;
    private JieAirportCategory category = null;
    private ArrayList<JieAirportFlight> flightList = null;
    private JieAirportFlightListContent flightListContent = null;

    // Setup UI
    @Override
    protected void initView(JiePassObject passObject) {
        super.initView(passObject);

        loadInterstitialAd();

        searchView.setQueryHint("請輸入編號、地點或航空公司");
        searchView.setVisibility(View.GONE);

        // The category is the first passed object. Without it the screen has nothing to list and
        // finishes at once.
        category = (JieAirportCategory) passObject.getObject(0);

        if (category != null) {
            setTitle(category.title);
            if (JieAirportCityDAO.enableCitySelector()) {
                setSubtitle(JieAirportCityDAO.getCityLabel(JieAirportCityDAO.currentCity));
            }

            flightListContent = new JieAirportFlightListContent();
            addBodyContent(flightListContent);

            addBodyContentCompleteCallback(new JieCallback() {
                @Override
                public void onComplete(Object object, JiePassObject passObject) {
                    // The footer is only created in this delayed callback, so
                    // flightUpdateTimerStatusFooter stays null until then. That is why update and
                    // the lifecycle methods check it before use.
                    JieDelayCall.delay(0.5, new JieCallback() {
                        @Override
                        public void onComplete(Object object, JiePassObject passObject) {
                            flightUpdateTimerStatusFooter = new JieAirportFlightUpdateTimerStatusFooter(JieAirportSearchFlightActivity.this) {
                                @Override
                                public void loading() {
                                    flightListContent.updating();
                                }
                            };

                            showLoading();
                            getFlightList();
                        }
                    });
                }
            });
        } else {
            finish();
        }
    }

    // Load flight list
    private void getFlightList() {
        // Both footer texts are reset on every call, so the retry path below starts again from the
        // loading text instead of the previous error.
        flightUpdateTimerStatusFooter.descTextView.setText("");
        flightUpdateTimerStatusFooter.valueTextView.setText("正在載入航班動態中...");

        JieAirportFlightDAO.getFlightList(new JieResponse() {
            @Override
            public void onSuccess(Object object, JiePassObject passObject) {
                closeLoading();
                searchView.setVisibility(View.VISIBLE);
                JieAnimation.fadeIn(searchView);

                ArrayList<JieAirportFlight> result = (ArrayList<JieAirportFlight>) object;
                if (result.size() > 0) {
                    // The first flight's updateTime stands for the whole batch. An empty result
                    // falls back to the no-argument form.
                    flightUpdateTimerStatusFooter.updateLastUpdateTime(result.get(0).updateTime);
                } else {
                    flightUpdateTimerStatusFooter.updateLastUpdateTime();
                }
                update(result);
                startUpdate();
                defaultSearch();
            }

            @Override
            public void onFailure(String text, JiePassObject passObject) {
                closeLoading();

                // On failure the footer turns into a retry button. Each tap disables the button
                // and then calls getFlightList again, so the button is not left active while the
                // retry runs.
                flightListContent.showErrorDefaultLayout("動態載入失敗", "請按下方按鍵重試");
                flightUpdateTimerStatusFooter.descTextView.setText(text);
                flightUpdateTimerStatusFooter.valueTextView.setText("  按這裡重新連線  ");
                flightUpdateTimerStatusFooter.enableValueButton(new JieCallback() {
                    @Override
                    public void onComplete(Object object, JiePassObject passObject) {
                        flightUpdateTimerStatusFooter.disableValueButton();
                        getFlightList();
                    }
                });
            }
        });
    }

    // Start search text
    private void defaultSearch() {
        // An empty defaultSearchText means no preset query. Otherwise the query is posted to the
        // search view and set with submit enabled. The airline detail screen passes an airline
        // code here, so its flight list opens already narrowed to that airline.
        if (!category.defaultSearchText.equals("")) {
            searchView.post(new Runnable() {
                @Override
                public void run() {
                    searchView.setQuery(category.defaultSearchText, true);
                }
            });
        }
    }

    /**
     * Submitting adds nothing, because filtering already runs on every text change.
     */
    @Override
    protected void onQueryTextSubmit(String text) {
    }

    // Update flight list when typing search
    @Override
    protected void onQueryTextChange(String text) {
        // flightList stays null until the first load succeeds, so typing before then is ignored.
        if (flightList != null) {
            update(flightList);
        }
    }

    // Start updating flight
    private void startUpdate() {
        flightUpdateTimerStatusFooter.startTimer(new JieResponse() {
            @Override
            public void onSuccess(Object object, JiePassObject passObject) {
                update((ArrayList<JieAirportFlight>) object);
            }

            @Override
            public void onFailure(String text, JiePassObject passObject) {
                flightListContent.showErrorDefaultLayout("動態載入失敗", "請按下方按鍵重試");
            }
        });
    }

    // Update flight list
    private void update(ArrayList<JieAirportFlight> objects) {
        // Filtering has two stages: the raw list is first narrowed to the category, and a
        // non-empty query then narrows that result. flightList keeps the category-only list, so
        // onQueryTextChange can filter it again without reloading.
        flightList = JieAirportFlightDAO.getFlightListByCategory(objects, category);
        if (searchView.getQuery().toString().equals("")) {
            flightListContent.flightList = flightList;
        } else {
            flightListContent.flightList = JieAirportFlightDAO.getQueryFlightList(searchView.getQuery().toString(), flightList);
        }
        flightListContent.update();

        // The timer is restarted after every update, and each timer result calls update again,
        // which keeps the refreshes going. The null check skips this step before the footer
        // exists.
        if (flightUpdateTimerStatusFooter != null) {
            startUpdate();
        }
    }

    // Update flight list when resuming
    @Override
    protected void onResume() {
        super.onResume();

        if (flightUpdateTimerStatusFooter != null) {
            // isOnResume is read from the footer. When it is set, coming back to the screen
            // triggers a full reload with the loading text.
            if (flightUpdateTimerStatusFooter.isOnResume) {
                getFlightList();
            }
        }
    }

    // Stop update timer when stopping
    @Override
    protected void onStop() {
        super.onStop();

        if (flightUpdateTimerStatusFooter != null) {
            flightUpdateTimerStatusFooter.stop();
        }
    }

    // Stop update timer when leaving
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if (flightUpdateTimerStatusFooter != null) {
            flightUpdateTimerStatusFooter.stop();
        }
    }

    @Override
    protected void setBodyBannerAdViewHolder(JieUINativeAdViewHolder viewHolder) {
        super.setBodyBannerAdViewHolder(viewHolder);

        // An empty flight list gets a banner with top media. Otherwise the banner's media is
        // turned off.
        if (flightListContent.flightList.size() == 0) {
            viewHolder.enableTopMedia();
        } else {
            viewHolder.disableMedia();
        }
    }
}
