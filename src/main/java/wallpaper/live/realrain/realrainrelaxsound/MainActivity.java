/*
 * Runs the rain-sound screen: an eleven-page pager of rain scenes, a looping rain player whose
 * sound RainPageListener swaps on every page change, an optional looping music track, volume
 * sliders, a sleep countdown, a media-style notification and in-app update checks. onCreate wires
 * the views and a banner ad and starts the update check, then attaches RainPageListener and calls
 * its onPageSelected(0) by hand, so page 0 has a player before any toggle is used. The rain and
 * music toggles start or pause their players and show or cancel one notification shared under
 * notificationId. Many fields are package-visible because the listener classes read and write them
 * directly.
 */
package wallpaper.live.realrain.realrainrelaxsound;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Process;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.material.snackbar.Snackbar;

import java.util.concurrent.TimeUnit;

import wallpaper.live.realrain.realrainlivewallpaper.R;

public class MainActivity extends AppCompatActivity {


    private NotificationManager mNotificationManager;
    private AdView adView;
    /**
     * Request code for the update flow, read from the package info in onCreate. If that lookup
     * fails, it keeps its previous value, which is 0 in a fresh process.
     */
    private static int appVersionCode;
    public AppUpdateManager appUpdateManager;
    /**
     * Index of the pager item recorded by RainPageListener.onPageSelected; restartRotation starts
     * the automatic rotation from it.
     */
    public int selectedPage;
    private InstallStateUpdatedListener installStateListener;
    /**
     * Null means no sleep countdown exists. TimerButtonListener starts one through the time picker
     * when this is null, and cancels it and sets it back to null otherwise.
     */
    public CountDownTimer sleepTimer;
    MediaPlayer rainPlayer;
    ViewPager viewPager;
    ToggleButton rainToggle;
    TimePickerDialog timePickerDialog;
    private RainPagerAdapter pagerAdapter;
    TextView timerDisplay;
    /**
     * Delay between automatic page changes, used by every rotation post. 120000 ms is two minutes,
     * until TimePickerOkListener replaces it with the picked minutes × 60000.
     */
    static int pageIntervalMillis = 120000;
    /**
     * The single id passed to every notify and cancel call here, so showing the notification again
     * replaces it instead of adding a second one.
     */
    public int notificationId;
    private boolean timerStopped = false;
    MediaPlayer musicPlayer;
    /**
     * One media session for the activity, created by the first notification and reused by later ones.
     */
    MediaSessionCompat mediaSessionCompat;
    ToggleButton changeTimeToggle;
    ToggleButton tickTockToggle;
    AudioManager audioManager;
    private TextView volumeText;
    SeekBar volumeBar;
    /**
     * Created together with the activity on its thread. PageRotationTask posts itself here, so
     * each rotation step runs on the same thread as the UI.
     */
    Handler handler = new Handler();
    IntentFilter connectivityFilter;
    LinearLayout musicVolumeLayout;
    /**
     * Next page the rotation task will show. It is incremented after each use and reset to 0 once
     * it reaches 11.
     */
    int pageIndex;
    private TextView musicVolumeText;
    private TextView rainVolumeText;
    /**
     * Left and right gain passed to rainPlayer.setVolume. It starts at 100, and the rain slider
     * replaces it with a value from its log curve, which each newly created rain player then
     * reuses.
     */
    float rainVolume = 100f;
    float musicVolume = 100f;
    SeekBar rainVolumeBar;

