package de.belredor.liveware.extension.quickcalc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.sonyericsson.extras.liveware.extension.util.ExtensionService;
import com.sonyericsson.extras.liveware.extension.util.control.ControlExtension;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the host app under Robolectric, the Android host here: sends the host's broadcasts, which
 * reach ExtensionReceiver through the manifest, hands the service intents that the receiver starts
 * to one QuickCalcExtensionService as Android would, and keeps what the extension sends back.
 */
class WatchHost {

    static final String PACKAGE = "com.example.watchhost";

    final Application app = RuntimeEnvironment.getApplication();

    private final ShadowApplication shadowApp = shadowOf(app);

    private final ExtensionService service =
            Robolectric.buildService(QuickCalcExtensionService.class).create().get();

    private int startId;

    /** The PNG of each screen the host received for the last event. */
    final List<byte[]> screens = new ArrayList<>();

    /** The "on" milliseconds of each vibration asked for with the last event. */
    final List<Integer> vibrations = new ArrayList<>();

    /**
     * Sends one event: start, resume, pause, stop, press:X,Y, release:X,Y, tap:X,Y (press, then
     * release) or swipe:D.
     */
    WatchHost event(String event) {
        screens.clear();
        vibrations.clear();
        String[] parts = event.split("[:,]");
        switch (parts[0]) {
            case "start": send(new Intent(ExtensionService.ACTION_START)); break;
            case "resume": send(new Intent(ExtensionService.ACTION_RESUME)); break;
            case "pause": send(new Intent(ExtensionService.ACTION_PAUSE)); break;
            case "stop": send(new Intent(ExtensionService.ACTION_STOP)); break;
            case "swipe":
                send(new Intent(ExtensionService.ACTION_SWIPE)
                        .putExtra(ExtensionService.EXTRA_SWIPE_DIRECTION, Integer.parseInt(parts[1])));
                break;
            case "tap": touch(0, parts); touch(2, parts); break;
            case "press": touch(0, parts); break;
            case "release": touch(2, parts); break;
            default: throw new IllegalArgumentException("unknown event: " + event);
        }
        return this;
    }

    /** Sends each of the space-separated events in turn. */
    WatchHost events(String events) {
        for (String event : events.trim().split("\\s+")) {
            event(event);
        }
        return this;
    }

    private void touch(int action, String[] parts) {
        send(new Intent(ExtensionService.ACTION_TOUCH)
                .putExtra(ExtensionService.EXTRA_TOUCH_ACTION, action)
                .putExtra(ExtensionService.EXTRA_X, Integer.parseInt(parts[1]))
                .putExtra(ExtensionService.EXTRA_Y, Integer.parseInt(parts[2])));
    }

    private void send(Intent intent) {
        shadowApp.clearBroadcastIntents();
        app.sendBroadcast(intent.putExtra(ExtensionService.EXTRA_HOST_PACKAGE, PACKAGE));
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent started; (started = shadowApp.getNextStartedService()) != null; ) {
            service.onStartCommand(started, 0, ++startId);
        }
        for (Intent sent : shadowApp.getBroadcastIntents()) {
            if (!PACKAGE.equals(sent.getPackage())) {
                continue;
            }
            if (ControlExtension.ACTION_DISPLAY.equals(sent.getAction())) {
                screens.add(sent.getByteArrayExtra(ControlExtension.EXTRA_DATA));
            } else if (ControlExtension.ACTION_VIBRATE.equals(sent.getAction())) {
                vibrations.add(sent.getIntExtra(ControlExtension.EXTRA_ON_MS, 0));
            }
        }
    }

    /** The last screen the host received for the last event. */
    Bitmap screen() {
        byte[] png = screens.get(screens.size() - 1);
        return BitmapFactory.decodeByteArray(png, 0, png.length);
    }

    /** The text stored for the given note page. */
    String page(int page) {
        return PreferenceManager.getDefaultSharedPreferences(app)
                .getString(app.getString(R.string.preference_key_note) + page, null);
    }
}
