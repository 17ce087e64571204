package de.belredor.liveware.extension.quickcalc;

import android.os.Handler;

import com.sonyericsson.extras.liveware.extension.util.ExtensionService;
import com.sonyericsson.extras.liveware.extension.util.control.ControlExtension;

/**
 * The extension service: creates the QuickCalc control for each host app.
 */
public class QuickCalcExtensionService extends ExtensionService {

    @Override
    public ControlExtension createControlExtension(String hostAppPackageName) {
        return new QuickCalcControlSmartWatch(hostAppPackageName, this, new Handler());
    }

}
