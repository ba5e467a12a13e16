/*
 * Applies the picker's minute value. A positive value becomes the rotation interval, rotation
 * restarts from the current page and the toggle stays checked; zero or less unchecks the toggle
 * and starts nothing.
 */
package wallpaper.live.realrain.realrainrelaxsound;

import android.content.DialogInterface;

class TimePickerOkListener implements DialogInterface.OnClickListener
{
    final ChangeTimeButtonListener changeTimeListener;
    final HorizontalNumberPicker picker;

    TimePickerOkListener(ChangeTimeButtonListener changeTimeListener, HorizontalNumberPicker picker)
    {
        this.changeTimeListener = changeTimeListener;
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        final int pickerValue = picker.getValue();

        if (pickerValue > 0)
        {
            // For 5 minutes this gives 5 × 60 × 1000 = 300000 ms. It is set before
            // restartRotation, so the first re-post already uses it.
            MainActivity.pageIntervalMillis = pickerValue * 60 * 1000;
            changeTimeListener.pageListener.restartRotation();
            changeTimeListener.pageListener.activity.changeTimeToggle.setChecked(true);
        }
        else
        {
            changeTimeListener.pageListener.activity.changeTimeToggle.setChecked(false);
        }
    }
}
