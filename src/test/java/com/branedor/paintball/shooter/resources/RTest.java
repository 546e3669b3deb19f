/*
 * Checks under Robolectric that each field of the classes nested in R resolves back to its own
 * type and entry name, and that strings, colours, styles, drawables and layouts load as the
 * assertions expect. Most tests walk those nested classes by reflection, so new fields are picked
 * up without editing the tests. All tests share the application context and its Resources.
 */
package com.branedor.paintball.shooter.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.RatingBar;
import android.widget.TextView;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    /**
     * With a null parent the inflated root is returned unattached, so each layout yields its own
     * independent view tree.
     */
    private View inflate(int layout) {
        return LayoutInflater.from(context).inflate(layout, null);
    }

    @Test
    public void everyIdResolvesToItsTypeAndNameAndNoOther() throws Exception {
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // getInt(null) reads a static field; a field that is not a static int makes it
                // throw and fails the test.
                int value = field.getInt(null);
                assertEquals(field.getName(), type.getSimpleName(), resources.getResourceTypeName(value));
                assertEquals(field.getName(), resources.getResourceEntryName(value));
            }
        }
        // An id with no entry must throw, so the name lookup cannot pass by answering something
        // for any id.
        assertThrows(Resources.NotFoundException.class, () -> resources.getResourceEntryName(0x7f040009));
    }

    @Test
    public void stringsHaveText() throws Exception {
        for (Field field : R.string.class.getFields()) {
            assertFalse(field.getName(), context.getString(field.getInt(null)).isEmpty());
        }
        assertEquals("Install", context.getString(R.string.mobvista_reward_install));
    }

    @Test
    public void coloursHaveTheValuesTheirNamesSay() {
        assertEquals(0xFFFFFFFF, context.getColor(R.color.mobvista_white));
        assertEquals(0xFF000000, context.getColor(R.color.mobvista_black));
        // The unsigned shift by 24 leaves only the alpha byte, so any RGB with alpha 0 passes,
        // e.g. 0x00FFFFFF gives 0.
        assertEquals(0, context.getColor(R.color.mobvista_transparent) >>> 24);
    }

    @Test
    public void stylesCarryTheirPlatformParents() {
        Resources.Theme dialog = resources.newTheme();
        dialog.applyStyle(R.style.reward_warn_dialog, true);
        TypedValue floating = new TypedValue();
        assertTrue(dialog.resolveAttribute(android.R.attr.windowIsFloating, floating, true));
        // Resolving only shows the attribute is set somewhere in the style chain; nonzero data
        // shows it is true.
        assertTrue(floating.data != 0);

        // With no AttributeSet and defStyleAttr 0, the style passed as defStyleRes can supply
        // index 0 of the requested array.
        TypedArray ratingBar = context.obtainStyledAttributes(null, new int[] {android.R.attr.progressDrawable}, 0, R.style.mobvista_style_ratingbar);
        assertTrue(ratingBar.hasValue(0));
        ratingBar.recycle();
    }

    @Test
    public void everyDrawableLoads() throws Exception {
        for (Field field : R.drawable.class.getFields()) {
            assertNotNull(field.getName(), context.getDrawable(field.getInt(null)));
        }
    }

    @Test
    public void everyLayoutInflatesAndHoldsTheIds() throws Exception {
        List<View> roots = new ArrayList<>();
        // All layouts are inflated first so each id is counted across every layout together.
        for (Field field : R.layout.class.getFields()) roots.add(inflate(field.getInt(null)));
        for (Field field : R.id.class.getFields()) {
            int found = 0;
            for (View root : roots) if (root.findViewById(field.getInt(null)) != null) found++;
            // Exactly one layout must hold each id: an id found nowhere, or in two layouts, fails.
            assertEquals(field.getName(), 1, found);
        }
        assertTrue(inflate(R.layout.mobvista_wall_shuffle_fm_main).findViewById(R.id.tv_install) instanceof TextView);
        assertTrue(inflate(R.layout.mobvista_offerwall_activity).findViewById(R.id.mobvista_offerwall_wv) instanceof WebView);
        assertTrue(inflate(R.layout.mobvista_wall_ratingbar_wall).findViewById(R.id.mobista_wall_ratingbar) instanceof RatingBar);
    }
}
