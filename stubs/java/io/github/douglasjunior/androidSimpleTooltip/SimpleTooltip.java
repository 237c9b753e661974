/*
 * Stand-in for SimpleTooltip (io.github.douglasjunior.androidSimpleTooltip), which no registry
 * serves: only the members the app calls. It shows the text in a plain PopupWindow above or below
 * the anchor view, with the given colours and padding; the arrow is not drawn (arrowColor is
 * accepted and ignored).
 */
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class SimpleTooltip {
    private final View anchorView;
    private final int gravity;
    private final PopupWindow popupWindow;

    private SimpleTooltip(Builder builder) {
        anchorView = builder.anchorView;
        gravity = builder.gravity;

        TextView textView = new TextView(builder.context);
        textView.setText(builder.text);
        textView.setTextColor(builder.textColor);
        textView.setBackgroundColor(builder.backgroundColor);
        int padding = (int) builder.padding;
        textView.setPadding(padding, padding, padding, padding);

        popupWindow = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
    }

    public void show() {
        anchorView.post(() -> {
            if (anchorView.getWindowToken() == null) return;
            View content = popupWindow.getContentView();
            content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // Only TOP puts the tooltip above the anchor; any other gravity, including START, END
            // or CENTER, which the library places beside or over the anchor, shows it below.
            int yOff = gravity == Gravity.TOP
                    ? -(anchorView.getHeight() + content.getMeasuredHeight()) : 0;
            popupWindow.showAsDropDown(anchorView, 0, yOff);
        });
    }

    public void dismiss() {
        if (popupWindow.isShowing()) popupWindow.dismiss();
    }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private CharSequence text = "";
        /**
         * Colours that are never set stay 0, fully transparent, in this stub, while the library
         * falls back to its own default colours.
         */
        private int textColor;
        private int backgroundColor;
        private float padding;
        private int gravity = Gravity.BOTTOM;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder backgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder arrowColor(int arrowColor) {
            return this;
        }

        public Builder padding(float padding) {
            this.padding = padding;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public SimpleTooltip build() {
            return new SimpleTooltip(this);
        }
    }
}
