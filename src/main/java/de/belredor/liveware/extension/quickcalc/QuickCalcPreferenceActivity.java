package de.belredor.liveware.extension.quickcalc;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The settings screen that the host app opens: the input layout of the watch keypad.
 */
public class QuickCalcPreferenceActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preference);
    }

}
