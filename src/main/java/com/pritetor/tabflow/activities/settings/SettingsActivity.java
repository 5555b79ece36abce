/*
 * Runs the settings screen. A header preference fragment is shown first, and the screens it opens
 * are swapped into R.id.settings on the back stack. The activity title follows the header the user
 * opened, is saved across recreation, and is reset once the back stack is empty again. The header
 * fragment inflates header_preferences itself and fills the MIDI synth list: a built-in synth
 * entry first, then the names of connected MIDI devices that have input ports.
 */
package com.pritetor.tabflow.activities.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.media.midi.MidiDeviceInfo;
import android.media.midi.MidiManager;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceInflater;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import com.pritetor.tabflow.free.R;

import java.util.ArrayList;
import java.util.List;

public class SettingsActivity extends AppCompatActivity
        implements PreferenceFragmentCompat.OnPreferenceStartFragmentCallback {

    /**
     * Builds the fragment named by preference.m, gives it preference.i() and the calling fragment,
     * and places it in R.id.settings through a BackStackRecord. It then sets the title to
     * preference.g, which onSaveInstanceState later keeps. Returning true tells the preference
     * library that the switch has already been handled.
     */
    @Override
    public boolean onPreferenceStartFragment(PreferenceFragmentCompat caller, Preference preference) {
        Bundle args = preference.i();
        Fragment fragment = p().L().a(
                getClassLoader(),
                preference.m);
        fragment.y0(args);
        fragment.F0(caller, 0);
        FragmentManager fragmentManager = p();
        BackStackRecord transaction = new BackStackRecord(fragmentManager);
        transaction.h(R.id.settings, fragment);
        transaction.c(null);
        transaction.d();
        setTitle(preference.g);
        return true;
    }

    public static class HeaderPreferencesFragment extends PreferenceFragmentCompat {

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // If a0 is still null, the method fails fast with a RuntimeException and inflates
            // nothing.
            PreferenceManager preferenceManager = this.a0;
            if (preferenceManager == null) {
                throw new RuntimeException("This should be called after super.onCreate.");
            } else {
                Context context = this.n();
                preferenceManager.e = true;
                PreferenceInflater inflater = new PreferenceInflater(context, preferenceManager);
                XmlResourceParser parser = context.getResources().getXml(com.pritetor.tabflow.free.R.xml.header_preferences);
                Preference result;
                try {
                    result = inflater.c(parser, (PreferenceScreen)null);
                } finally {
                    parser.close();
                }

                PreferenceScreen screen = (PreferenceScreen)result;
                Preference rootPreference = screen;
                rootPreference.F(preferenceManager);
                // If preferenceManager.d holds an editor, its pending changes are written with
                // apply once inflation is done.
                SharedPreferences.Editor editor = preferenceManager.d;
                if (editor != null) {
                    editor.apply();
                }

                preferenceManager.e = false;
                // A non-null rootKey narrows the screen to a nested PreferenceScreen. A key that
                // finds any other type of preference throws IllegalArgumentException. A null key
                // keeps the whole inflated screen.
                if (rootKey != null) {
                    rootPreference = screen.Y(rootKey);
                    if (!(rootPreference instanceof PreferenceScreen)) {
                        throw new IllegalArgumentException("Preference object with key " + rootKey + " is not a PreferenceScreen");
                    }

                    screen = (PreferenceScreen)rootPreference;
                }

                // install the inflated screen and schedule binding if it changed
                PreferenceManager currentManager = this.a0;
                PreferenceGroup oldScreen = currentManager.g;
                boolean newScreen = false;
                // The old screen is released and replaced only when the new one is a different
                // object, so repeated calls with the same screen change nothing.
                if (screen != oldScreen) {
                    if (oldScreen != null) {
                        oldScreen.J();
                    }

                    currentManager.g = screen;
                    newScreen = true;
                }

                if (newScreen && screen != null) {
                    this.c0 = true;
                    // The hasMessages check keeps at most one message 1 queued, however many times
                    // a new screen is installed.
                    if (this.d0 && !this.f0.hasMessages(1)) {
                        this.f0.obtainMessage(1).sendToTarget();
                    }
                }

                // The MIDI list's labels are rebuilt every time the preferences are created.
                ListPreference listPreference = (ListPreference) c(B(com.pritetor.tabflow.free.R.string.midi_synth_key));
                List<CharSequence> deviceNames = new ArrayList<>();
                // The built-in synth is always added first, so the list is never empty, even on
                // devices without MIDI.
                deviceNames.add(B(com.pritetor.tabflow.free.R.string.built_in_synth));
                // MidiManager is only requested when the device reports the MIDI feature. Without
                // it, only the built-in entry remains.
                if (n().getPackageManager().hasSystemFeature(PackageManager.FEATURE_MIDI)) {
                    MidiManager midiManager = (MidiManager) k().getSystemService(Context.MIDI_SERVICE);
                    List<MidiDeviceInfo> deviceInfoList = new ArrayList<>();
                    for (MidiDeviceInfo deviceInfo: midiManager.getDevices()) {
                        // Only devices with at least one input port are considered. A device that
                        // lacks a name property is skipped in deviceNames.
                        if (deviceInfo.getInputPortCount() > 0) {
                            deviceInfoList.add(deviceInfo);
                            Log.d("XXX", "Input: " + deviceInfo.toString());
                            CharSequence deviceName = deviceInfo.getProperties().getCharSequence(MidiDeviceInfo.PROPERTY_NAME, null);
                            if (deviceName != null) {
                                deviceNames.add(deviceName);
                            }
                        }
                    }
                }
                // For example, the built-in synth plus two named input devices gives a 3-element
                // array. The same array is passed to b0 and stored in T.
                CharSequence[] arr = new CharSequence[deviceNames.size()];
                deviceNames.toArray(arr);
                listPreference.b0(arr);
                listPreference.T = arr;
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.pritetor.tabflow.free.R.layout.settings_activity);
        // On a fresh start the header fragment is added. After recreation only the title is
        // restored from the bundle, because the fragment manager brings back its own fragments.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = p();
            FragmentTransaction transaction = new BackStackRecord(fragmentManager);
            transaction.h(R.id.settings, new HeaderPreferencesFragment());
            transaction.d();
        } else {
            setTitle(savedInstanceState.getCharSequence("settingsActivityTitle"));
        }
        FragmentManager fragmentManager = p();
        FragmentManager.OnBackStackChangedListener listener =
                new FragmentManager.OnBackStackChangedListener() {
                    @Override
                    public void a() {
                        ArrayList stack = p().d_4;
                        int count = stack != null ? stack.size() : 0;
                        if (count == 0) {
                            setTitle(com.pritetor.tabflow.free.R.string.title_activity_settings);
                        }
                    }
                };
        // register the back stack listener
        if (fragmentManager.j == null) {
            fragmentManager.j = new ArrayList<>();
        }
        fragmentManager.j.add(listener);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home (up) button is handled here and consumed, so super does not see it.
        if (id == android.R.id.home) {
            f.b();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        CharSequence title = getTitle();
        // Saved under the same key that onCreate reads when the activity is recreated.
        outState.putCharSequence("settingsActivityTitle", title);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // If p().X() returns true, up navigation is treated as handled. Otherwise the default
        // behaviour applies.
        if (p().X()) {
            return true;
        }
        return super.onSupportNavigateUp();
    }

}
