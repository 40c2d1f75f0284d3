/*
 * Builds the accessibility node for a text input layout from its current text, hint, placeholder,
 * error and counter state, after the default delegate has filled in the node. Events go to the
 * superclass and are then forwarded through layout.g.b(), as is the finished node.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputAccessibilityHelper extends AccessibilityDelegateBase {
    public final InputLayoutView inputLayout;

    public TextInputAccessibilityHelper(InputLayoutView layout) {
        this.inputLayout = layout;
    }

    @Override
    public final void onInitializeNodeInfo(View host, NodeInfoCompat info) {
        // Default node setup runs first so the settings below overwrite it.
        this.originalDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
        InputLayoutView layout = this.inputLayout;
        EditText editText = layout.getEditText();
        CharSequence text = editText != null ? editText.getText() : null;
        CharSequence hint = layout.getHint();
        CharSequence error = layout.getError();
        CharSequence placeholderText = layout.getPlaceholderText();
        int counterMaxLength = layout.getCounterMaxLength();
        CharSequence counterOverflowDescription = layout.getCounterOverflowDescription();
        boolean isEmpty = TextUtils.isEmpty(text);
        boolean hasText = !isEmpty;
        boolean hasHint = !TextUtils.isEmpty(hint);
        boolean placeholderAllowed = !layout.y0;
        boolean hasError = !TextUtils.isEmpty(error);
        boolean showError = hasError || !TextUtils.isEmpty(counterOverflowDescription);
        String hintText = hasHint ? hint.toString() : "";
        boolean startViewVisible = layout.f.f.getVisibility() == View.VISIBLE;
        AccessibilityNodeInfo nodeInfo = info.nodeInfo;
        if (startViewVisible) {
            nodeInfo.setLabelFor(layout.f.f);
            nodeInfo.setTraversalAfter(layout.f.f);
        } else {
            nodeInfo.setTraversalAfter(layout.f.h);
        }
        // Text takes priority over the hint, and the hint over the placeholder. With no text, hint
        // City and placeholder Paris, the node text is City, Paris; the placeholder is only joined
        // when layout.y0 is false.
        if (hasText) {
            info.setText(text);
        } else if (!TextUtils.isEmpty(hintText)) {
            info.setText(hintText);
            if (placeholderAllowed && placeholderText != null) {
                info.setText(hintText + ", " + placeholderText);
            }
        } else if (placeholderText != null) {
            info.setText(placeholderText);
        }
        if (!TextUtils.isEmpty(hintText)) {
            int sdkInt = Build.VERSION.SDK_INT;
            // From API 26 the hint is a separate node property; on earlier versions it is folded
            // into the text, so text abc with hint City becomes abc, City.
            if (sdkInt >= 26) {
                info.setHintText(hintText);
            } else {
                if (hasText) {
                    hintText = text + ", " + hintText;
                }
                info.setText(hintText);
            }
            if (sdkInt >= 26) {
                nodeInfo.setShowingHintText(isEmpty);
            } else {
                info.setBooleanProperty(4, isEmpty);
            }
        }
        int maxTextLength = -1;
        // Only a field filled exactly to the counter limit reports it: with a limit of 10, ten
        // characters give 10 and nine give -1.
        if (text != null && text.length() == counterMaxLength) {
            maxTextLength = counterMaxLength;
        }
        nodeInfo.setMaxTextLength(maxTextLength);
        if (showError) {
            // The error message wins; the counter overflow description is used only when there is
            // no error.
            if (!hasError) {
                error = counterOverflowDescription;
            }
            nodeInfo.setError(error);
        }
        AppCompatTextView labelView = layout.n.y;
        if (labelView != null) {
            nodeInfo.setLabelFor(labelView);
        }
        layout.g.b().n(info);
    }

    @Override
    public final void onEvent(View host, AccessibilityEvent event) {
        super.onEvent(host, event);
        this.inputLayout.g.b().o(event);
    }
}
