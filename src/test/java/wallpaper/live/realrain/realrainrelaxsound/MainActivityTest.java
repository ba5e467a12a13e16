/*
 * Each test gets a fresh MainActivity: before it is built, every sound is given media info and a
 * SecurityManager turns System.exit into an ExitTrapped the test can catch. The helpers click
 * views, read texts, page titles, player data sources and the posted notification, and run the
 * main looper after each step. Tests then drive the screen and check the result through
 * Robolectric's shadows, using idleFor where timers must fire. The exit trap is removed after each
 * test.
 */
package wallpaper.live.realrain.realrainrelaxsound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import java.security.Permission;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import wallpaper.live.realrain.realrainlivewallpaper.R;

/** One test for each thing the app does, then the rules those rest on. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The store link that the share text, the rate item and the back dialog's rate button are all
     * expected to use.
     */
    private static final String STORE_PAGE =
            "https://play.google.com/store/apps/details?id=wallpaper.live.realrain.realrainlivewallpaper";

    /** Thrown instead of ending the JVM when the app calls System.exit. */
    static class ExitTrapped extends SecurityException {
    }

    /**
     * Kept so tests can drive later lifecycle steps, such as pause, resume, stop and destroy, on
     * the same activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        // The host's part: media info for every sound, a day long so no loop ends while time is advanced.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(86400000, 0));
        // checkExit throws, so a System.exit in the app ends in ExitTrapped instead of ending the
        // JVM; checkPermission is empty so every other check passes.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new ExitTrapped();
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        // setup() runs create, start, postCreate, resume and visible in order, so the screen is
        // fully up before each test.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Runs what setup posted to the main looper before any test reads views.
        idle();
    }

    @After
    public void stop() {
        // Removes the exit trap so later tests and the JVM can exit normally.
        System.setSecurityManager(null);
    }

    /**
     * Runs the main-looper tasks that are due now without moving the clock; timer work needs
     * idleFor instead.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * performClick runs the listener at once; idle then lets anything it posted run.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The fragment must exist and have a view, so callers go to the page first; otherwise
     * findFragmentByTag gives null and this throws.
     */
    private String title(int page) {
        return ((TextView) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.container + ":" + page)
                .getView().findViewById(R.id.textView1)).getText().toString();
    }

    private DataSource sound(MediaPlayer player) {
        return shadowOf(player).getDataSource();
    }

    private DataSource raw(int id) {
        return DataSource.toDataSource("android.resource://" + activity.getPackageName() + "/" + id);
    }

    /**
     * Id 0 is where the app's notification is expected; null means none is posted, which tests use
     * to check it was cancelled.
     */
    private Notification notification() {
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(0);
    }

    /**
     * false jumps straight to the page without a scroll animation.
     */
    private void goToPage(int page) {
        activity.viewPager.setCurrentItem(page, false);
        idle();
    }

    private HorizontalNumberPicker openMinutesDialog() {
        click(R.id.changetime);
        // The picker is reached as the parent of its number TextView, so np_channel_nr must stay a
        // direct child of HorizontalNumberPicker or this cast fails.
        return (HorizontalNumberPicker) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.np_channel_nr).getParent();
    }

    @Test
    public void startShowsTheScreen() {
        assertNotNull(activity.getSupportActionBar());
        assertEquals(4, ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().size());
        // adView holds exactly the one banner view the activity adds.
        assertEquals(1, ((android.view.ViewGroup) activity.findViewById(R.id.adView)).getChildCount());
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals("Thunder Rain", title(0));
        assertEquals(raw(R.raw.thunder_new), sound(activity.rainPlayer));
        // linearLayout12 is the music volume row, hidden while music is off.
        assertEquals(View.GONE, activity.findViewById(R.id.linearLayout12).getVisibility());
        assertEquals("Rain off", text(R.id.but1));
        assertEquals("100", text(R.id.textViewSeekBar3));
        // The timer text stays empty until a sleep time is picked.
        assertEquals("", text(R.id.timerdisplay));
    }

    @Test
    public void rainToggleLoopsTheSoundAndPostsTheNotification() {
        click(R.id.but1);
        assertTrue(activity.rainPlayer.isPlaying());
        assertTrue(activity.rainPlayer.isLooping());
        assertEquals(100f, shadowOf(activity.rainPlayer).getLeftVolume(), 0f);
        Notification notification = notification();
        assertEquals("default_notification_channel_id", notification.getChannelId());
        assertEquals("Relax Rain!", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(Notification.MediaStyle.class.getName(), notification.extras.getString(Notification.EXTRA_TEMPLATE));
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        click(R.id.but1);
        assertFalse(activity.rainPlayer.isPlaying());
        // Stopping the only playing sound cancels the notification, so id 0 holds nothing.
        assertEquals(null, notification());
    }

    @Test
    public void eachPageHasItsOwnTitleAndSound() {
        // Rain is turned on first so every page change has to start the new page's sound.
        click(R.id.but1);
        Set<String> titles = new HashSet<>();
        Set<DataSource> sounds = new HashSet<>();
        for (int page = 0; page < 11; page++) {
            MediaPlayer before = activity.rainPlayer;
            goToPage(page);
            titles.add(title(page));
            sounds.add(sound(activity.rainPlayer));
            assertTrue(activity.rainPlayer.isPlaying());
            // On page 0 the pager is already there, so no switch is expected; from page 1 on, the
            // previous player must be in END, the state release() leaves it in.
            if (page > 0) {
                assertEquals(ShadowMediaPlayer.State.END, shadowOf(before).getState());
            }
        }
        // Two sets of 11 prove that no title and no sound repeats across the pages.
        assertEquals(11, titles.size());
        assertEquals(11, sounds.size());
        assertEquals(raw(R.raw.softrain), sound(activity.rainPlayer));
    }

    @Test
    public void overscrollAtEitherEndWrapsButASettledScrollDoesNot() {
        // A fresh listener on the live activity lets the test feed scroll states directly without
        // real drags.
        RainPageListener listener = new RainPageListener(activity);
        // A drag that ends in IDLE with no SETTLING means the page did not move; from page 0 that
        // wraps to the last page, 10.
        listener.onPageScrollStateChanged(ViewPager.SCROLL_STATE_DRAGGING);
        listener.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
        idle();
        assertEquals(10, activity.viewPager.getCurrentItem());

        // The same drag then idle on page 10 wraps forward to 0.
        listener.onPageScrollStateChanged(ViewPager.SCROLL_STATE_DRAGGING);
        listener.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
        idle();
        assertEquals(0, activity.viewPager.getCurrentItem());

        // SETTLING before IDLE marks a real page move, so no wrap follows and the page stays 0.
        listener.onPageScrollStateChanged(ViewPager.SCROLL_STATE_SETTLING);
        listener.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
        idle();
        assertEquals(0, activity.viewPager.getCurrentItem());
    }

    @Test
    public void musicToggleLoopsSoulAndShowsItsVolumeRow() {
        click(R.id.music);
        assertTrue(activity.musicPlayer.isPlaying());
        assertTrue(activity.musicPlayer.isLooping());
        assertEquals(raw(R.raw.soul), sound(activity.musicPlayer));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayout12).getVisibility());
        // Music alone is enough to post the notification.
        assertNotNull(notification());

        click(R.id.music);
        assertFalse(activity.musicPlayer.isPlaying());
        assertEquals(View.GONE, activity.findViewById(R.id.linearLayout12).getVisibility());
        assertEquals(null, notification());
    }

    @Test
    public void notificationStaysWhileEitherPlayerPlays() {
        // Trace: rain on, music on, rain off leaves music playing, so it stays; rain on, music off
        // leaves rain playing, so it stays; rain off leaves nothing playing, so it is cancelled.
        click(R.id.but1);
        click(R.id.music);
        click(R.id.but1);
        assertNotNull(notification());
        click(R.id.but1);
        click(R.id.music);
        assertNotNull(notification());
        click(R.id.but1);
        assertEquals(null, notification());
    }

    @Test
    public void volumeSlidersSetTheGainOnTheLogCurve() {
        ((SeekBar) activity.findViewById(R.id.seekBar3)).setProgress(90);
        assertEquals(0.5f, shadowOf(activity.rainPlayer).getLeftVolume(), 1e-6f);
        assertEquals("90", text(R.id.textViewSeekBar3));

        click(R.id.music);
        ((SeekBar) activity.findViewById(R.id.seekBar2)).setProgress(0);
        assertEquals(0f, shadowOf(activity.musicPlayer).getLeftVolume(), 1e-6f);
        assertEquals("0", text(R.id.textViewSeekBar2));
    }

    @Test
    public void deviceVolumeSliderSetsTheMusicStream() {
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // At launch the label shows STREAM_MUSIC's maximum.
        assertEquals(String.valueOf(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)), text(R.id.textViewSeekBar));
        ((SeekBar) activity.findViewById(R.id.seekbar)).setProgress(4);
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals("4", text(R.id.textViewSeekBar));
    }

    @Test
    public void sleepTimerCountsDownAndEndsTheApp() {
        click(R.id.but1);
        // The picker opens at 0 hours in 24-hour view, and the flag under "NameOfThingToSave" is
        // already true before any time is chosen.
        click(R.id.tiktak);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        assertEquals(0, shadowOf(picker).getHourOfDay());
        assertTrue(shadowOf(picker).getIs24HourView());
        assertTrue(activity.getSharedPreferences("wallpaper.live.realrain.realrainrelaxsound", Context.MODE_PRIVATE)
                .getBoolean("NameOfThingToSave", false));

        // 1 h 2 min shows as 01:02:00; 5 s of looper clock later it reads 01:01:55, so the
        // countdown follows that clock.
        picker.updateTime(1, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("01:02:00", text(R.id.timerdisplay));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("01:01:55", text(R.id.timerdisplay));

        // 62 more minutes go past the end of the 01:02:00 timer, after which the notification is
        // gone, the activity is finishing and the process is killed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(62));
        assertEquals(null, notification());
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void sleepTimerCancelBackAndSecondPressLeaveNoTimer() {
        // The negative button leaves the toggle unchecked.
        click(R.id.tiktak);
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.tickTockToggle.isChecked());

        click(R.id.tiktak);
        // cancel() is what back does to a dialog, and it also leaves the toggle unchecked.
        ShadowDialog.getLatestDialog().cancel();
        idle();
        assertFalse(activity.tickTockToggle.isChecked());

        click(R.id.tiktak);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(0, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // A second press on a running timer stops it: sleepTimer null, empty display, toggle off
        // and the saved flag false.
        click(R.id.tiktak);
        assertEquals(null, activity.sleepTimer);
        assertEquals("", text(R.id.timerdisplay));
        assertFalse(activity.tickTockToggle.isChecked());
        assertFalse(activity.getSharedPreferences("wallpaper.live.realrain.realrainrelaxsound", Context.MODE_PRIVATE)
                .getBoolean("NameOfThingToSave", true));
        // Two minutes is past the 1-minute timer that was set, so a timer still running would have
        // finished the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pageChangeTurnsPagesEveryPickedMinutesUntilUnchecked() {
        // Starting at page 9 lets two 3-minute turns show both a step, 9 to 10, and the wrap from
        // the last page to 0.
        goToPage(9);
        HorizontalNumberPicker picker = openMinutesDialog();
        // Three "+" clicks from 0 pick 3 minutes.
        for (int i = 0; i < 3; i++) {
            picker.findViewById(R.id.btn_more).performClick();
        }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.changeTimeToggle.isChecked());
        // Choosing the minutes does not turn the page at once.
        assertEquals(9, activity.viewPager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertEquals(10, activity.viewPager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertEquals(0, activity.viewPager.getCurrentItem());

        // A second press stops the rotation: 3 more minutes leave the pager on 0.
        click(R.id.changetime);
        assertFalse(activity.changeTimeToggle.isChecked());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertEquals(0, activity.viewPager.getCurrentItem());
    }

    @Test
    public void pageChangeDialogLeavesRotationOffOnZeroCancelAndBack() {
        openMinutesDialog();
        // OK with the picker still at 0 does not start rotation, and 30 minutes pass without a
        // turn.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(activity.changeTimeToggle.isChecked());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        assertEquals(0, activity.viewPager.getCurrentItem());

        openMinutesDialog();
        // The negative button and cancel() also leave rotation off.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.changeTimeToggle.isChecked());

        openMinutesDialog();
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        idle();
        assertFalse(activity.changeTimeToggle.isChecked());
    }

    @Test
    public void optionsMenuSharesOpensStorePagesAndExits() {
        // Share opens a chooser whose wrapped intent carries the store link as EXTRA_TEXT.
        shadowOf(activity).clickMenuItem(R.id.menu_item_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(STORE_PAGE, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

        // rate opens the store page as data; allapps opens a developer page on the store.
        shadowOf(activity).clickMenuItem(R.id.rate);
        assertEquals(STORE_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(activity).clickMenuItem(R.id.allapps);
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("store/apps/developer"));

        // With rain playing, action_settings ends in System.exit, trapped here; the notification
        // is already gone, so it was cancelled before the exit call.
        click(R.id.but1);
        assertThrows(ExitTrapped.class, () -> shadowOf(activity).clickMenuItem(R.id.action_settings));
        assertEquals(null, notification());
    }

    @Test
    public void backAsksToRateBeforeExit() {
        // Back shows a rate dialog instead of leaving at once.
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to rate before Exit?", shadowOf(dialog).getMessage().toString());
        // Yes opens the store page and finishes before the trapped exit, which is why both can be
        // seen afterwards.
        assertThrows(ExitTrapped.class, () -> {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        });
        assertEquals(STORE_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());

        // Clears the first round's finish so the No path is checked on its own.
        shadowOf(activity).resetIsFinishing();
        activity.onBackPressed();
        assertThrows(ExitTrapped.class, () -> {
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            idle();
        });
        // No starts nothing but still finishes and exits.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void downloadedUpdateShowsRestartSnackbarThatCompletesIt() throws Exception {
        // The fake is walked through an available update with version code 2, a flexible flow the
        // user accepts, and a finished download.
        FakeAppUpdateManager fake = new FakeAppUpdateManager(activity);
        activity.appUpdateManager = fake;
        fake.setUpdateAvailable(2);
        fake.startUpdateFlowForResult(fake.getAppUpdateInfo().getResult(), AppUpdateType.FLEXIBLE, activity, 0);
        fake.userAcceptsUpdate();
        fake.downloadStarts();
        fake.downloadCompletes();

        // The downloaded update is only noticed on resume, so the test cycles pause and resume.
        controller.pause().resume();
        idle();
        assertEquals("You should update the application", ShadowToast.getTextOfLatestToast());
        // The snackbar's action view id comes from the material library; pressing RESTART
        // completes the update, which the fake shows as its install splash screen.
        TextView restart = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("RESTART", restart.getText().toString());
        restart.performClick();
        idle();
        assertTrue(fake.isInstallSplashScreenVisible());
    }

    @Test
    public void closeRemovesTheNotificationAndEndsTheProcess() {
        click(R.id.but1);
        // The ad view is held before destroy so its visibility can still be read afterwards.
        View ad = ((android.view.ViewGroup) activity.findViewById(R.id.adView)).getChildAt(0);
        // Destroying hides the banner, cancels the notification and kills the process; the rain
        // playing beforehand makes the notification check meaningful.
        controller.pause().stop().destroy();
        assertEquals(View.GONE, ad.getVisibility());
        assertEquals(null, notification());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