    /**
     * pagePosition is the last selected page and scrollState is the last scroll state;
     * RainPageListener writes both for its wrap-around check.
     */
    int pagePosition, scrollState;
    SeekBar musicVolumeBar;
    boolean timerCancelled;
    /**
     * Treats the picked time as a duration, not a clock time. Hours and minutes become
     * milliseconds, and a SleepTimer ticking once per second counts them down.
     */
    TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            // For 1:30 this is 1 × 3600000 + 30 × 60000 = 5400000 ms. The largest 24-hour pick,
            // 23:59, gives 86340000, well within int range.
            long millisUntilFinished = (hourOfDay * 60 * 60 * 1000) + (minute * 60 * 1000);
            sleepTimer = new SleepTimer(millisUntilFinished, 1000);
            sleepTimer.start();
        }
    };

    /**
     * Only builds the dialog, starting at 0:00; the caller shows it. The Cancel button and a
     * dismissal both uncheck the tick-tock toggle, so it does not stay on without a timer.
     */
    void showTimePicker(boolean is24hours) {
        timePickerDialog = new TimePickerDialog(this, timeSetListener, 0, 0, is24hours);
        timePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (which == DialogInterface.BUTTON_NEGATIVE) {


                            tickTockToggle.setChecked(false);

                        }
                    }
                });
        // Also reached when TimerButtonListener calls timePickerDialog.cancel(), because
        // Dialog.cancel reports to this listener.
        timePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

                tickTockToggle.setChecked(false);
            }
        });

    }

    /**
     * Passes FLEXIBLE and drops the install listener if the start fails. The immediate variant
     * below passes IMMEDIATE and keeps the listener.
     */
    private void startFlexibleUpdate(AppUpdateInfo appUpdateInfo) {
        try {
            appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.FLEXIBLE,
                    this,
                    // The version code is used as the request code.
                    appVersionCode);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
            unregisterUpdateListener();
        }
    }

    /**
     * Makes the same request as the flexible start but with IMMEDIATE; a failure is only printed,
     * and the install listener is left as it is.
     */
    private void startImmediateUpdate(AppUpdateInfo appUpdateInfo) {
        try {
            appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    this,
                    // The version code is used as the request code.
                    appVersionCode);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for update info asynchronously. When an update is available, it prefers FLEXIBLE,
     * registering the install listener first, and falls back to IMMEDIATE. If neither type is
     * allowed or no update exists, nothing happens.
     */
    private void setupAppUpdate() {
        // Creates instance of the manager.
        appUpdateManager = AppUpdateManagerFactory.create(this);
        // Requests the update info.
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        // Create a listener to track request state updates.


        installStateListener = new InstallStateUpdatedListener() {
            @Override
            public void onStateUpdate(InstallState installState) {

            }
        };

        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                // Request the update.
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    // Before starting an update, register a listener for updates.
                    appUpdateManager.registerListener(installStateListener);
                    // The install listener was registered just above, only on this path, and
                    // startFlexibleUpdate unregisters it if the start fails.
                    startFlexibleUpdate(appUpdateInfo);

                } else if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {

                    startImmediateUpdate(appUpdateInfo);
                }
            }
        });
    }

    /**
     * Runs on every resume. A flexible update that has finished downloading gets the restart
     * prompt, and an immediate update already in progress is resumed. The two checks are
     * independent, so both can fire.
     */
    private void checkForUpdates() {
        // Requests the update info.
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        // Checks that the update is not stalled during 'onResume()'.
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED){
                showUpdateSnackbar();
            }
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                // If an in-app update is already running, resume the update.
                startImmediateUpdate(appUpdateInfo);
            }
        });
    }

    /**
     * Binds the first slider to the device's media-stream volume on a 0-to-maximum scale. onCreate
     * raises the stream to its maximum just before this call, so progress and label normally both
     * start at the top. Any exception, such as from a missing view, is printed so that onCreate
     * can continue.
     */
    private void initVolumeControl() {

        try {
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            volumeBar = findViewById(R.id.seekbar);
            volumeBar.setMax(maxVolume);
            volumeBar.setProgress(currentVolume);
            volumeText = findViewById(R.id.textViewSeekBar);
            volumeText.setText(String.valueOf(maxVolume));
            volumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Flag 0 changes the volume without showing the system volume panel.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                    volumeText.setText(String.valueOf(progress));

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shown once a flexible update has downloaded. RESTART calls completeUpdate, which installs
     * the update and restarts the app. The install listener is not needed after this point, so it
     * is dropped here.
     */
    private void showUpdateSnackbar() {
        Toast.makeText(getApplicationContext(), "You should update the application", Toast.LENGTH_LONG).show();
        Snackbar snackbar = Snackbar.make(findViewById(R.id.action_settings), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appUpdateManager.completeUpdate();
            }
        });
        snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimaryDark));
        snackbar.show();
        unregisterUpdateListener();
    }

    /**
     * Unregister installStateListener listener.
     */
    private void unregisterUpdateListener() {
        // Guards against calls made before setupAppUpdate has set either field, such as from
        // onDestroy.
        if (appUpdateManager != null && installStateListener != null) {
            appUpdateManager.unregisterListener(installStateListener);
        }
    }


    /**
     * Replaces the normal back action with a dialog that cannot be dismissed, so the user must
     * choose. Both answers finish the activity and end the process with System.exit; Yes first
     * opens the store page.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.this);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setMessage("Do you want to rate before Exit?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=wallpaper.live.realrain.realrainlivewallpaper"));
                        startActivity(intent);
                        finish();
                        System.exit(0);
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
                System.exit(0);
            }
        }).show();


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Makes the hardware volume keys adjust the media stream while this screen is in front,
        // the same stream the first slider controls.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Must come before every findViewById below, since they all look up views in this layout.
        setContentView(R.layout.activity_main);


        // Instantiate an AdView view
        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_320_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.adView);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();
        connectivityFilter = new IntentFilter();
        connectivityFilter.addAction(getPackageName() + ConnectivityManager.CONNECTIVITY_ACTION);
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);


        // Raises media volume to its maximum without showing UI, before initVolumeControl reads
        // it.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
        setupAppUpdate();
        initVolumeControl();
        musicVolumeBar = findViewById(R.id.seekBar2);
        rainVolumeBar = findViewById(R.id.seekBar3);
        musicVolumeLayout = findViewById(R.id.linearLayout12);
        musicVolumeLayout.setVisibility(View.GONE);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        musicVolumeText = findViewById(R.id.textViewSeekBar2);
        // Both labels start at 100, the initial value of the volume fields.
        musicVolumeText.setText(String.valueOf((int) rainVolume));
        rainVolumeText = findViewById(R.id.textViewSeekBar3);
        rainVolumeText.setText(String.valueOf((int) rainVolume));

        rainVolumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Maps slider progress onto a log curve so that low positions stay quiet: 0 gives
                // 1 − log100/log100 = 0, 50 gives about 0.15, 90 gives 1 − log10/log100 = 0.5, and
                // 99 gives 1.
                final float gain = (float) (1 - (Math.log(100 - progress) / Math.log(100)));
                // The rain player can be null between RainPageListener releasing one player and
                // creating the next.
                if (rainPlayer != null) {
                    rainPlayer.setVolume(gain, gain);
                }
                // Stored so that onToggleClicked and each page's new rain player apply the same
                // gain.
                rainVolume = gain;
                rainVolumeText.setText(String.valueOf(progress));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        try {

            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            appVersionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        rainToggle = findViewById(R.id.but1);

        tickTockToggle = findViewById(R.id.tiktak);
        changeTimeToggle = findViewById(R.id.changetime);
        timerDisplay = findViewById(R.id.timerdisplay);
        timerDisplay.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);

        // The pager has eleven pages. FragmentPagerAdapter keeps each fragment once it is created
        // and calls getItem only for pages it has not built yet.
        pagerAdapter = new RainPagerAdapter(getSupportFragmentManager());
        viewPager = findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);

        viewPager.setCurrentItem(0, false);
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);




        // The listener is attached after setCurrentItem(0), so the initial positioning does not
        // reach it. The manual onPageSelected(0) call below runs the page-0 setup instead.
        ViewPager.OnPageChangeListener listener = new RainPageListener(this);
        viewPager.setOnPageChangeListener(listener);

        // This call creates the page-0 rain player and installs the timer and page-change toggle
        // listeners. onToggleClicked uses rainPlayer directly, so it relies on this call having
        // run.
        listener.onPageSelected(0);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Frees the ad view and drops the install listener. The manager is set once a notification has
     * been shown; in that case the notification is cancelled and the process is ended, which stops
     * any playback with it.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        unregisterUpdateListener();
        if (mNotificationManager != null) {
            mNotificationManager.cancel(notificationId);
            Process.killProcess(Process.myPid());
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // These are separate ifs, but each item has its own id, so at most one matches, and every
        // item then also goes to super. The settings item exits the whole app after removing the
        // notification.
        if (id == R.id.action_settings) {
            if (mNotificationManager != null) {
                mNotificationManager.cancel(notificationId);
            }
            System.exit(0);
        }
        // Shares the store link as plain text through the system chooser.
        if (id == R.id.menu_item_share) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");

            String shareBody = "https://play.google.com/store/apps/details?id=wallpaper.live.realrain.realrainlivewallpaper";
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Real Rain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Share via"));


        }
        if (id == R.id.allapps) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample%20Developer&hl=en"));
            startActivity(intent);

        }

        if (id == R.id.rate) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=wallpaper.live.realrain.realrainlivewallpaper"));
            startActivity(intent);
        }


        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onResume() {
        super.onResume();
        checkForUpdates();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Handler for the rain toggle. The player it drives is created by
     * RainPageListener.onPageSelected. Starting applies looping and the stored gain, and the
     * notification is posted only once playback has actually begun.
     */
    public void onToggleClicked(View view) {
        if (((ToggleButton) view).isChecked()) {
            rainToggle.setChecked(true);

            rainPlayer.start();
            rainPlayer.setLooping(true);
            rainPlayer.setVolume(rainVolume, rainVolume);
            if (rainPlayer.isPlaying()) {

                showNotification();
            }
        } else {

            // Pausing keeps the player prepared, so checking the toggle again resumes from the
            // same point.
            rainPlayer.pause();


            // The shared notification is removed only when neither player is playing; music that
            // was never started is silent too.
            if (!rainPlayer.isPlaying() && (mNotificationManager != null) && (musicPlayer == null || !musicPlayer.isPlaying())) {
                mNotificationManager.cancel(notificationId);

            }
        }
    }

    /**
     * Each check releases the previous music player and creates a new one. The slider listener is
     * bound here, so the music slider does nothing before the first start.
     */
    public void onToggleClickedMusic(View view) {
        if (((ToggleButton) view).isChecked()) {
            if (musicPlayer != null) {
                musicPlayer.release();
            }
            musicPlayer = MediaPlayer.create(this, R.raw.soul);
            musicPlayer.start();
            musicPlayer.setLooping(true);
            // The stored music gain is reused for every new player, so a restart keeps the last
            // slider setting.
            musicPlayer.setVolume(musicVolume, musicVolume);

            if (musicPlayer.isPlaying()) {
                // The music slider row is visible only while music plays.
                musicVolumeLayout.setVisibility(View.VISIBLE);

                showNotification();
            }
            // The callback reads the musicPlayer field when it fires, so it always adjusts the
            // current player, even after a restart has replaced it.
            musicVolumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    // Same log curve as the rain slider: progress 90 gives 0.5.
                    final float gain = (float) (1 - (Math.log(100 - progress) / Math.log(100)));

                    musicPlayer.setVolume(gain, gain);
                    musicVolume = gain;
                    musicVolumeText.setText(String.valueOf(progress));

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });


        } else {

            musicPlayer.pause();


            // Hides the slider row, and removes the notification only if rain is not playing
            // either.
            if (!musicPlayer.isPlaying()) {
                musicVolumeLayout.setVisibility(View.GONE);
                if ((mNotificationManager != null) && (rainPlayer != null) && (!rainPlayer.isPlaying())) {
                    mNotificationManager.cancel(notificationId);

                }
            }
        }
    }

    /**
     * Stores the tick-tock toggle's new checked state as a boolean in a private preference file
     * named after the package; apply writes it in the background. It also refreshes the toggle
     * field from the layout.
     */
    public void onToggleClickedTikTak(View view) {
        SharedPreferences prefs;
        tickTockToggle = findViewById(R.id.tiktak);

        if (((ToggleButton) view).isChecked()) {
            prefs = getSharedPreferences("wallpaper.live.realrain.realrainrelaxsound", Context.MODE_PRIVATE);
            prefs.edit().putBoolean("NameOfThingToSave", true).apply();
        } else {

            prefs = getSharedPreferences("wallpaper.live.realrain.realrainrelaxsound", Context.MODE_PRIVATE);
            prefs.edit().putBoolean("NameOfThingToSave", false).apply();


        }

    }

    // Create the pending intent to launch the activity

    public void showNotification() {
        // Builds and posts the single notification under notificationId. Tapping it opens
        // MainActivity, and calling this method again replaces the notification.
        Log.i("NextActivity", "start jordan");


        // FLAG_CANCEL_CURRENT cancels any earlier matching pending intent and creates a fresh one
        // each time.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, MainActivity.class),
                PendingIntent.FLAG_CANCEL_CURRENT);

    //build notification
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id));
        if (mediaSessionCompat == null) {
            mediaSessionCompat = new MediaSessionCompat(getApplicationContext(), "session tag");
        }
        MediaSessionCompat.Token token = mediaSessionCompat.getSessionToken();

        mBuilder.setContentIntent(pendingIntent);
        mBuilder.setContentTitle("Relax Rain!");
        mBuilder.setContentText("CLick here to see it!");
        mBuilder.setSmallIcon(R.drawable.thundnotifi);
        // Auto-cancel removes the notification when the user taps it.
        mBuilder.setAutoCancel(true);


        // notificationID allows you to update the notification later on.
        mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        // From API 26 a notification needs a channel. This creates a low-importance channel, so
        // the notification makes no sound, and adds media styling tied to the session token.
        // Creating the channel again on later calls does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            //Device is running Oreo or later
            NotificationChannel androidChannel = new NotificationChannel("default_notification_channel_id", "Relax Rain", NotificationManager.IMPORTANCE_LOW);


            mBuilder.setContentIntent(pendingIntent);
            androidx.media.app.NotificationCompat.MediaStyle mediaStyle = new androidx.media.app.NotificationCompat.MediaStyle();
            mediaStyle.setMediaSession(token);
            mBuilder.setStyle (mediaStyle);
            mBuilder.setSmallIcon(R.drawable.thundnotifiwhite);
            mBuilder.setColor (getColor(R.color.colorPrimary));
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(),
                    R.mipmap.rounded_corners));

            mBuilder.setAutoCancel(true);

            mNotificationManager.createNotificationChannel(androidChannel);
            mBuilder.setChannelId("default_notification_channel_id");


        }


        mNotificationManager.notify(notificationId, mBuilder.build());
    }

    /**
     * Sleep countdown. Each tick shows the remaining time as hh:mm:ss; at zero it removes the
     * notification, finishes the activity and ends the process.
     */
    public class SleepTimer extends CountDownTimer {

        public SleepTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {

            if (mNotificationManager != null) {
                mNotificationManager.cancel(notificationId);
            }
            if (rainPlayer != null && (!rainPlayer.isPlaying())) {

                rainPlayer.stop();
            }
            if (musicPlayer != null && (!musicPlayer.isPlaying())) {

                musicPlayer.stop();
            }
            // Ending the process stops all playback, whatever state the players are in.
            finish();
            Process.killProcess(Process.myPid());


        }

        @TargetApi(Build.VERSION_CODES.GINGERBREAD)
        @Override
        public void onTick(long millisUntilFinished) {
            if (timerStopped) {
                cancel();
            } else {
                // For 5400000 ms this gives hours 1, minutes 90 − 60 = 30 and seconds 5400 − 90 ×
                // 60 = 0, shown as 01:30:00.
                String hms = String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));

                timerDisplay.setText(hms);
            }
        }
    }

    /**
     * Maps pages 0 to 10 to their scene fragments. The order must match the sound chosen for each
     * index in RainPageListener.onPageSelected; any other position falls back to the soft-rain
     * fragment.
     */
    public class RainPagerAdapter extends FragmentPagerAdapter {


        public RainPagerAdapter(FragmentManager fm) {
            super (fm);
        }

        @Override
        public Fragment getItem(int position) {


            switch (position) {
                case 0:
                    return FirstFragment.newInstance("FirstFragment, Instance 1");
                case 1:
                    return HeavyRainFragment.newInstance("SecondFragment, Instance 1");
                case 2:
                    return ThunderFragment.newInstance("ThirdFragment, Instance 1");
                case 3:
                    return RainTentFragment.newInstance("RainTent, Instance 1");
                case 4:
                    return RainOnWindowFragment.newInstance("RainWindow, Instance 1");
                case 5:
                    return NatureRainFragment.newInstance("NatureRain, Instance 1");

                case 6:
                    return RainGardenFragment.newInstance("RainGarden, Instance 1");
                case 7:
                    return StormNightFragment.newInstance("StormNight, Instance 1");
                case 8:
                    return RainCarFragment.newInstance("RainCar, Instance 1");
                case 9:
                    return BirdsRainFragment.newInstance("BirdsRain, Instance 1");
                case 10:
                    return SoftRainFragment.newInstance("SoftRain, Instance 1");

                default:
                    return SoftRainFragment.newInstance("SoftRain, Default");

            }

        }


        @Override
        public int getCount() {
            // PageRotationTask wraps pageIndex at 11, so changing this count means changing that
            // bound too.
            return 11;
        }

    } // end PagerAdapter
}
