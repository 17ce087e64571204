/*
 * Runs as a JUnit test so that Robolectric supplies Android. It replays the space-separated events
 * from the watch.events system property, or a default sequence when that property is unset,
 * through one WatchHost. For each event it prints a numbered line with the count of screens and
 * the vibration lengths. When an event produced screens, it also writes the last one as a PNG.
 */
package de.belredor.liveware.extension.quickcalc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The program's start: plays the host app for the events in -Dwatch.events, writes the last screen
 * after each event to target/watch/NN-event.png and prints what the host received.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatchHostExample {

    @Test
    public void run() throws IOException {
        String events = System.getProperty("watch.events", "start resume swipe:2 tap:10,10 pause");
        File dir = new File("target/watch");
        dir.mkdirs();
        WatchHost host = new WatchHost();
        int n = 0;
        for (String event : events.trim().split("\\s+")) {
            host.event(event);
            n++;
            // The number is padded to two digits and the event name to 14 columns, so the lines
            // stay aligned.
            String line = String.format("%02d %-14s screens: %d, vibrations (ms): %s", n, event,
                    host.screens.size(), host.vibrations);
            if (!host.screens.isEmpty()) {
                // Colons and commas become underscores, so tap:10,10 sent as the fourth event
                // gives 04-tap_10_10.png.
                File png = new File(dir, String.format("%02d-%s.png", n, event.replaceAll("[:,]", "_")));
                try (FileOutputStream out = new FileOutputStream(png)) {
                    out.write(host.screens.get(host.screens.size() - 1));
                }
                line += " -> " + png;
            }
            System.out.println(line);
        }
    }
}
