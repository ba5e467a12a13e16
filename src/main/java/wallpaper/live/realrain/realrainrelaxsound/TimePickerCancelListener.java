/*
 * When the minute-interval dialog is dismissed by back or an outside touch, unchecks the
 * page-change toggle, so it does not show as on without an interval.
 */
package wallpaper.live.realrain.realrainrelaxsound;

import android.content.DialogInterface;

class TimePickerCancelListener implements DialogInterface.OnCancelListener
{
    final ChangeTimeButtonListener changeTimeListener;

    TimePickerCancelListener(ChangeTimeButtonListener changeTimeListener)
    {
        this.changeTimeListener = changeTimeListener;
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        changeTimeListener.pageListener.activity.changeTimeToggle.setChecked(false);
    }
}
