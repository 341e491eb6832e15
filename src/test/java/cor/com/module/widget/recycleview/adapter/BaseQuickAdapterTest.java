/*
 * Builds a BaseQuickAdapter with a one-line convert and lays out a RecyclerView under Robolectric.
 * It then checks that rows show their items and that a row click reaches OnItemClickListener with
 * that row's position.
 */
package cor.com.module.widget.recycleview.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import cor.com.module.R;

@RunWith(RobolectricTestRunner.class)
public class BaseQuickAdapterTest {

    @Test
    public void bindsItemsThroughConvertAndReportsItemClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // convert is the only per-row hook: it receives the row's holder and item and fills
        // R.id.widget_popup_item_name.
        BaseQuickAdapter<String, BaseViewHolder> adapter =
                new BaseQuickAdapter<String, BaseViewHolder>(R.layout.widget_popup_list_item) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        helper.setText(R.id.widget_popup_item_name, item);
                    }
                };
        // Arrays.asList is fixed-size, so its contents are copied into an ArrayList to hand the
        // adapter a resizable list.
        adapter.setNewData(new ArrayList<>(Arrays.asList("first", "second")));
        // A one-element array lets the anonymous listener record its result in a local.
        final Object[] clicked = new Object[1];
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                clicked[0] = quickAdapter.getItem(position);
            }
        });
        recyclerView.setAdapter(adapter);
        activity.setContentView(recyclerView);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // An exact 480x800 layout makes RecyclerView create its rows; LinearLayoutManager starts
        // at position 0 at the top, so child 1 holds the item "second".
        recyclerView.layout(0, 0, 480, 800);

        View row = recyclerView.getChildAt(1);
        assertEquals("second", ((TextView) row.findViewById(R.id.widget_popup_item_name)).getText().toString());
        // The adapter routes the click to onItemClick with position 1, and getItem(1) is "second".
        row.performClick();
        assertEquals("second", clicked[0]);
    }
}
