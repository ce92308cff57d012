package com.obnomex.fanvalley.views.cardscontainer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Drags the top card of a SwippeCardsContainer. The card follows the finger and tilts with it
 * (the other way when held by its lower half). Released beyond a quarter of the container's width
 * it flies off on that side if the listener allows it, otherwise it springs back; a release that
 * never moved is a tap. This object is also the listener of the fly-off animation, whose end pops
 * the card.
 */
public class FlingCardListener extends AnimatorListenerAdapter implements View.OnTouchListener {
    private static final int EXIT_DURATION = 300;
    private static final int RESET_DURATION = 200;

    private final View frame;
    private final Object item;
    private final float rotationDegrees;
    private final FlingListener listener;
    private final int touchSlop;

    private float downRawX;
    private float downRawY;
    private float startTranslationX;
    private float startTranslationY;
    private boolean heldByTopHalf = true;
    private boolean moved = false;
    private boolean exiting = false;

    /**
     * Callbacks of one card, in this order for a card that leaves: leftExit or rightExit when the
     * card is let go, onCardExited once it is off-screen.
     */
    public interface FlingListener {
        boolean canExitLeft();

        boolean canExitRight();

        void leftExit(Object item);

        void rightExit(Object item);

        void onCardExited(Object item);

        void onClick(Object item);

        /**
         * From -1 (far enough left to leave) through 0 (in place) to 1 (far enough right).
         */
        void onScroll(float progress);
    }

    public FlingCardListener(View frame, Object item, float rotationDegrees, FlingListener listener) {
        this.frame = frame;
        this.item = item;
        this.rotationDegrees = rotationDegrees;
        this.listener = listener;
        this.touchSlop = ViewConfiguration.get(frame.getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (exiting) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Catches the card where it is, even halfway back from an earlier drag
                frame.animate().cancel();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startTranslationX = frame.getTranslationX();
                startTranslationY = frame.getTranslationY();
                heldByTopHalf = event.getY() < frame.getHeight() / 2f;
                moved = false;
                if (frame.getParent() != null) {
                    frame.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    moved = true;
                }
                if (moved) {
                    frame.setTranslationX(startTranslationX + dx);
                    frame.setTranslationY(startTranslationY + dy);
                    float progress = progress();
                    frame.setRotation(rotationDegrees * progress * (heldByTopHalf ? 1 : -1));
                    listener.onScroll(progress);
                }
                return true;
            case MotionEvent.ACTION_UP:
                float released = progress();
                if (moved && released >= 1 && listener.canExitRight()) {
                    exit(true);
                } else if (moved && released <= -1 && listener.canExitLeft()) {
                    exit(false);
                } else {
                    if (!moved) {
                        listener.onClick(item);
                    }
                    resetPosition();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                resetPosition();
                return true;
        }
        return false;
    }

    /**
     * Flies the card off to the right as if it had been swiped there.
     */
    public void selectRight() {
        if (!exiting) {
            exit(true);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        listener.onCardExited(item);
    }

    private void exit(boolean right) {
        exiting = true;
        listener.onScroll(right ? 1 : -1);
        if (right) {
            listener.rightExit(item);
        } else {
            listener.leftExit(item);
        }
        View parent = (View) frame.getParent();
        float distance = (parent != null ? parent.getWidth() : 0) + frame.getWidth();
        frame.animate()
                .setListener(this)
                .translationX(right ? distance : -distance)
                .rotation(right ? 2 * rotationDegrees : -2 * rotationDegrees)
                .setDuration(EXIT_DURATION);
    }

    private void resetPosition() {
        frame.animate()
                .setListener(null)
                .translationX(0)
                .translationY(0)
                .rotation(0)
                .setDuration(RESET_DURATION);
        listener.onScroll(0);
    }

    // Horizontal move against the exit distance, a quarter of the container's width, within -1..1
    private float progress() {
        View parent = (View) frame.getParent();
        float exitDistance = (parent != null && parent.getWidth() > 0 ? parent.getWidth() : frame.getWidth()) / 4f;
        if (exitDistance <= 0) {
            return 0;
        }
        return Math.max(-1, Math.min(1, frame.getTranslationX() / exitDistance));
    }
}
