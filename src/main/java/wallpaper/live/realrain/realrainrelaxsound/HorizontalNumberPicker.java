/*
 * A horizontal row, inflated into the picker itself, whose two buttons step an int down or up and
 * show it in the number TextView; getValue hands the current count to whoever reads it after the
 * dialog closes.
 */
package wallpaper.live.realrain.realrainrelaxsound;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import wallpaper.live.realrain.realrainlivewallpaper.R;

/**
 * The minutes picker of the page-change dialog: a "-" button, the number and a "+" button. The
 * number starts at 0 and each button steps it by one.
 */
public class HorizontalNumberPicker extends LinearLayout {
    private final TextView number;
    private int value;

    public HorizontalNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        inflate(context, R.layout.numberpicker_horizontal, this);
        number = findViewById(R.id.np_channel_nr);
        // No bound is kept, so "-" at 0 gives -1 and the value can go on below zero.
        findViewById(R.id.btn_less).setOnClickListener(v -> setValue(value - 1));
        findViewById(R.id.btn_more).setOnClickListener(v -> setValue(value + 1));
    }

    /**
     * Every change goes through here, so the field and the shown text always agree after a click.
     */
    private void setValue(int value) {
        this.value = value;
        number.setText(String.valueOf(value));
    }

    public int getValue() {
        return value;
    }
}
