/*
 * Runs a playback screen whose audio, rendering and timing live in native code reached through the
 * n* methods, while Java wires views to those calls. onCreate opens the chosen external MIDI synth
 * if one matches, inflates the layout, binds each control to a listener, builds one mixer row per
 * track from MixerModel, calls nInit and, when not unlocked, schedules ads. Between onStart and
 * onStop a Choreographer loop in doFrame polls a packed native state word, updates progress and
 * the play/pause UI on each change, and forwards pending MIDI bytes to the open port. Speed
 * changes depend on isUnlocked, which combines billing premium status with tempUnlocked.
 */
package com.pritetor.tabflow.activities.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.media.midi.MidiDevice;
import android.media.midi.MidiDeviceInfo;
import android.media.midi.MidiInputPort;
import android.media.midi.MidiManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Choreographer;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;

import com.pritetor.tabflow.TabFlow;
import com.pritetor.tabflow.database.TabDatabase;
import com.pritetor.tabflow.free.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.billing.BillingManager;
import app.billing.PlaybackStore;
import app.game.ui.AdBannerRunnable;
import app.game.ui.AudioAnalyzerToggleListener;
import app.game.ui.AutoRepeatListener;
import app.game.ui.EnabledObserver;
import app.game.ui.PrimaryToggleListener;
import app.game.ui.SavePlayStatsRunnable;
import app.game.ui.HideViewAnimatorListener;
import app.game.ui.FingerOverlayToggleListener;
import app.game.ui.GameCallback;
import app.game.ui.MixerModel;
import app.game.ui.ControlClickListener;
import app.game.ui.ShowPanelClickListener;
import app.game.ui.InterstitialAdListener;
import app.game.ui.ToggleMetronomeListener;
import app.game.ui.MidiOpenListener;
import app.game.ui.NoOpDialogClickAltListener;
import app.game.ui.NoOpDialogClickListener;
import app.game.ui.PlayPauseClickListener;
import app.game.ui.ResetLineListener;
import app.game.ui.RewindClickListener;
import app.game.ui.SliderEndObserver;
import app.game.ui.StartObserver;
import app.game.ui.ChannelToggleListener;
import app.game.ui.SilentToggleListener;
import app.game.ui.SecondaryToggleListener;
import app.game.ui.TrackRemoveListener;
import app.game.ui.TrackPanel;
import app.game.ui.TrackSelectObserver;
import app.game.ui.TrackVolumeObserver;
import app.game.ui.SpeedResetObserver;
import app.game.ui.GetUpgradeClickListener;
import app.game.ui.UpgradeDialogClickListener;
import app.game.ui.TrackToggleListener;
import app.game.ui.VolumeSeekListener;
import app.game.ui.RestartDialogListener;

public class GameActivity extends AppCompatActivity  implements SurfaceHolder.Callback, GameCallback, Choreographer.FrameCallback, PlaybackStore {

    public static final int zeroIndex;

