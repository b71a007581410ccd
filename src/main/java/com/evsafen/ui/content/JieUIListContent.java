/*
 * Turns a container into a list: a hidden placeholder row above a weighted ListView backed by an
 * ArrayAdapter of arbitrary objects. Subclasses fill rows in setItemViewHolder and handle taps in
 * clickItemViewHolder. The add, update and insert methods change the adapter directly, which
 * notifies the ListView to redraw. The placeholder holds messages such as an empty or error state.
 */
package com.evsafen.ui.content;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.evsafen.ui.R;
import com.evsafen.ui.view.JieUIListItemViewHolder;
import com.evsafen.ui.view.JieUINativeAdViewHolder;

import java.util.List;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

// A null item is an ad row; the default layout stands above the list
public class JieUIListContent extends JieUIContent {

    protected ListView listView;
    private ArrayAdapter<Object> adapter;
    private View defaultView;
    private JieUIListItemViewHolder defaultViewHolder;

    @Override
    protected void initView(View view) {
        super.initView(view);

        LinearLayout layout = (LinearLayout) view;
        // The placeholder reuses the list row layout, so the same view holder fields fill it.
        defaultView = LayoutInflater.from(activity).inflate(R.layout.jie_ui_layout_list_item, layout, false);
        defaultViewHolder = new JieUIListItemViewHolder(defaultView);
        hideDefaultLayout();
        layout.addView(defaultView);

        // Resource id 0 is never read, because getView is overridden and inflates its own rows.
        adapter = new ArrayAdapter<Object>(activity, 0) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A new row is inflated on every call and convertView is ignored, so no row
                // carries state over from another item.
                View row = LayoutInflater.from(activity).inflate(getItemViewSource(), parent, false);
                JieUIListItemViewHolder viewHolder = new JieUIListItemViewHolder(row);
                if (getItem(position) != null) {
                    setItemViewHolder(viewHolder, position);
                    return row;
                }
                setAdViewHolder(viewHolder, position);
                // Ad rows are wrapped in a native ad holder, and the holder's view goes into the
                // list in place of the raw row.
                JieUINativeAdViewHolder adViewHolder = new JieUINativeAdViewHolder(row);
                setNativeAdViewHolder(adViewHolder, position);
                return adViewHolder.view;
            }
        };
        listView = new ListView(activity);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, row, position, id) -> {
            // Ad rows are skipped, so subclasses get taps only for real items.
            if (getItem(position) != null) {
                clickItemViewHolder((JieUIListItemViewHolder) row.getTag(), position);
            }
        });
        // Weight 1 gives the list the height left over by the placeholder.
        layout.addView(listView, new LinearLayout.LayoutParams(MATCH_PARENT, 0, 1));
    }

    /**
     * Subclasses may return another layout, which is then inflated for every row.
     */
    protected int getItemViewSource() {
        return R.layout.jie_ui_layout_list_item;
    }

    protected void setItemViewHolder(JieUIListItemViewHolder viewHolder, int position) {
    }

    protected void clickItemViewHolder(JieUIListItemViewHolder viewHolder, int position) {
    }

    protected void setAdViewHolder(JieUIListItemViewHolder viewHolder, int position) {
        viewHolder.titleTextView.setText("廣告");
    }

    protected void setNativeAdViewHolder(JieUINativeAdViewHolder viewHolder, int position) {
    }

    public void addItem(Object item) {
        adapter.add(item);
    }

    public void addAllItems(List<?> items) {
        adapter.addAll(items);
    }

    public void updateAllItems(List<?> items) {
        // The adapter holds its own copy of the items, so passing the list it was last filled from
        // still works after clear.
        adapter.clear();
        addAllItems(items);
    }

    public void removeAllItems() {
        adapter.clear();
    }

    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    public int getItemListSize() {
        return adapter.getCount();
    }

    public void addAdItem() {
        addItem(null);
    }

    public void insertAdItem(int position) {
        // Inserting shifts every later item down one position.
        adapter.insert(null, position);
    }

    // An ad after every 5 rows, between rows only
    public void insertRepeatAdItem() {
        // With 12 items, an ad goes in at 5 (after items 0 to 4), then at 11, checked against the
        // grown size of 13, and the loop stops at 17. With exactly 5 items nothing is inserted,
        // because 5 is not below 5.
        for (int i = 5; i < getItemListSize(); i += 6) {
            insertAdItem(i);
        }
    }

    public void updateDefaultLayout(int icon, String title, String desc) {
        defaultViewHolder.iconImageView.setImageResource(icon);
        defaultViewHolder.titleTextView.setText(title);
        defaultViewHolder.descTextView.setText(desc);
    }

    public void showDefaultLayout() {
        defaultView.setVisibility(View.VISIBLE);
    }

    public void hideDefaultLayout() {
        defaultView.setVisibility(View.GONE);
    }

    /**
     * Keeps the current icon and replaces only the text before showing the placeholder.
     */
    public void showErrorDefaultLayout(String title, String desc) {
        defaultViewHolder.titleTextView.setText(title);
        defaultViewHolder.descTextView.setText(desc);
        showDefaultLayout();
    }
}
