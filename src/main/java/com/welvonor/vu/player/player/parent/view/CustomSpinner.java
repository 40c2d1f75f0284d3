/*
 * Spinner view with a listener setter and an overridden window focus handler. Both bodies are
 * empty, so a listener passed in is never called and focus changes do nothing here.
 */
package com.welvonor.vu.player.player.parent.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

import unnamed.OnSpinnerEventsListener;

public class CustomSpinner extends AppCompatSpinner {

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpinnerEventsListener(OnSpinnerEventsListener onEventsListener) {

    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
    }

}
