/*
 * Checks that the layout chosen on the settings screen changes the keypad. With layout 2, four
 * next-view swipes reach a view where a top-left tap enters nothing. With layout 1 the swipes stop
 * at view 3, where that tap enters ".".
 */
package de.belredor.liveware.extension.quickcalc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.preference.ListPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The input layout chosen on the settings screen changes what the watch's swipes do. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {

    /**
     * The preference is set before the new WatchHost sends start, so the control created at start
     * runs with the chosen layout.
     */
    private static String afterFourLeftSwipesAndATap(String layout) {
        QuickCalcPreferenceActivity settings =
                Robolectric.buildActivity(QuickCalcPreferenceActivity.class).setup().get();
        ListPreference choice = (ListPreference) settings.findPreference(
                settings.getString(R.string.preference_key_layout));
        // Only the values "1" and "2" are offered, so these two cases cover every choice.
        assertArrayEquals(new CharSequence[] {"1", "2"}, choice.getEntryValues());
        choice.setValue(layout);

        return new WatchHost().events("start resume swipe:2 swipe:2 swipe:2 swipe:2 tap:10,10 pause")
                .page(0);
    }

    @Test
    public void layoutTwoReachesViewFourWhereATapEntersNothing() {
        assertEquals("", afterFourLeftSwipesAndATap("2"));
        assertEquals(".", afterFourLeftSwipesAndATap("1"));
    }
}
