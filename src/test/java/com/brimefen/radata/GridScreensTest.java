/*
 * Drives the three grid screens under Robolectric against the shipped database rows. Each test
 * reads the grid as it is shown, types into the search field and taps items. It then checks which
 * screen is started and its extras, the toast for items whose status is "0", and that the toolbar
 * back image finishes the screen.
 */
package com.brimefen.radata;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.brimefen.radata.activity.CategoryActivity;
import com.brimefen.radata.activity.DistrictActivity;
import com.brimefen.radata.activity.NameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GridScreensTest {

    private static GridView grid(Activity screen, int id) {
        return screen.findViewById(id);
    }

    /**
     * No looper idle follows, so the next assertion reads the adapter as the text change left it.
     */
    private static void search(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void categoryGridSearchesAndOpensActiveCategories() {
        CategoryActivity screen = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        GridView grid = grid(screen, R.id.categoryactivity_gridview);
        // Categories appear sorted by name, unlike their stored order of Water, Health and
        // Education.
        assertEquals(Arrays.asList("Education", "Health", "Water"), Grids.names(grid));

        // "WAT" matching "Water" shows that the search ignores case.
        search(screen, R.id.categoryactivity_inputSearch, "WAT");
        assertEquals(Arrays.asList("Water"), Grids.names(grid));
        // Position 0 is the first filtered item, so this taps Water, whose status is "1", and
        // starts NameActivity with "Water" as the "category" extra.
        Grids.tap(grid, 0);
        Intent names = shadowOf(screen).getNextStartedActivity();
        assertEquals(NameActivity.class.getName(), names.getComponent().getClassName());
        assertEquals("Water", names.getStringExtra("category"));

        // Clearing the search restores all three items; position 0 is now Education, status "0",
        // so nothing starts and a toast shows instead.
        search(screen, R.id.categoryactivity_inputSearch, "");
        assertEquals(3, Grids.names(grid).size());
        Grids.tap(grid, 0);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("Currently not available!", ShadowToast.getTextOfLatestToast());

        // The back image finishes this screen rather than starting another.
        screen.findViewById(R.id.toolbar_imageView_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void nameGridShowsAndSearchesNamesOfItsCategory() {
        Intent intent = new Intent().putExtra("category", "Water");
        NameActivity screen = Robolectric.buildActivity(NameActivity.class, intent).setup().get();
        // The toolbar title comes from the "category" extra.
        assertEquals("Water", ((TextView) screen.findViewById(R.id.toolbar_content)).getText().toString());
        GridView grid = grid(screen, R.id.nameactivity_gridview);
        // Only Water's names appear, in the order they were stored.
        assertEquals(Arrays.asList("Joanna", "Suresh"), Grids.names(grid));

        // "ANN" matches inside "Joanna", so the search is not limited to the start of a name.
        search(screen, R.id.nameactivity_inputSearch, "ANN");
        assertEquals(Arrays.asList("Joanna"), Grids.names(grid));

        screen.findViewById(R.id.toolbar_imageView_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void districtGridSearchesAndOpensCategoriesForActiveDistricts() {
        DistrictActivity screen = Robolectric.buildActivity(DistrictActivity.class).setup().get();
        // The district screen hides its back image.
        assertEquals(View.GONE, screen.findViewById(R.id.toolbar_imageView_back).getVisibility());
        GridView grid = grid(screen, R.id.districtactivity_gridview);
        // Unlike categories, districts keep their stored order, with East last.
        assertEquals(Arrays.asList("North", "South", "East"), Grids.names(grid));

        // North has status "1", so tapping it opens the category grid.
        Grids.tap(grid, 0);
        assertEquals(CategoryActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Lower-case "eas" still finds East, whose status "0" gives the toast instead of a new
        // screen.
        search(screen, R.id.districtactivity_inputSearch, "eas");
        assertEquals(Arrays.asList("East"), Grids.names(grid));
        Grids.tap(grid, 0);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("Currently not available!", ShadowToast.getTextOfLatestToast());
    }
}
