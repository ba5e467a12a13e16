/*
 * Reacts to pager events for MainActivity. On each page selection it releases the current rain
 * player, creates one for the new page's sound, and starts it only if the rain toggle is checked,
 * so the toggle state carries across pages. It also installs the sleep-timer and page-change
 * toggle listeners, owns the self-reposting rotation task, and, when scrolling rests on the first
 * or last page, jumps to the other end. All its state lives in MainActivity fields that it reads
 * and writes directly: pagePosition, scrollState, selectedPage, pageIndex and rainPlayer.
 */
package wallpaper.live.realrain.realrainrelaxsound;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import wallpaper.live.realrain.realrainlivewallpaper.R;

class RainPageListener implements ViewPager.OnPageChangeListener
{
    final MainActivity activity;
    /**
     * One instance for the listener's lifetime. The same object is posted and removed, so
     * stopRotation can find every pending post.
     */
    Runnable pageRotator;

    RainPageListener(MainActivity activity)
    {
        this.activity = activity;
        pageRotator = new PageRotationTask(this);
    }

    /**
     * Acts only on IDLE. wrapIfNotSettling checks the previous state, so a swipe that goes through
     * SETTLING to IDLE does not wrap, while a change straight from DRAGGING to IDLE does.
     */
    private void handleScrollIdle(int stateToHandle)
    {
        // Wrap the pages only if scrolling has completely stopped
        if (stateToHandle == ViewPager.SCROLL_STATE_IDLE)
        {
            wrapIfNotSettling();
        }
    }

    /**
     * With 11 pages the last position is 10. Resting on page 0 jumps to 10 and resting on page 10
     * jumps to 0, without animation. Each jump fires onPageSelected, which swaps in the new page's
     * sound.
     */
    private void wrapPageIfNeeded()
    {
        final int firstPosition = 0;
        int lastPageCount = activity.viewPager.getAdapter().getCount();
        final int lastPosition = lastPageCount - 1;
        // Wrap to end page if we are moving to the beginning page
        if (activity.pagePosition == firstPosition)
        {
            activity.viewPager.setCurrentItem(lastPosition, false);
        }
        // Wrap to first page if we are moving to the end page
        else if (activity.pagePosition == lastPosition)
        {
            activity.viewPager.setCurrentItem(firstPosition, false);
        }
    }

    /**
     * Test-and-set on the activity's own preferences. The first call ever stores RanBefore as true
     * with a synchronous commit and returns true; every later call returns false.
     */
    final boolean isFirstRun()
    {
        SharedPreferences preferences = activity.getPreferences(Activity.MODE_PRIVATE);
        boolean ranBefore = preferences.getBoolean("RanBefore", false);

        if (!ranBefore)
        {
            // Mark as run
            SharedPreferences.Editor editor = preferences.edit();

            editor.putBoolean("RanBefore", true);
            editor.commit();
        }

        return !ranBefore;
    }

    /**
     * Reads the state stored by the previous onPageScrollStateChanged() call, not the one being handled.
     */
    private boolean isSettling()
    {
        return activity.scrollState == ViewPager.SCROLL_STATE_SETTLING;
    }

    /**
     * Wrap the pages only if the ViewPager is not settling.
     */
    private void wrapIfNotSettling()
    {
        if (!isSettling())
        {
            wrapPageIfNeeded();
        }
    }

