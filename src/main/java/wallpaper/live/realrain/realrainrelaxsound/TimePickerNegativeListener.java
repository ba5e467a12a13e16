/*
 * Handles the dialog's Cancel button the same way as a dismissal: it unchecks the page-change
 * toggle, so the toggle shows off when no interval was chosen.
 */
package wallpaper.live.realrain.realrainrelaxsound;

import android.content.DialogInterface;

class TimePickerNegativeListener implements DialogInterface.OnClickListener
{
    final ChangeTimeButtonListener changeTimeListener;

    TimePickerNegativeListener(ChangeTimeButtonListener changeTimeListener)
    {
        this.changeTimeListener = changeTimeListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        changeTimeListener.pageListener.activity.changeTimeToggle.setChecked(false);
    }
}
