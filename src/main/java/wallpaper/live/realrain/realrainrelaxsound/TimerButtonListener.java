/*
 * Toggles the sleep timer from the tick-tock button. With no timer, it builds and shows the time
 * picker, whose OK starts a SleepTimer. With a timer present, it cancels the timer, clears the
 * countdown text and unchecks the button.
 */
package wallpaper.live.realrain.realrainrelaxsound;

import android.view.View;

class TimerButtonListener implements View.OnClickListener
{
    final RainPageListener pageListener;

    TimerButtonListener(RainPageListener pageListener)
    {
        this.pageListener = pageListener;
    }

    @Override
    public void onClick(View v)
    {
        // This listener replaces the layout's android:onClick, so the state is stored from here.
        pageListener.activity.onToggleClickedTikTak(v);
        if (pageListener.activity.sleepTimer == null)
        {
            pageListener.activity.showTimePicker(true);
            pageListener.activity.timePickerDialog.show();
            pageListener.activity.tickTockToggle.setChecked(true);
        }
        // This check runs after the first branch, but that branch leaves sleepTimer null until the
        // user confirms the dialog, so only one branch acts per click.
        if (pageListener.activity.sleepTimer != null)
        {
            pageListener.activity.sleepTimer.cancel();
            pageListener.activity.timerCancelled = true;
            pageListener.activity.timerDisplay.setText("");
            pageListener.activity.sleepTimer = null;
            pageListener.activity.tickTockToggle.setChecked(false);
            // This cancel also fires the dialog's cancel listener, which unchecks the toggle
            // again.
            pageListener.activity.timePickerDialog.cancel();
        }
    }
}
