package com.obnomex.fanvalley.views.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.obnomex.fanvalley.environment.FvEnvironment;

/**
 * TextView in the app's Roboto font whose web links, once set through gatherLinksForText, are
 * handed to a TextLinkClickListener when tapped instead of opening by themselves.
 */
public class RobotoTextView extends TextView {
    private TextLinkClickListener linkClickListener = null;

    public interface TextLinkClickListener {
        void onTextLinkClick(View textView, String clickedString);
    }

    public RobotoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRobotoTypeface();
    }

    public RobotoTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setRobotoTypeface();
    }

    public void setOnTextLinkClickListener(TextLinkClickListener listener) {
        this.linkClickListener = listener;
    }

    /**
     * Shows the text with its web addresses marked as links.
     */
    public void gatherLinksForText(CharSequence text) {
        if (text == null) {
            setText(null);
            return;
        }
        SpannableString linkedText = new SpannableString(text);
        Linkify.addLinks(linkedText, Linkify.WEB_URLS);
        setText(linkedText);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        URLSpan link = linkClickListener != null ? linkAt(event) : null;
        if (link == null) {
            return super.onTouchEvent(event);
        }
        // The press on a link is taken whole; the link goes out when it is let go
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            linkClickListener.onTextLinkClick(this, link.getURL());
        }
        return true;
    }

    private URLSpan linkAt(MotionEvent event) {
        Layout layout = getLayout();
        if (!(getText() instanceof Spanned) || layout == null) {
            return null;
        }
        int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
        int line = layout.getLineForVertical(y);
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        URLSpan[] links = ((Spanned) getText()).getSpans(offset, offset, URLSpan.class);
        return links.length > 0 ? links[0] : null;
    }

    // The fonts are cached by FvEnvironment; without the asset the default font stays
    private void setRobotoTypeface() {
        if (!isInEditMode()) {
            Typeface roboto = FvEnvironment.getInstance().getFont(getContext(), "fonts/Roboto-Regular.ttf");
            if (roboto != null) {
                setTypeface(roboto);
            }
        }
    }
}
