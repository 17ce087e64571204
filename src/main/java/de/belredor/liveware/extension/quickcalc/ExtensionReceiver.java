/*
 * Relays each broadcast it receives to QuickCalcExtensionService by starting that service with the
 * same intent, changed only in its target class.
 */
package de.belredor.liveware.extension.quickcalc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * 
 * Extension broadcast receiver that forwards intents to the extension service.
 *
 */
public class ExtensionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        Log.d("SampleControlExtension", "onReceive: " + intent.getAction());
        // Setting the class makes the intent explicit, so startService hands it to the extension
        // service whatever its action is.
        intent.setClass(context, QuickCalcExtensionService.class);
        context.startService(intent);
    }

}
