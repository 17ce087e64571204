/*
 * Checks that start and resume broadcasts reach the control through the receiver and service.
 * Start alone sends no screen. Resume sends a 128 by 128 screen in which at least one pixel is not
 * black, which is taken as the first-start text having been drawn.
 */
package de.belredor.liveware.extension.quickcalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExtensionStartTest {

    @Test
    public void startAndResumeReachTheControlAndTheHostGetsAScreen() {
        WatchHost host = new WatchHost().event("start");
        assertTrue(host.screens.isEmpty());

        // Each event clears the screen list, so this is the last screen sent in answer to resume
        // alone.
        Bitmap screen = host.event("resume").screen();
        assertEquals(128, screen.getWidth());
        assertEquals(128, screen.getHeight());
        boolean drawn = false;
        // The scan stops at the first pixel that is not black; an all-black screen fails the
        // assertion.
        for (int x = 0; x < 128 && !drawn; x++) {
            for (int y = 0; y < 128 && !drawn; y++) {
                drawn = screen.getPixel(x, y) != Color.BLACK;
            }
        }
        assertTrue("the first-start text is drawn", drawn);
    }
}