    public ImageButton settingButton;
    public ImageButton rewindButton;
    public ViewGroup topButtons;
    public ViewGroup settingGroup;
    public View trackList;
    public Switch metronomeSwitch;
    public Switch autoRepeatSwitch;
    public LeadInBar leadInBar;
    public TextView fingerHelpText;
    public SpeedBar speedBar;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public TextView adReminder;
    /**
     * Milliseconds, from the in_game_inter_ad_interval resource in seconds times 1000; set only in
     * the locked branch of onCreate.
     */
    public long adIntervalMillis;
    /**
     * Created only when the screen starts locked, so it can stay null; onDestroy checks before
     * clearing it.
     */
    public Handler handler;
    public Runnable adRunnable;
    public ImageButton micButton;
    public TrackPanel trackSelector;
    public long tabLocalId;
    public long startTimeMillis;
    public MixerModel viewModel;
    public ImageButton playButton;
    public GameProgress gameProgress;
    public FingerView fingerView;
    public ImageButton cycleButton;
    public ViewGroup cycleButtonGroup;
    public ImageButton leftFlagButton;
    public ImageButton rightFlagButton;
    public boolean micAccess = false;
    /**
     * Requested with request code 200 in onCreate; onRequestPermissionsResult looks only at
     * grantResults[0], matching this single entry.
     */
    public final String[] permissions = {"android.permission.RECORD_AUDIO"};
    /**
     * Gates re-posting in doFrame: true from onStart, false from onStop, so the frame loop ends
     * one frame after onStop.
     */
    public boolean frameCallbackActive = false;
    /**
     * Starts with a non-null FALSE so isUnlocked can call booleanValue without a null check.
     */
    public final MutableLiveData<Boolean> tempUnlocked = new MutableLiveData<>(Boolean.FALSE);
    public CountDownTimer countDownTimer = null;
    /**
     * Has no initial value; it is first set once the microphone permission result arrives.
     */
    public final MutableLiveData<Boolean> analyzerEnabled = new MutableLiveData<>();
    /**
     * doFrame and onDestroy take a non-null midiDevice to mean midiInputPort is usable too.
     */
    public MidiDevice midiDevice = null;
    public MidiInputPort midiInputPort = null;
    /**
     * Passed to nGetGameState each frame; doFrame sends its first midiLength bytes to the MIDI
     * port.
     */
    public byte[] audioBuffer = null;
    /**
     * Play state seen on the previous frame; doFrame compares against it to detect start and stop,
     * and pause paths call nPause only when it is true.
     */
    public boolean playing = false;

    static {
        zeroIndex = 0;
    }

    /**
     * Exactly one flag button ends up activated; the overlay draws the chosen line in the matching
     * bracket color and the help text slides down from the top.
     */
    public void setMarkingEnd(boolean markEnd) {
        rightFlagButton.setActivated(markEnd);
        leftFlagButton.setActivated(!markEnd);
        if (markEnd) {
            fingerView.setMode(FingerView.DrawMode.DRAW_END_LINE);
            fingerView.setColor(getColor(R.color.end_bracket));
            fingerHelpText.setText(R.string.mark_ending_help_msg);
        } else {
            fingerView.setMode(FingerView.DrawMode.DRAW_START_LINE);
            fingerView.setColor(getColor(R.color.start_bracket));
            fingerHelpText.setText(R.string.mark_beginning_help_msg);
        }
        slideIn(fingerHelpText, true);
        fingerView.setActivated(true);
    }

