/*
 * Handles clicks on the page-change toggle. When the toggle turns on, it opens a dialog with a
 * number picker that asks for a minute interval, and it wires OK, Cancel and dismissal to
 * TimePickerOkListener, TimePickerNegativeListener and TimePickerCancelListener. When the toggle
 * turns off, it stops the automatic page rotation held by RainPageListener.
 */
package wallpaper.live.realrain.realrainrelaxsound;

import android.app.AlertDialog;
import android.view.View;

import wallpaper.live.realrain.realrainlivewallpaper.R;

class ChangeTimeButtonListener implements View.OnClickListener
{
    final RainPageListener pageListener;

    ChangeTimeButtonListener(RainPageListener pageListener)
    {
        this.pageListener = pageListener;
    }

    @Override
    public void onClick(View v)
    {
        // ToggleButton flips its checked state before it calls the click listener, so isChecked
        // already reports the state the user just chose.
        if (pageListener.activity.changeTimeToggle.isChecked())
        {
            pageListener.activity.changeTimeToggle.setChecked(true);
            AlertDialog.Builder builder = new AlertDialog.Builder(pageListener.activity, R.style.AlertDialogStyle);
            builder.setTitle("After how many minutes do you want to change the page?");
            HorizontalNumberPicker numberPicker = new HorizontalNumberPicker(pageListener.activity, null);
            numberPicker.findViewById(R.id.np_channel_nr);
            builder.setView(numberPicker);
            builder.setOnCancelListener(new TimePickerCancelListener(this));
            builder.setPositiveButton("OK", new TimePickerOkListener(this, numberPicker));
            builder.setNegativeButton("Cancel", new TimePickerNegativeListener(this));
            builder.show();
        }
        // This is a separate check rather than an else. The dialog above does not block, so on
        // that path the toggle is still checked and this branch is skipped.
        if (!pageListener.activity.changeTimeToggle.isChecked())
        {
            pageListener.activity.changeTimeToggle.setChecked(false);
            pageListener.stopRotation();
        }
    }
}
