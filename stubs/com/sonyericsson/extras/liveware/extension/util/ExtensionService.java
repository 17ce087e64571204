/*
 * Stand-in for the watch SDK's ExtensionService, which no registry serves: the service that the
 * host's broadcasts reach through the extension's receiver. It keeps one control per host package
 * and hands it the host's events, named by the actions and extras below.
 */
package com.sonyericsson.extras.liveware.extension.util;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.sonyericsson.extras.liveware.extension.util.control.ControlExtension;
import com.sonyericsson.extras.liveware.extension.util.control.ControlTouchEvent;

import java.util.HashMap;
import java.util.Map;

public abstract class ExtensionService extends Service {

    private static final String PREFIX = "com.sonyericsson.extras.liveware.extension.util.";

    public static final String ACTION_START = PREFIX + "START";

    public static final String ACTION_RESUME = PREFIX + "RESUME";

    public static final String ACTION_PAUSE = PREFIX + "PAUSE";

    public static final String ACTION_STOP = PREFIX + "STOP";

    /** A touch: EXTRA_TOUCH_ACTION (0 press, 2 release), EXTRA_X, EXTRA_Y. */
    public static final String ACTION_TOUCH = PREFIX + "TOUCH";

    /** A swipe: EXTRA_SWIPE_DIRECTION, 0 to 3. */
    public static final String ACTION_SWIPE = PREFIX + "SWIPE";

    /** Every action carries the package name of the host app that sends it. */
    public static final String EXTRA_HOST_PACKAGE = "host_package";

    public static final String EXTRA_TOUCH_ACTION = "touch_action";

    public static final String EXTRA_X = "x";

    public static final String EXTRA_Y = "y";

    public static final String EXTRA_SWIPE_DIRECTION = "swipe_direction";

    private final Map<String, ControlExtension> mControls = new HashMap<String, ControlExtension>();

    /** Creates the control for the given host app; called once per host package on its start. */
    public abstract ControlExtension createControlExtension(String hostAppPackageName);

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        if (intent == null) {
            return START_NOT_STICKY;
        }
        String host = intent.getStringExtra(EXTRA_HOST_PACKAGE);
        String action = intent.getAction();
        ControlExtension control = mControls.get(host);
        if (ACTION_START.equals(action) && control == null) {
            control = createControlExtension(host);
            mControls.put(host, control);
            control.onStart();
        } else if (control == null) {
            return START_NOT_STICKY;
        } else if (ACTION_RESUME.equals(action)) {
            control.onResume();
        } else if (ACTION_PAUSE.equals(action)) {
            control.onPause();
        } else if (ACTION_STOP.equals(action)) {
            control.onStop();
            control.onDestroy();
            mControls.remove(host);
        } else if (ACTION_TOUCH.equals(action)) {
            control.onTouch(new ControlTouchEvent(intent.getIntExtra(EXTRA_TOUCH_ACTION, 0),
                    intent.getIntExtra(EXTRA_X, 0), intent.getIntExtra(EXTRA_Y, 0)));
        } else if (ACTION_SWIPE.equals(action)) {
            control.onSwipe(intent.getIntExtra(EXTRA_SWIPE_DIRECTION, 0));
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }
}
