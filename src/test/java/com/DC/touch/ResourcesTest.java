/*
 * Checks, under Robolectric, that the generated R constants match the app's packaged resources. It
 * covers the manifest's identity fields, the name behind every constant, which layout holds each
 * view id, and that every colour and drawable resolves.
 */
package com.DC.touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    @Test
    public void applicationTakesItsIdentityFromTheResources() {
        ApplicationInfo info = context.getApplicationInfo();
        assertEquals("com.DC.touch", info.packageName);
        assertEquals(R.string.app_name, info.labelRes);
        assertEquals("Touch", info.loadLabel(context.getPackageManager()).toString());
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.drawable.app_banner, info.banner);
        assertEquals(R.style.UnityThemeSelector, info.theme);
    }

    @Test
    public void everyConstantNamesItsResource() throws IllegalAccessException {
        int count = 0;
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // getResourceName returns "package:type/entry", so a constant whose value points
                // at a different entry fails here; getSimpleName of a nested class such as
                // R.string supplies the type part.
                assertEquals("com.DC.touch:" + type.getSimpleName() + "/" + field.getName(),
                        resources.getResourceName(field.getInt(null)));
                count++;
            }
        }
        // This is the total number of fields across all nested R classes, so adding or removing
        // any resource changes it.
        assertEquals(122, count);
    }

    @Test
    public void eachLayoutHoldsTheIdsNumberedFromIt() throws IllegalAccessException {
        int[] layouts = {R.layout.mobvista_playercommon_player_view, R.layout.mobvista_reward_activity_ad_end_hor,
                R.layout.mobvista_reward_activity_ad_end_land, R.layout.mobvista_reward_activity_ad_vast_end,
                R.layout.mobvista_reward_activity_mvrewardvideo};
        // These are the lowest ids found in each layout, in the same ascending order as layouts;
        // the search below depends on that order.
        int[] firstIds = {0x7f070000, 0x7f070004, 0x7f070011, 0x7f07001f, 0x7f070024};
        View[] views = new View[layouts.length];
        for (int i = 0; i < layouts.length; i++) {
            // Each tree is inflated without a parent, so findViewById on it searches only that one
            // layout.
            views[i] = LayoutInflater.from(context).inflate(layouts[i], null);
        }
        for (Field field : R.id.class.getFields()) {
            int id = field.getInt(null), i = layouts.length - 1;
            // Steps back to the last layout whose first id is not above id. For example,
            // 0x7f070010 is below 0x24, 0x1f and 0x11, so the loop stops at i = 1. An id below
            // firstIds[0] drives i below zero and ends in ArrayIndexOutOfBoundsException.
            while (id < firstIds[i]) {
                i--;
            }
            assertNotNull(field.getName(), views[i].findViewById(id));
        }
    }

    @Test
    public void coloursAndDrawablesLoad() throws IllegalAccessException {
        assertEquals(Color.BLACK, resources.getColor(R.color.mobvista_reward_black, null));
        assertEquals(Color.WHITE, resources.getColor(R.color.mobvista_reward_white, null));
        assertEquals(Color.GREEN, resources.getColor(R.color.mobvista_reward_green, null));
        assertEquals(0x80000000, resources.getColor(R.color.mobvista_reward_black_transparent, null));
        for (Field field : R.color.class.getFields()) {
            // Nothing is asserted here; each colour id only has to resolve without throwing.
            resources.getColor(field.getInt(null), null);
        }
        for (Field field : R.drawable.class.getFields()) {
            assertNotNull(field.getName(), resources.getDrawable(field.getInt(null), null));
        }
    }
}
