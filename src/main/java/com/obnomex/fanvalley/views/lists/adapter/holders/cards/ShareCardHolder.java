/*
 * Binds a share card: the constructor gives the base CardHolder a green color scheme, finds the
 * image and button, and tints the button text from that scheme, while the setters show or hide
 * each view depending on their input.
 */
package com.obnomex.fanvalley.views.lists.adapter.holders.cards;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.images.FvImages;
import com.obnomex.fanvalley.models.Image;
import com.obnomex.fanvalley.utils.Colors;

public class ShareCardHolder extends CardHolder {

	private ImageView shareImageView = null;
	private Button shareButton = null;

	public ShareCardHolder(View view) {
		super(view, view.getResources().getColor(R.color.green_share));
		
		shareImageView = (ImageView) view.findViewById(R.id.share_image);
		
		shareButton = (Button) view.findViewById(R.id.share_button);
		if(shareButton != null)
		{
			// colorScheme is held by CardHolder; if Colors returns no list, the button keeps the
			// text color it was inflated with.
			ColorStateList colorStateList = Colors.createColorStateList(colorScheme);
			if(colorStateList != null)
				shareButton.setTextColor(colorStateList);
		}
	}
	
	public void setShareImage(Image image)
	{
		if (shareImageView != null) {
			// An image without a path counts as missing and collapses the view.
			if (image == null || image.path == null) {
				shareImageView.setVisibility(View.GONE);
			} else {
				shareImageView.setVisibility(View.VISIBLE);
				FvImages.DisplayImage(shareImageView, image, 0, true, null);
			}
		}
	}

	public void setShareButtonClickListener(View.OnClickListener listener)
	{
		if (shareButton != null) {
			shareButton.setOnClickListener(listener);
		}
	}
	
	public void setShareText(String text) {
		if (shareButton != null) {
			if (text == null) {
				shareButton.setVisibility(View.GONE);
			} else {
				shareButton.setVisibility(View.VISIBLE);
				shareButton.setText(text);
			}
		}
	}
	
	/**
	 * Reports false whatever has been bound; nothing here tracks a selection.
	 */
	@Override
	public boolean isValid() {
		return false;
	}
}
