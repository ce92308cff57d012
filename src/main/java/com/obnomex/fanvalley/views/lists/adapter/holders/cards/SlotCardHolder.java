/*
 * Drives a blue two-sided slot card where each side has a name, an image and a numeric wheel.
 * Callers fill a side with the name, image and wheel setters, then read the choices back through
 * getSelectedLeftValue and getSelectedRightValue. isValid uses both getters and requires each side
 * to hold a non-negative number. Every setter and getter first checks that its view was found in
 * the layout and does nothing otherwise.
 */
package com.obnomex.fanvalley.views.lists.adapter.holders.cards;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.images.FvImages;
import com.obnomex.fanvalley.models.Image;
import com.obnomex.fanvalley.views.wheel.WheelView;
import com.obnomex.fanvalley.views.wheel.adapters.NumericWheelAdapter;

public class SlotCardHolder extends CardHolder {

	private TextView leftNameView = null;
	private ImageView leftImageView = null;
	private WheelView leftWheel = null;
	private TextView rightNameView = null;
	private ImageView rightImageView = null;
	private WheelView rightWheel = null;
	
	public SlotCardHolder(View view) {
		super(view, view.getResources().getColor(R.color.blue_slot));
		
		leftNameView = (TextView) view.findViewById(R.id.slot_left_name);
		leftImageView = (ImageView) view.findViewById(R.id.slot_left_image);
		leftWheel = (WheelView) view.findViewById(R.id.slot_left_wheel);

		rightNameView = (TextView) view.findViewById(R.id.slot_right_name);
		rightImageView = (ImageView) view.findViewById(R.id.slot_right_image);
		rightWheel = (WheelView) view.findViewById(R.id.slot_right_wheel);
		
	}

	public void setLeftName(String name) {
		if (leftNameView != null) {
			if (name == null) {
				leftNameView.setVisibility(View.GONE);
			} else {
				leftNameView.setText(name);
				leftNameView.setVisibility(View.VISIBLE);
			}
		}
	}
	
	public void setLeftImage(Image image) {
		if (leftImageView != null) {
			if (image == null || image.path == null) {
				leftImageView.setVisibility(View.GONE);
			} else {
				leftImageView.setVisibility(View.VISIBLE);
				FvImages.DisplayImage(leftImageView, image, 0, true, null);
			}
		}
	}
	
	/**
	 * Installs a fresh cyclic wheel over minValue..maxValue; value goes to setCurrentItem, and
	 * getSelectedLeftValue later turns the current item back into a number through this adapter's
	 * item text.
	 */
	public void setLeftWheel(Context context, int minValue, int maxValue, int value) {
		if (leftWheel != null) {
			leftWheel.setViewAdapter(new NumericWheelAdapter(context,
					minValue, maxValue));
			leftWheel.setCurrentItem(value);
			leftWheel.setCyclic(true);
		}
	}
	
	public void setRightName(String name) {
		if (rightNameView != null) {
			if (name == null) {
				rightNameView.setVisibility(View.GONE);
			} else {
				rightNameView.setText(name);
				rightNameView.setVisibility(View.VISIBLE);
			}
		}
	}
	
	public void setRightImage(Image image) {
		if (rightImageView != null) {
			if (image == null || image.path == null) {
				rightImageView.setVisibility(View.GONE);
			} else {
				rightImageView.setVisibility(View.VISIBLE);
				FvImages.DisplayImage(rightImageView, image, 0, true, null);
			}
		}
	}

	public void setRightWheel(Context context, int minValue, int maxValue, int value) {
		if (rightWheel != null) {
			rightWheel.setViewAdapter(new NumericWheelAdapter(context,
					minValue, maxValue));
			rightWheel.setCurrentItem(value);
			rightWheel.setCyclic(true);
		}
	}

	/**
	 * Stops any scroll first so the wheel settles on an item, then parses that item's text; the
	 * cast needs the NumericWheelAdapter installed by setLeftWheel. Returns -1 when the wheel is
	 * absent or the text is null or not an integer, e.g. "7" gives 7 and "x" gives -1.
	 */
	public int getSelectedLeftValue() {
		if (leftWheel != null) {
			leftWheel.stopScrolling();
			CharSequence value = ((NumericWheelAdapter) leftWheel.getViewAdapter()).getItemText(leftWheel.getCurrentItem());
			if(value != null)
			{
				try{
					return Integer.valueOf(value.toString());
				}
				catch(NumberFormatException e){}
			}
		}
		return -1;
	}

	/**
	 * Same steps as the left getter, applied to the right wheel.
	 */
	public int getSelectedRightValue() {
		if (rightWheel != null) {
			rightWheel.stopScrolling();
			CharSequence value = ((NumericWheelAdapter) rightWheel.getViewAdapter()).getItemText(rightWheel.getCurrentItem());
			if(value != null)
			{
				try{
					return Integer.valueOf(value.toString());
				}
				catch(NumberFormatException e){}
			}
		}
		return -1;
	}

	/**
	 * Calls both getters, so checking validity also halts both wheels; a reading of 0 on each side
	 * passes, while a missing wheel or unparsable text (-1) fails.
	 */
	@Override
	public boolean isValid() {
		return (getSelectedLeftValue() >= 0 && getSelectedRightValue() >= 0 ? true : false);
	}
}
