/*
 * Drives the watch screen through WatchHost. Rendered screens are compared pixel by pixel with
 * Bitmap.sameAs, and typed text is compared through the page 0 note stored at pause. Before a run,
 * a test can seed a note by writing a new QuickCalc's page. Each run sets the default locale,
 * which decides the decimal separator drawn on screen, and the locale is restored after every
 * test.
 */
package de.belredor.liveware.extension.quickcalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.Locale;

/** The watch screen, driven through the host's broadcasts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatchScreenTest {

    /**
     * Three next-view swipes from the main view reach view 3, whose bottom-right cell is OK.
     */
    private static final String TO_VIEW_3 = " swipe:2 swipe:2 swipe:2 ";

    private static final String OK = " tap:100,100 ";

    private final Locale locale = Locale.getDefault();

    private WatchHost host = new WatchHost();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /**
     * The tests read this back as page 0, so they rely on a new QuickCalc starting there.
     */
    private static void note(String text) {
        new QuickCalc(RuntimeEnvironment.getApplication()).setText(text);
    }

    /** Starts a new control in the given locale and sends it the events. */
    private WatchHost run(Locale locale, String events) {
        // The locale is set before the start event, so the new control sees it from its creation
        // on.
        Locale.setDefault(locale);
        host = new WatchHost();
        return host.events("start resume " + events);
    }

    private String typed(String events) {
        // The pause makes the control store its text, so page 0 then reflects every event sent so
        // far.
        host.events(events + " pause");
        return host.page(0);
    }

    @Test
    public void resumeShowsTheStoredPageWithTheLocaleSeparatorAtItsLastLine() {
        note("1.5");
        // The same value stored with a point under the German locale must draw exactly like "1,5"
        // under the US locale, so the comma appears only on screen.
        Bitmap comma = run(Locale.GERMANY, "").screen();
        note("1,5");
        assertTrue(comma.sameAs(run(Locale.US, "").screen()));

        // Thirty blank lines make the note taller than the screen. Resume shows its end, so swipe
        // 0 changes nothing and swipe 1 scrolls up.
        note("1" + "\n".repeat(30) + "2");
        Bitmap end = run(Locale.US, "").screen();
        assertTrue("nothing further down", end.sameAs(host.event("swipe:0").screen()));
        assertFalse("not at the top", end.sameAs(host.event("swipe:1").screen()));
    }

    @Test
    public void swipesMoveThroughTheViewsEachWithItsBackground() {
        Bitmap[] views = new Bitmap[4];
        views[0] = run(Locale.US, "").screen();
        // Every new view must differ from all earlier ones. A further swipe 2 at view 3 changes
        // nothing, and swipe 3 steps back to view 0, where it stays.
        for (int view = 1; view < 4; view++) {
            views[view] = host.event("swipe:2").screen();
            for (int other = 0; other < view; other++) {
                assertFalse(view + " ~ " + other, views[view].sameAs(views[other]));
            }
        }
        assertTrue("layout 1 stops at view 3", views[3].sameAs(host.event("swipe:2").screen()));
        for (int view = 2; view >= 0; view--) {
            assertTrue("back to " + view, views[view].sameAs(host.event("swipe:3").screen()));
        }
        assertTrue(views[0].sameAs(host.event("swipe:3").screen()));

        // View 3 holds the "." key, and it draws differently under the German locale.
        assertFalse("comma variant", views[3].sameAs(run(Locale.GERMANY, TO_VIEW_3).screen()));
    }

    @Test
    public void pressShowsTheMarkerAndReleaseEntersTheKeyWithAVibration() {
        Bitmap keypad = run(Locale.US, "swipe:2").screen();
        Bitmap pressed = host.event("press:100,100").screen();
        // A press changes a pixel near the pressed bottom-right point but not one further left,
        // and it sends no vibration. The release clears that mark, vibrates once for 50 ms and
        // enters "9".
        assertNotEquals(keypad.getPixel(110, 110), pressed.getPixel(110, 110));
        assertEquals(keypad.getPixel(80, 110), pressed.getPixel(80, 110));
        assertTrue(host.vibrations.isEmpty());

        Bitmap released = host.event("release:100,100").screen();
        assertEquals(keypad.getPixel(110, 110), released.getPixel(110, 110));
        assertEquals(Arrays.asList(50), host.vibrations);
        assertEquals("9", typed(""));
    }

    @Test
    public void eachKeypadViewMapsItsNineCells() {
        // Nine cells are tapped row by row, from left to right. View 1 yields 1 to 9, and view 2
        // yields 0 + - * / % ^ ( ).
        String cells = " tap:10,10 tap:50,10 tap:100,10 tap:10,50 tap:50,50 tap:100,50"
                + " tap:10,100 tap:50,100 tap:100,100 ";
        run(Locale.US, "swipe:2" + cells + "swipe:2" + cells);
        assertEquals("1234567890+-*/%^()", typed(""));

        run(Locale.US, TO_VIEW_3 + "tap:10,10 tap:50,10 tap:100,10 tap:100,50 tap:50,100");
        // The expected text starts with the 18 characters stored by the first run, because the new
        // control resumes the saved page 0.
        assertEquals("1234567890+-*/%^().sqrt(3.14159265358979", typed(""));
    }

    @Test
    public void okCalculatesTheLastLineSavesThePageAndGoesBackToTheMainView() {
        // The keys typed "sqrt(9", yet the stored line reads "sqrt(9)", so OK closes the open
        // bracket before it adds "=3.0".
        run(Locale.US, TO_VIEW_3 + "tap:100,10 swipe:3 swipe:3 tap:100,100 swipe:2 swipe:2" + OK);
        assertEquals("sqrt(9)\n=3.0", host.page(0));
        host.event("tap:10,10");
        assertTrue("main view takes no keys", host.vibrations.isEmpty());

        // OK evaluates the whole last line "=3.0+2", so a leading "=" still gives 5.0.
        host.events("swipe:2 swipe:2 tap:50,10 swipe:3 tap:50,10 swipe:2 swipe:2" + OK);
        assertEquals("sqrt(9)\n=3.0+2\n=5.0", host.page(0));
    }

    @Test
    public void aFailedCalculationShowsError() {
        note("1+");
        // "1+" cannot be evaluated, so the first OK appends "=error". The second OK evaluates that
        // line and fails again.
        run(Locale.US, TO_VIEW_3 + OK + TO_VIEW_3 + OK);
        assertEquals("1+\n=error\n=error", host.page(0));
    }

    @Test
    public void editKeysDeleteCharactersLinesAndAll() {
        // Backspace removes "sqrt(" at once, and swipe 1 on view 3 removes the last character.
        run(Locale.US, "swipe:2 tap:10,10 tap:50,10 swipe:2 swipe:2 tap:100,10 tap:10,100");
        assertEquals("a whole sqrt(", "12", typed(""));
        assertEquals("down swipe", "1", typed("swipe:1"));
        assertEquals("1\n=1.0", typed(OK));
        String backspace = " tap:10,100 tap:10,100 tap:10,100 tap:10,100 ";
        // Eight backspaces take away "=1.0" and then stop at the line break. Swipe 0 puts "1.0"
        // into the empty last line, 50,50 clears that line and 10,50 clears the whole page.
        assertEquals("never a line break", "1\n", typed(TO_VIEW_3 + backspace + backspace));
        assertEquals("up swipe", "1\n1.0", typed("swipe:0"));
        assertEquals("1\n", typed("tap:50,50"));
        assertEquals("", typed("tap:10,50"));
    }

    @Test
    public void upSwipeShowsTheLastResultWithTheLocaleSeparator() {
        note("1.5");
        // After OK the control is back on the main view, so swipe 2 reaches view 1 before swipe 0.
        // The stored text keeps a point, while the German screen must match a fresh run showing
        // that text.
        Bitmap swiped = run(Locale.GERMANY, TO_VIEW_3 + OK + "swipe:2 swipe:0").screen();
        assertEquals("1.5\n1.5", typed(""));
        assertTrue(swiped.sameAs(run(Locale.GERMANY, "swipe:2").screen()));
    }

    @Test
    public void mainViewSwipesScrollTheNote() {
        // The short note draws the same as the top of the long one, whose extra lines are blank,
        // so it serves as the expected top screen.
        note("1\n2\n3" + "\n".repeat(30) + "4");
        Bitmap end = run(Locale.US, "").screen();
        note("1\n2\n3");
        Bitmap top = new WatchHost().events("start resume").screen();

        int steps = 0;
        // Counts the extra up swipes needed to reach the top, which must be fewer than ten.
        while (!host.event("swipe:1").screen().sameAs(top)) {
            assertTrue(++steps < 10);
        }
        assertTrue("stays at the top", top.sameAs(host.event("swipe:1").screen()));
        // Getting back takes the same number of down swipes, and only the last of them reaches the
        // end screen.
        for (int step = 0; step < steps; step++) {
            assertFalse(end.sameAs(host.event("swipe:0").screen()));
        }
        assertTrue(end.sameAs(host.event("swipe:0").screen()));
    }
}