    /**
     * Stop, reset and release free the player. Setting the field to null tells later code there is
     * no player until onPageSelected creates one.
     */
    protected void releaseRainPlayer()
    {
        // Stop RainPlayer
        if (activity.rainPlayer != null)
        {
            activity.rainPlayer.stop();
            activity.rainPlayer.reset();
            activity.rainPlayer.release();
            activity.rainPlayer = null;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
        // The new state is handled before it is stored, so isSettling still sees the state from
        // before this change.
        handleScrollIdle(state);
        activity.scrollState = state;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {

    }

    /**
     * Starts rotation from the page now shown. On page 3, run sets item 3, which is already
     * current, so nothing moves; pageIndex then becomes 4, and page 4 follows after one interval.
     */
    void restartRotation()
    {
        activity.pageIndex = activity.selectedPage;
        pageRotator.run();
    }

    @Override
    public void onPageSelected(int position)
    {
        activity.pagePosition = position;

        {
            if (activity.rainPlayer != null)
            {
                try
                {
                    // stop can throw in some player states, so the exception is logged and the
                    // page change still creates the new player.
                    releaseRainPlayer();
                }
                catch (Exception exception)
                {
                    Log.d("Nitif Activity", exception.toString());
                }
            }

            // Both click listeners are replaced on every selection, each new one bound to this
            // listener.
            activity.tickTockToggle.setOnClickListener(new TimerButtonListener(this));

            activity.changeTimeToggle.setOnClickListener(new ChangeTimeButtonListener(this));

            // Read from the pager rather than from the position argument; for the manual
            // onPageSelected(0) call in onCreate, both are 0.
            activity.selectedPage = activity.viewPager.getCurrentItem();


            // Exactly one of the eleven branches runs. It creates the page's sound in the same
            // order as RainPagerAdapter's fragments. The player is created even when the toggle is
            // off, so onToggleClicked can start it later.
            if (activity.selectedPage == 0)
            {
                activity.rainPlayer = MediaPlayer.create(activity, R.raw.thunder_new);
                if (activity.rainToggle.isChecked())
                {
                    activity.rainPlayer.start();
                    activity.rainPlayer.setLooping(true);
                    activity.rainPlayer.setVolume(activity.rainVolume, activity.rainVolume);
                }


            }
            if (activity.selectedPage == 1)
            {
                activity.rainPlayer = MediaPlayer.create(activity, R.raw.heavyrainthunder);
                if (activity.rainToggle.isChecked())
                {
                    activity.rainPlayer.start();
                    activity.rainPlayer.setLooping(true);
                    activity.rainPlayer.setVolume(activity.rainVolume, activity.rainVolume);
                }


            }
            if (activity.selectedPage == 2)
            {
                activity.rainPlayer = MediaPlayer.create(activity, R.raw.thunder_third);
                if (activity.rainToggle.isChecked())
                {
                    activity.rainToggle.setChecked(true);
                    activity.rainPlayer.start();
                    activity.rainPlayer.setLooping(true);
                    activity.rainPlayer.setVolume(activity.rainVolume, activity.rainVolume);

                }


            }
            if (activity.selectedPage == 3)
            {
                activity.rainPlayer = MediaPlayer.create(activity, R.raw.glassrain);
                if (activity.rainToggle.isChecked())
                {
                    activity.rainToggle.setChecked(true);
                    activity.rainPlayer.start();
                    activity.rainPlayer.setLooping(true);
                    activity.rainPlayer.setVolume(activity.rainVolume, activity.rainVolume);

                }


            }
            if (activity.selectedPage == 4)
            {
                activity.rainPlayer = MediaPlayer.create(activity, R.raw.rainontent);
                if (activity.rainToggle.isChecked())
                {
                    activity.rainToggle.setChecked(true);
                    activity.rainPlayer.start();
                    activity.rainPlayer.setLooping(true);
                    activity.rainPlayer.setVolume(activity.rainVolume, activity.rainVolume);

                }


            }
            if (activity.selectedPage == 5)
            {
                activity.rainPlayer = MediaPlayer.create(activity, R.raw.rainnature);
                if (activity.rainToggle.isChecked())
                {
                    activity.rainToggle.setChecked(true);
                    activity.rainPlayer.start();
                    activity.rainPlayer.setLooping(true);
                    activity.rainPlayer.setVolume(activity.rainVolume, activity.rainVolume);

                }


            }
            if (activity.selectedPage == 6)
            {
                activity.rainPlayer = MediaPlayer.create(activity, R.raw.raingarden);
                if (activity.rainToggle.isChecked())
                {
                    activity.rainToggle.setChecked(true);
                    activity.rainPlayer.start();
                    activity.rainPlayer.setLooping(true);
                    activity.rainPlayer.setVolume(activity.rainVolume, activity.rainVolume);

                }


            }
            if (activity.selectedPage == 7)
            {
                activity.rainPlayer = MediaPlayer.create(activity, R.raw.stormnight);
                if (activity.rainToggle.isChecked())
                {
                    activity.rainToggle.setChecked(true);
                    activity.rainPlayer.start();
                    activity.rainPlayer.setLooping(true);
                    activity.rainPlayer.setVolume(activity.rainVolume, activity.rainVolume);

                }


            }
            if (activity.selectedPage == 8)
            {
                activity.rainPlayer = MediaPlayer.create(activity, R.raw.raincar);
                if (activity.rainToggle.isChecked())
                {
                    activity.rainToggle.setChecked(true);
                    activity.rainPlayer.start();
                    activity.rainPlayer.setLooping(true);
                    activity.rainPlayer.setVolume(activity.rainVolume, activity.rainVolume);

                }


            }
            if (activity.selectedPage == 9)
            {
                activity.rainPlayer = MediaPlayer.create(activity, R.raw.birdrain);
                if (activity.rainToggle.isChecked())
                {
                    activity.rainToggle.setChecked(true);
                    activity.rainPlayer.start();
                    activity.rainPlayer.setLooping(true);
                    activity.rainPlayer.setVolume(activity.rainVolume, activity.rainVolume);

                }


            }
            if (activity.selectedPage == 10)
            {
                activity.rainPlayer = MediaPlayer.create(activity, R.raw.softrain);
                if (activity.rainToggle.isChecked())
                {
                    activity.rainToggle.setChecked(true);
                    activity.rainPlayer.start();
                    activity.rainPlayer.setLooping(true);
                    activity.rainPlayer.setVolume(activity.rainVolume, activity.rainVolume);

                }


            }

        }
    }

    /**
     * Removes pending posts of the rotation task. The task re-posts only from run, on the same
     * thread, so rotation stays off until restartRotation runs.
     */
    void stopRotation()
    {
        activity.handler.removeCallbacks(pageRotator);
    }
}
