// Stand-in for the colour picker library's dialog: a small working picker with alpha, red, green
// and blue seek bars over a swatch of the colour picked. getColor returns that colour.
package afzkl.development.colorpickerview.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class ColorPickerDialog extends AlertDialog implements SeekBar.OnSeekBarChangeListener {

	private final SeekBar mAlpha, mRed, mGreen, mBlue;
	private final View mSwatch;

	public ColorPickerDialog(Context context, int initialColor) {
		super(context);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		mSwatch = new View(context);
		layout.addView(mSwatch, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 96));
		mAlpha = addBar(layout, Color.alpha(initialColor));
		mRed = addBar(layout, Color.red(initialColor));
		mGreen = addBar(layout, Color.green(initialColor));
		mBlue = addBar(layout, Color.blue(initialColor));
		mSwatch.setBackgroundColor(initialColor);
		setView(layout);
	}

	private SeekBar addBar(LinearLayout layout, int value) {
		SeekBar bar = new SeekBar(getContext());
		bar.setMax(255);
		bar.setProgress(value);
		bar.setOnSeekBarChangeListener(this);
		layout.addView(bar);
		return bar;
	}

	// A hidden alpha bar leaves the colour opaque.
	public void setAlphaSliderVisible(boolean visible) {
		mAlpha.setVisibility(visible ? View.VISIBLE : View.GONE);
		if (!visible) {
			mAlpha.setProgress(255);
		}
	}

	public int getColor() {
		return Color.argb(mAlpha.getProgress(), mRed.getProgress(), mGreen.getProgress(),
				mBlue.getProgress());
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		mSwatch.setBackgroundColor(getColor());
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
