/*
 * Tests the note pages of QuickCalc, both directly and through WatchHost. Page numbers stay within
 * 0 to 5, and each page keeps its own text. Jumps out of range land on the last page that holds
 * text. A pause stores page text in the default shared preferences, where a later resume picks it
 * up.
 */
package de.belredor.liveware.extension.quickcalc;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The note pages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuickCalcTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void pagesRunFromZeroToFiveAndKeepTheirText() {
        QuickCalc pad = new QuickCalc(context);
        pad.toPrevPage();
        assertEquals(0, pad.getCurrentPage());
        pad.setText("zero");
        // Seven next-page steps from page 0 end at 5, so the upper bound holds instead of
        // wrapping.
        for (int i = 0; i < 7; i++) {
            pad.toNextPage();
        }
        assertEquals(5, pad.getCurrentPage());
        pad.setText("five");
        pad.toPageNum(2);
        assertEquals(2, pad.getCurrentPage());
        // Page 2 was never given text, so it reads as the empty string.
        assertEquals("", pad.getText());
        pad.toFirstPage();
        assertEquals("zero", pad.getText());
        pad.toLastPage();
        assertEquals("five", pad.getText());
    }

    @Test
    public void outOfRangePageNumbersGoToTheLastStoredPage() {
        QuickCalc pad = new QuickCalc(context);
        pad.toLastPage();
        assertEquals("no stored page", 0, pad.getCurrentPage());
        // With no text stored yet, toLastPage stayed at 0. Once page 3 holds text, both 6 and -1
        // land on page 3.
        pad.toPageNum(3);
        pad.setText("three");
        pad.toPageNum(1);
        pad.toPageNum(6);
        assertEquals(3, pad.getCurrentPage());
        pad.toPageNum(1);
        pad.toPageNum(-1);
        assertEquals(3, pad.getCurrentPage());
    }

    @Test
    public void pauseSavesTheTextAndResumeBringsItBack() {
        // The top-left cell of the first keypad view enters "1", and the pause stores it. The
        // later resume returns that text; three swipes reach view 3, whose bottom-right cell is OK
        // and appends "=1.0" on a new line.
        WatchHost host = new WatchHost().events("start resume swipe:2 tap:10,10 pause");
        assertEquals("1", host.page(0));
        host.events("resume swipe:2 swipe:2 swipe:2 tap:100,100");
        assertEquals("1\n=1.0", host.page(0));
    }
}
