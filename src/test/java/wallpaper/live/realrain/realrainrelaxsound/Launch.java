/*
 * Builds MainActivity through its full setup, drains the main looper so the pager's current page
 * has its view, and then prints that page's title, the text of the four toggles and the three
 * volume labels.
 */
package wallpaper.live.realrain.realrainrelaxsound;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import wallpaper.live.realrain.realrainlivewallpaper.R;

/**
 * The start (README): Robolectric, the app's host here, launches MainActivity and this prints what
 * the screen shows. The host's part only: Robolectric's MediaPlayer gets media info for the sounds.
 * Run by `mvn -B test -Dtest=Launch`; surefire's default run skips it. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() {
        // Every data source gets a 60000 ms duration and no preparation delay, so the players can
        // be given sounds without real files.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The lookup relies on pages being tagged android:switcher:<container id>:<position>, as
        // FragmentPagerAdapter tags them; a page not yet created gives null here.
        TextView title = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.container + ":" + activity.viewPager.getCurrentItem())
                .getView().findViewById(R.id.textView1);
        System.out.println("Page " + activity.viewPager.getCurrentItem() + ": " + title.getText());
        for (int id : new int[] {R.id.but1, R.id.music, R.id.tiktak, R.id.changetime}) {
            System.out.println("Toggle: " + ((TextView) activity.findViewById(id)).getText());
        }
        for (int id : new int[] {R.id.textViewSeekBar, R.id.textViewSeekBar3, R.id.textViewSeekBar2}) {
            System.out.println("Volume label: " + ((TextView) activity.findViewById(id)).getText());
        }
    }
}
