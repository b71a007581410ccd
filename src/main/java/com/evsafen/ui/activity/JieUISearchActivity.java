/*
 * Adds an always-expanded SearchView to the body and forwards each text change and each submit to
 * overridable hooks, which do nothing here.
 */
package com.evsafen.ui.activity;

import android.widget.SearchView;

import com.evsafen.ui.util.JiePassObject;

public class JieUISearchActivity extends JieUIActivity {

    protected SearchView searchView;

    @Override
    protected void initView(JiePassObject passObject) {
        super.initView(passObject);

        searchView = new SearchView(this);
        // Not iconified, so the text field shows at once instead of hiding behind an icon.
        searchView.setIconifiedByDefault(false);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String text) {
                JieUISearchActivity.this.onQueryTextSubmit(text);
                // Returning false leaves the SearchView its default handling of the event.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                JieUISearchActivity.this.onQueryTextChange(text);
                return false;
            }
        });
        // Subclasses add their body content after super.initView, so the search box sits above it.
        bodyLayout.addView(searchView);
    }

    protected void onQueryTextSubmit(String text) {
    }

    protected void onQueryTextChange(String text) {
    }
}
