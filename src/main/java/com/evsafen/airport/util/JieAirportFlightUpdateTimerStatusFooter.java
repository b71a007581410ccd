/*
 * Adds a footer row to a JieUIActivity that shows the last update time and a 60-second countdown.
 * When the countdown ends, the footer fetches flights through JieAirportFlightDAO and hands the
 * result to the given response. isOnResume is false while a countdown runs and true after stop, so
 * the owning screen can tell whether to reload when it resumes.
 */
package com.evsafen.airport.util;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsafen.airport.data.JieAirportFlightDAO;
import com.evsafen.ui.activity.JieUIActivity;
import com.evsafen.ui.handler.JieCallback;
import com.evsafen.ui.handler.JieResponse;
import com.evsafen.ui.util.JieColor;

import java.text.SimpleDateFormat;
import java.util.Date;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class JieAirportFlightUpdateTimerStatusFooter {

    public TextView descTextView;
    public TextView valueTextView;
    public boolean isOnResume = false;
    private CountDownTimer timer;

    /**
     * The activity must be a JieUIActivity, because the row goes into its footerLayout.
     */
    public JieAirportFlightUpdateTimerStatusFooter(Activity activity) {
        LinearLayout layout = new LinearLayout(activity);
        descTextView = new TextView(activity);
        valueTextView = new TextView(activity);
        // Zero width with weight 1 lets the description take all the space the value text leaves.
        layout.addView(descTextView, new LinearLayout.LayoutParams(0, WRAP_CONTENT, 1));
        layout.addView(valueTextView);
        ((JieUIActivity) activity).footerLayout.addView(layout);
    }

    public void updateLastUpdateTime(String time) {
        descTextView.setText("最後更新：" + time);
    }

    public void updateLastUpdateTime() {
        // Uses the device clock and default time zone, shown as year-month-day and 24-hour
        // hour:minute.
        updateLastUpdateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
    }

    public void enableValueButton(JieCallback callback) {
        valueTextView.setBackgroundColor(JieColor.cyan);
        // The callback receives null for both arguments.
        valueTextView.setOnClickListener(view -> callback.onComplete(null, null));
    }

    public void disableValueButton() {
        valueTextView.setBackground(null);
        valueTextView.setOnClickListener(null);
    }

    /**
     * Empty hook that runs just before each fetch started by the timer.
     */
    public void loading() {
    }

    // Restarts the countdown
    public void startTimer(JieResponse response) {
        // Cancels any running countdown first, so only one timer ticks at a time.
        stop();
        isOnResume = false;
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 59,800 ms left shows as 59.
                valueTextView.setText(millisUntilFinished / 1000 + " 秒後更新");
            }

            @Override
            public void onFinish() {
                loading();
                // The timer does not restart itself, so the response has to call startTimer again
                // to keep refreshing.
                JieAirportFlightDAO.getFlightList(response);
            }
        }.start();
    }

    // The screen reloads when it comes back
    public void stop() {
        // timer is null until the first startTimer.
        if (timer != null) {
            timer.cancel();
        }
        // Set even when no timer existed, marking that no countdown is running.
        isOnResume = true;
    }
}
