/*
 * Stand-in for the watch SDK's ControlExtension, which no registry serves: one control on the
 * watch of one host app. The ExtensionService hands it the host's events; what it shows and asks
 * for goes back to the host package as broadcasts with the actions and extras below.
 */
package com.sonyericsson.extras.liveware.extension.util.control;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public abstract class ControlExtension {

    /** A screen for the watch: EXTRA_DATA holds it as PNG bytes. */
    public static final String ACTION_DISPLAY = "com.sonyericsson.extras.liveware.extension.util.DISPLAY";

    /** A vibration: EXTRA_ON_MS, EXTRA_OFF_MS, EXTRA_REPEATS. */
    public static final String ACTION_VIBRATE = "com.sonyericsson.extras.liveware.extension.util.VIBRATE";

    /** A screen state: EXTRA_SCREEN_STATE. */
    public static final String ACTION_SCREEN_STATE = "com.sonyericsson.extras.liveware.extension.util.SCREEN_STATE";

    public static final String EXTRA_DATA = "data";

    public static final String EXTRA_ON_MS = "on_ms";

    public static final String EXTRA_OFF_MS = "off_ms";

    public static final String EXTRA_REPEATS = "repeats";

    public static final String EXTRA_SCREEN_STATE = "screen_state";

    protected final Context mContext;

    private final String mHostAppPackageName;

    public ControlExtension(final Context context, final String hostAppPackageName) {
        mContext = context;
        mHostAppPackageName = hostAppPackageName;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onTouch(final ControlTouchEvent event) {
    }

    public void onSwipe(final int direction) {
    }

    protected void showBitmap(final Bitmap bitmap) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        sendToHost(new Intent(ACTION_DISPLAY).putExtra(EXTRA_DATA, png.toByteArray()));
    }

    protected void startVibrator(final int onDuration, final int offDuration, final int repeats) {
        sendToHost(new Intent(ACTION_VIBRATE).putExtra(EXTRA_ON_MS, onDuration)
                .putExtra(EXTRA_OFF_MS, offDuration).putExtra(EXTRA_REPEATS, repeats));
    }

    protected void setScreenState(final int state) {
        sendToHost(new Intent(ACTION_SCREEN_STATE).putExtra(EXTRA_SCREEN_STATE, state));
    }

    private void sendToHost(final Intent intent) {
        intent.setPackage(mHostAppPackageName);
        mContext.sendBroadcast(intent);
    }
}
