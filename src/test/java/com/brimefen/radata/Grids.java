/*
 * Test helper that builds each adapter item afresh and reads or clicks the same child views that a
 * user would see and tap.
 */
package com.brimefen.radata;

import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Reads and taps the items of a screen's grid the way a person sees them. */
public class Grids {

    public static List<String> names(GridView grid) {
        ListAdapter adapter = grid.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter build a new item view, so the names come from
            // the adapter's current filtered data and not from the grid's laid-out children.
            View item = adapter.getView(i, null, grid);
            names.add(((TextView) item.findViewById(R.id.gridview_textview_name)).getText().toString());
        }
        return names;
    }

    public static void tap(GridView grid, int position) {
        // Clicks the item's layout rather than the GridView, so only a click listener attached to
        // that layout reacts.
        grid.getAdapter().getView(position, null, grid).findViewById(R.id.gridview_linearlayout_layout).performClick();
    }
}
