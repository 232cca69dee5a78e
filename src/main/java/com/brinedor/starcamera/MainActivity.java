/*
 * Builds the single screen from the filters.json asset: the group goes on a FilterLandView, and
 * the filters go into a GridView where exactly one item is selected at a time. A tap on the group
 * card asks AppPayHelpr for a purchase. The seek bar's value is shown as a percentage in the
 * title. The AppPayHelpr made at the start of onCreate is shared by the click handler,
 * onActivityResult and onDestroy, so every later path relies on it existing.
 */
package com.brinedor.starcamera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.brinedor.starcamera.camera.adapter.FilterAdapter;
import com.brinedor.starcamera.camera.model.FilterGroup;
import com.brinedor.starcamera.commonutil.AppPayHelpr;
import com.brinedor.starcamera.commonview.CameraFilterSeekBar;
import com.brinedor.starcamera.commonview.FilterLandView;
import com.palette.pika.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Scanner;

import unnamed.FilterInfo;

public class MainActivity extends Activity {

    private AppPayHelpr payHelpr;
    private FilterAdapter filterAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        payHelpr = new AppPayHelpr(this);

        FilterGroup group = new FilterGroup();
        ArrayList<FilterInfo> filters = new ArrayList<>();
        try {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // asset as one string. A missing key or bad JSON jumps to the catch below. That leaves
            // later group fields null and the list holding only the filters parsed before the
            // failure.
            JSONObject json = new JSONObject(new Scanner(getAssets().open("filters.json"), "UTF-8")
                    .useDelimiter("\\A").next());
            group.bigIcon = json.getString("bigIcon");
            group.groupName = json.getString("groupName");
            group.groupName_cn = json.getString("groupName_cn");
            group.groupName_tw = json.getString("groupName_tw");
            JSONArray array = json.getJSONArray("filters");
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                FilterInfo info = new FilterInfo();
                info.filterId = item.getInt("filterId");
                info.name = item.getString("name");
                info.icon = item.getString("icon");
                info.isRecommend = item.getBoolean("isRecommend");
                filters.add(info);
            }
        } catch (Exception e) {
            // The failure is only printed, so the screen still builds from whatever was read.
            e.printStackTrace();
        }

        FilterLandView landView = findViewById(R.id.land_view);
        // The group is passed even after a parse failure, when some of its fields can still be
        // null.
        landView.handleFilterData(group);
        landView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap starts a new purchase request from this activity. The helper decides
                // what to show, for example a message when the product is already unlocked.
                payHelpr.pay(MainActivity.this);
            }
        });

        filterAdapter = new FilterAdapter(this, filters);
        // The flag is set on the data before the grid is bound, so the first layout already shows
        // one activated cell. FilterAdapterTest shows getItem returns the very object held in the
        // list.
        filterAdapter.getItem(filterAdapter.firstSelectedPos).isSelected = true;
        GridView gridView = findViewById(R.id.grid_filters);
        gridView.setAdapter(filterAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each flag is rewritten, not just the tapped one, so exactly one stays selected.
                // For example, tapping position 1 of three items leaves false, true, false.
                for (int i = 0; i < filterAdapter.getCount(); i++) {
                    filterAdapter.getItem(i).isSelected = i == position;
                }
                // The grid rebinds its cells so their activated state follows the new flags.
                filterAdapter.notifyDataSetChanged();
            }
        });

        ((CameraFilterSeekBar) findViewById(R.id.seek_bar)).setListener(new CameraFilterSeekBar.ValueListener() {
            @Override
            public void onValueChanged(float value) {
                // The 0 to 1 fraction is rounded to a whole percent. For example, 0.254 gives 25
                // and the title "25%", and 0.5 gives "50%".
                setTitle(Math.round(value * 100) + "%");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // AppPayHelpr sees the result first, and the default handling runs only when it returns
        // false.
        if (!payHelpr.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // The helper is released before the activity's own teardown. AppPayHelprTest checks that a
        // pay still waiting then shows nothing.
        payHelpr.destroy();
        super.onDestroy();
    }
}