    /**
     * Returns at once, before loading completes; the callbacks are empty, so readiness is checked
     * later through isLoaded(), as the speed-bar dialog does.
     */
    public final RewardedAd loadRewardedAd(int adUnitIdRes) {
        RewardedAd ad = new RewardedAd(this, getString(adUnitIdRes));
        ad.loadAd(new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdFailedToLoad(LoadAdError error) {}

            @Override
            public void onRewardedAdLoaded() {}
        });
        return ad;
    }

    public final void clearMarking() {
        rightFlagButton.setActivated(false);
        leftFlagButton.setActivated(false);
        fingerView.setActivated(false);
        // Hidden immediately, with no slide-out animation.
        fingerHelpText.setVisibility(View.INVISIBLE);
    }

    /**
     * A null premium status counts as locked. Example: premium null and tempUnlocked TRUE gives
     * true; both false gives false.
     */
    public boolean isUnlocked() {
        BillingManager billing = (BillingManager) TabFlow.billing;
        return (billing.premiumStatus.getValue() == null ? false : billing.premiumStatus.getValue().booleanValue())
                || tempUnlocked.getValue().booleanValue();
    }

    public final void loadInterstitialAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public final void onSpeedChanged(SpeedBar bar, boolean fromUser) {
        // Only user drags are blocked while locked; programmatic changes such as the reset to
        // speed_bar_normal still reach nSetSpeed, so native speed follows the reset.
        if (!isUnlocked() && fromUser) {
            return;
        }
        nSetSpeed(bar.getSpeedRatio());
    }

    public final void slideIn(View view, boolean fromTop) {
        // Before layout getHeight() is 0, so the view appears with no visible slide.
        view.setVisibility(View.VISIBLE);
        int height = view.getHeight();
        view.setTranslationY(fromTop ? (float) -height : height);
        // Clearing the listener matters because a view's animator keeps its last listener; without
        // this a prior slideOut listener would hide the view when this animation ends.
        view.animate().translationY(0.0F).setDuration(300L).setListener(null).start();
    }

    public final void slideOut(View view, boolean toTop) {
        int height = view.getHeight();
        view.animate().translationY(toTop ? (float) -height : height).setDuration(300L)
                .setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // Hidden only after the slide finishes, so the view stays visible while moving
                // out.
                view.setVisibility(View.INVISIBLE);
            }
        }).start();
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        // Re-posting first keeps the callback running every frame while active; once onStop clears
        // the flag, this frame is the last.
        if (frameCallbackActive) {
            Choreographer.getInstance().postFrameCallback(this);
        }
        // Low 16 bits: progress, bit 16: playing, bits 20 and up: number of MIDI bytes written to the buffer
        long gameState = nGetGameState(audioBuffer);
        // Example: gameState = (3 << 20) | 0x10000 | 0x1234 gives progress 4660, playing true and
        // midiLength 3.
        int progress = (int) (0xffffL & gameState);
        // Comparing against 65536, the mask's own value, makes only bit 16 decide the result.
        boolean nowPlaying = (gameState & 0x10000L) == 65536L;
        // Runs only on the paused-to-playing edge: closes the loop-marking panel and the settings
        // group, fades the top buttons out and shows the pause icon.
        if (nowPlaying && !playing) {
            if (cycleButton.isActivated()) {
                fingerView.setVisibility(View.INVISIBLE);
                slideOut(cycleButtonGroup, false);
                cycleButton.setActivated(false);
                clearMarking();
            }
            if (settingButton.isActivated()) {
                slideOut(settingGroup, true);
                settingButton.setActivated(false);
            }
            if (topButtons.getVisibility() == View.VISIBLE) {
                topButtons.animate().alpha(0.0F).setDuration(300L).setListener(new HideViewAnimatorListener(this)).start();
            }
            playButton.setImageResource(android.R.drawable.ic_media_pause);
        } else if (!nowPlaying && playing) {
            if (topButtons.getVisibility() != View.VISIBLE) {
                topButtons.setAlpha(0.0F);
                topButtons.setVisibility(View.VISIBLE);
                topButtons.animate().alpha(1.0F).setDuration(400L).setListener(null).start();
            }
            playButton.setImageResource(android.R.drawable.ic_media_play);
        }
        if (gameProgress.getProgress() != progress) {
            // This programmatic set passes fromUser false, so the progress bar listener does not
            // send the value back through nSetProgress.
            gameProgress.setProgress(progress);
        }
        // Stored after the edge checks so the next frame compares against this frame's state.
        playing = nowPlaying;
        if (midiDevice != null) {
            // Shifting by 20 drops the progress and playing bits, leaving the byte count.
            int midiLength = (int) (gameState >> 20);
            if (midiLength > 0) {
                try {
                    midiInputPort.send(audioBuffer, 0, midiLength);
                } catch (Exception e) {
                    Log.d("XXX", e.getMessage());
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        f.b();
        // Measured from the start time recorded in onCreate. The value is stored on the
        // application and passed to SavePlayStatsRunnable, which runs on TabDatabase.executor.
        long playDuration = System.currentTimeMillis() - startTimeMillis;
        ((TabFlow) getApplication()).lastPlayDuration = playDuration;
        TabDatabase.executor.execute(new SavePlayStatsRunnable(this, playDuration));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set true once an open request is made, not when it succeeds, so nInitMidi(false) is
        // skipped whenever a matching device was found.
        boolean midiOpened = false;
        if (getPackageManager().hasSystemFeature("android.software.midi")) {
            String synthName = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                    .getString(getString(R.string.midi_synth_key), getString(R.string.built_in_synth));
            // When the preference names the built-in synth, no external device is searched and
            // native MIDI is set up instead.
            if (synthName.compareTo(getString(R.string.built_in_synth)) != 0) {
                MidiManager midiManager = (MidiManager) getSystemService("midi");
                // Open the first device with an input port whose name matches the chosen synth
                for (MidiDeviceInfo info : midiManager.getDevices()) {
                    if (info.getInputPortCount() <= 0) {
                        continue;
                    }
                    CharSequence name = info.getProperties().getCharSequence("name", null);
                    if (name == null || synthName.compareTo(name.toString()) != 0) {
                        continue;
                    }
                    midiManager.openDevice(info, new MidiOpenListener(this), null);
                    midiOpened = true;
                    break;
                }
            }
        }
        if (!midiOpened) {
            nInitMidi(false);
        }
        // Defaults to 0 when the launching intent carries no id.
        tabLocalId = getIntent().getLongExtra("TAB_LOCAL_ID", 0L);
        startTimeMillis = System.currentTimeMillis();
        playing = false;
        t(200);
        // Request code 200 is matched in onRequestPermissionsResult; the result arrives later, so
        // the audio analyzer starts after onCreate.
        requestPermissions(permissions, 200);
        viewModel = new ViewModelProvider(this).get(MixerModel.class);
        setContentView(R.layout.activity_game);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        TrackSurfaceView surfaceView = (TrackSurfaceView) findViewById(R.id.surface_view);
        // Without the surface view the activity finishes before any other setup, including nInit.
        if (surfaceView == null) {
            finish();
            return;
        }
        // Registers this activity for surfaceChanged and surfaceDestroyed, which hand the surface
        // to native code.
        surfaceView.getHolder().addCallback(this);
        surfaceView.setGameCtrl(this);
        topButtons = (ViewGroup) findViewById(R.id.top_buttons);
        rewindButton = (ImageButton) findViewById(R.id.button_rewind);
        (playButton = (ImageButton) findViewById(R.id.play_button))
                .setOnClickListener(new PlayPauseClickListener(this));
        settingButton = (ImageButton) findViewById(R.id.button_setting);
        settingGroup = (ViewGroup) findViewById(R.id.setting_group);
        settingButton.setOnClickListener(new ChannelToggleListener(this));
        (metronomeSwitch = (Switch) findViewById(R.id.metronome_switch))
                .setOnCheckedChangeListener(new ToggleMetronomeListener(this));
        (autoRepeatSwitch = (Switch) findViewById(R.id.auto_repeat_switch))
                .setOnCheckedChangeListener(new AutoRepeatListener(this));
        (leadInBar = (LeadInBar) findViewById(R.id.lead_in_bar))
                .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                GameActivity activity = GameActivity.this;
                // The bar's integer progress is passed straight through as the lead-in value.
                activity.nSetLeadInTime(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {}

            @Override
            public void onStopTrackingTouch(SeekBar bar) {}
        });
        this.fingerView = (FingerView) findViewById(R.id.finger_view);
        fingerHelpText = (TextView) findViewById(R.id.finger_view_help_msg);
        FingerView fingerView = this.fingerView;
        fingerView.segmentSink = viewModel;
        fingerView.host = this;
        cycleButtonGroup = (ViewGroup) findViewById(R.id.cycle_button_group);
        (cycleButton = (ImageButton) findViewById(R.id.cycle_button))
                .setOnClickListener(new FingerOverlayToggleListener(this));
        ((TextView) findViewById(R.id.reset_button))
                .setOnClickListener(new ResetLineListener(this));
        leftFlagButton = (ImageButton) findViewById(R.id.left_flag_button);
        rightFlagButton = (ImageButton) findViewById(R.id.right_flag_button);
        leftFlagButton.setOnClickListener(new SecondaryToggleListener(this));
        rightFlagButton.setOnClickListener(new PrimaryToggleListener(this));
        (gameProgress = (GameProgress) findViewById(R.id.progress_bar)).setProgress(0);
        gameProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only user drags seek; updates made by doFrame are ignored so native progress is
                // not fed back to itself.
                if (!fromUser) {
                    return;
                }
                GameActivity activity = GameActivity.this;
                // The bar value becomes a 0..1 fraction; for example, with a maximum of 1000,
                // progress 250 gives 0.25.
                float fraction = (float) progress
                        / activity.getResources().getInteger(R.integer.progress_bar_max);
                activity.nSetProgress(fraction);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                GameActivity activity = GameActivity.this;
                // Playback pauses when a drag begins and stays paused after release.
                if (activity.playing) {
                    activity.nPause();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {}
        });
        viewModel.startValue.observe(this, new StartObserver(this));
        viewModel.endValue.observe(this, new SliderEndObserver(this));
        rewindButton.setOnClickListener(new RewindClickListener(this));
        (speedBar = (SpeedBar) findViewById(R.id.speed_bar))
                .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                GameActivity activity = GameActivity.this;
                activity.onSpeedChanged((SpeedBar) bar, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                GameActivity activity = GameActivity.this;
                activity.onSpeedTrackingStarted();
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                GameActivity activity = GameActivity.this;
                // When locked, the bar snaps back to normal speed, which onSpeedChanged passes to
                // nSetSpeed as a non-user change, then playback pauses and an upgrade dialog
                // opens.
                if (!activity.isUnlocked()) {
                    bar.setProgress(activity.getResources().getInteger(R.integer.speed_bar_normal));
                    if (activity.playing) {
                        activity.nPause();
                    }
                    if (!activity.isUnlocked()) {
                        if (activity.playing) {
                            activity.nPause();
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.UpgradeDialogTheme);
                        // A loaded rewarded ad adds a watch-video choice; otherwise a fresh ad
                        // starts loading so it can be offered on a later attempt.
                        if (activity.rewardedAd.isLoaded()) {
                            builder.setMessage(R.string.unlock_with_ad)
                                    .setPositiveButton(R.string.upgrade, new UpgradeDialogClickListener(activity))
                                    .setNeutralButton(R.string.watch_video, new RestartDialogListener(activity))
                                    .setNegativeButton(R.string.cancel, NoOpDialogClickListener.instance);
                        } else {
                            builder.setMessage(R.string.upgrade_message)
                                    .setPositiveButton(R.string.upgrade, new GetUpgradeClickListener(activity))
                                    .setNegativeButton(R.string.later, NoOpDialogClickAltListener.instance);
                            activity.rewardedAd = activity.loadRewardedAd(R.string.ad_mob_temp_unlock_features_ad_unit_id);
                        }
                        builder.create().show();
                    }
                }
            }
        });
        ((ImageButton) findViewById(R.id.silent_button)).setOnClickListener(new SilentToggleListener(this));
        // Tracks are populated before the selection, the observers and the TrackPanel rows that
        // read them.
        viewModel.populateTracks(((TabFlow) getApplication()).appContext);
        TextView instrumentText = (TextView) findViewById(R.id.text_inst);
        TextView playerText = (TextView) findViewById(R.id.text_player);
        viewModel.selectedPosition.observe(this, new TrackSelectObserver(this, instrumentText, playerText));
        // Starts on track 0; onRestoreInstanceState may later switch to the saved index.
        viewModel.selectPosition(0);
        View instrumentSpinner = findViewById(R.id.instrument_spinner);
        View trackListView = trackList = findViewById(R.id.track_list);
        TrackPanel panel = new TrackPanel(viewModel, this, trackListView);
        trackSelector = panel;
        LayoutInflater layoutInflater = getLayoutInflater();
        LinearLayout list = (LinearLayout) panel.view.findViewById(R.id.track_selector_list);
        panel.view.setOnClickListener(new ControlClickListener(panel));
        for (MixerModel.MixerTrack track : panel.tracks) {
            View row = layoutInflater.inflate(R.layout.track_selector, list, false);
            ((TextView) row.findViewById(R.id.index))
                    .setText(String.format("%02d", Integer.valueOf(track.index + 1)));
            ((TextView) row.findViewById(R.id.text_player)).setText(track.track.name);
            ((TextView) row.findViewById(R.id.text_inst)).setText(track.getInstrumentName());
            SeekBar volumeBar = (SeekBar) row.findViewById(R.id.volume_bar);
            ImageButton volumeButton = (ImageButton) row.findViewById(R.id.volume_button);
            // The selected track's row starts with its button activated and its volume bar at 0;
            // every other row is reset through the panel.
            if (track.selected) {
                track.selected = true;
                volumeButton.setActivated(true);
                volumeBar.setProgress(0);
            } else {
                panel.resetTrack(volumeButton, volumeBar, track);
            }
            volumeButton.setOnClickListener(new TrackToggleListener(panel, volumeButton, volumeBar, track));
            volumeBar.setOnSeekBarChangeListener(new VolumeSeekListener(panel, track, volumeButton, volumeBar));
            row.findViewById(R.id.text_group).setOnClickListener(new TrackRemoveListener(panel, track));
            list.addView(row);
        }
        instrumentSpinner.setOnClickListener(new ShowPanelClickListener(this));
        viewModel.trackList.observe(this, new TrackVolumeObserver(this));
        (micButton = (ImageButton) findViewById(R.id.mic_button)).setActivated(true);
        analyzerEnabled.observe(this, new EnabledObserver(this));
        micButton.setOnClickListener(new AudioAnalyzerToggleListener(this));
        // Unchecking an already unchecked switch fires no listener, so these lines only fix the UI
        // state and send nothing to native code.
        metronomeSwitch.setChecked(false);
        autoRepeatSwitch.setChecked(false);
        // Called after every view and listener is wired, and before the ad setup.
        nInit();
        // Ads are set up only if the screen is locked at creation.
        if (!isUnlocked()) {
            handler = new Handler(Looper.getMainLooper());
            adReminder = (TextView) findViewById(R.id.ad_reminder);
            adIntervalMillis = getResources().getInteger(R.integer.in_game_inter_ad_interval) * 1000;
            adRunnable = new AdBannerRunnable(this);
            // The first ad runs after in_game_first_ad_delay seconds; AdBannerRunnable receives
            // this activity for the later runs.
            handler.postDelayed(adRunnable,
                    getResources().getInteger(R.integer.in_game_first_ad_delay) * 1000);
            View loadingView = findViewById(R.id.loading_view);
            (interstitialAd = new InterstitialAd(this))
                    .setAdUnitId(getResources().getString(R.string.ad_mob_in_game_interstitial_unit_id));
            interstitialAd.setImmersiveMode(true);
            interstitialAd.setAdListener(new InterstitialAdListener(this, loadingView));
            loadInterstitialAd();
            rewardedAd = loadRewardedAd(R.string.ad_mob_temp_unlock_features_ad_unit_id);
            // Registered only in the locked branch, since only then can a temporary unlock change
            // the speed limits.
            tempUnlocked.observe(this, new SpeedResetObserver(this));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The native side is torn down before the pending handler runnables are cleared.
        nDestroy();
        // Pending ad and unlock-expiry runnables would otherwise run on the destroyed activity.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // The port and the device are closed together; failures are only logged.
        if (midiDevice != null) {
            try {
                midiInputPort.close();
                midiDevice.close();
            } catch (Exception e) {
                Log.e("XXX", e.getMessage());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only if the last frame saw playback, so no pause is sent while already paused.
        if (playing) {
            nPause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] requestedPermissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, requestedPermissions, grantResults);
        // Matches the code used by requestPermissions in onCreate.
        if (requestCode == 200) {
            boolean granted = false;
            // An empty result array, as from a cancelled request, counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                granted = true;
            }
            micAccess = granted;
            // On denial analyzerEnabled stays unset and the analyzer is never started.
            if (granted) {
                // A failed analyzer init is published as disabled; only a successful one is
                // started.
                if (!nInitAudioAnalyzer()) {
                    analyzerEnabled.setValue(Boolean.FALSE);
                } else {
                    nStartAudioAnalyzer();
                    analyzerEnabled.setValue(Boolean.TRUE);
                }
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        // Restores the track selection saved in onSaveInstanceState.
        viewModel.selectPosition(bundle.getInt("TRACK_INDEX"));
        MixerModel model = viewModel;
        int progress = gameProgress.getProgress();
        model.progress.setValue(progress);
        // The views restore their own positions; their values are pushed back into the model and
        // the native speed here.
        nSetSpeed(speedBar.getSpeedRatio());
    }

    @Override
    public void onResume() {
        super.onResume();
        nOnResume();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // selectedPosition always holds a value by now because onCreate selects position 0.
        bundle.putInt("TRACK_INDEX", viewModel.selectedPosition.getValue().intValue());
    }

    @Override
    public void onStart() {
        super.onStart();
        nOnStart();
        // The flag is set before posting so the first doFrame re-posts itself.
        frameCallbackActive = true;
        Choreographer.getInstance().postFrameCallback(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the flag is cleared; the pending frame callback runs once more and does not
        // re-post.
        frameCallbackActive = false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Width and height go as floats together with the reference screen height dimension in
        // pixels.
        nSetSurface(holder.getSurface(), width, height,
                getResources().getDimension(R.dimen.game_reference_screen_height));
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        nClearSurface();
    }

    /**
     * Called when a speed drag begins; empty, so starting a drag has no effect.
     */
    public final void onSpeedTrackingStarted() {}

    /**
     * Turns native auto-repeat on after a loop line is accepted, even when the switch was already
     * checked and so fired no listener.
     */
    public final void applyManualLoop() {
        nSetAutoRepeat(true);
    }

    @Override
    public List<MixerModel.MixerTrack> loadTracks() {
        // Implements PlaybackStore by reading and writing the MixerModel track list LiveData;
        // saveTracks uses setValue, which must run on the main thread.
        return viewModel.trackList.getValue();
    }

    @Override
    public void saveTracks(List<MixerModel.MixerTrack> tracks) {
        viewModel.trackList.setValue(tracks);
    }

    public final native void nClearSurface();

    public final native void nDestroy();

    /**
     * Fills the given buffer with pending MIDI bytes and returns the packed state word that
     * doFrame decodes.
     */
    public final native long nGetGameState(byte[] p0);

    public final native void nInit();

    public final native boolean nInitAudioAnalyzer();

    public final native void nInitMidi(boolean p0);

    public final native void nOnResume();

    public final native void nOnStart();

    public final native void nPause();

    public final native void nPlay();

    public final native void nResetSegLine();

    public final native void nRewind();

    public final native void nSelectTrack(int p0);

    public final native void nSetAutoRepeat(boolean p0);

    public final native void nSetLeadInTime(float p0);

    public final native void nSetProgress(float p0);

    public final native void nSetSilent(boolean p0);

    public final native void nSetSolo(int p0, boolean p1);

    public final native void nSetSpeed(float p0);

    public final native void nSetSurface(Surface p0, float p1, float p2, float p3);

    public final native void nSetVolume(int p0, int p1);

    public final native void nStartAudioAnalyzer();

    public final native void nStopAudioAnalyzer();

    public final native void nToggleMetronome(boolean p0);

    @Override
    public void surfaceCreated(SurfaceHolder holder) {}
}
