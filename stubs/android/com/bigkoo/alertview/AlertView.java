// Stands in for Bigkoo AlertView (com.bigkoo:alertview, not served): an alert or action sheet
// dialog with a title, a message, extra views and a list of buttons.
package com.bigkoo.alertview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AlertView {

    public enum Style {ActionSheet, Alert}

    public static final int CANCELPOSITION = -1;

    private final Dialog dialog;
    private final LinearLayout content;
    private final LinearLayout extViews;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, final OnItemClickListener onItemClickListener) {
        // This stub shows a platform Dialog; the library instead adds its own view to the
        // activity's content and animates it in and out.
        dialog = new Dialog(context);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        addText(context, title, null);
        addText(context, msg, null);
        extViews = new LinearLayout(context);
        extViews.setOrientation(LinearLayout.VERTICAL);
        content.addView(extViews);
        int position = 0;
        // Destructive and other buttons become plain text rows alike; the library draws
        // destructive buttons in a warning colour, which this stub does not.
        for (String[] buttons : new String[][]{destructive, others}) {
            if (buttons == null) continue;
            for (String button : buttons) {
                final int index = position++;
                addText(context, button, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        if (onItemClickListener != null) onItemClickListener.onItemClick(AlertView.this, index);
                    }
                });
            }
        }
        addText(context, cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onItemClickListener != null) onItemClickListener.onItemClick(AlertView.this, CANCELPOSITION);
            }
        });
        dialog.setContentView(content);
        if (style == Style.ActionSheet && dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    private void addText(Context context, String text, View.OnClickListener click) {
        if (text == null || text.length() == 0) return;
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 24, 0, 24);
        view.setOnClickListener(click);
        content.addView(view);
    }

    public AlertView addExtView(View view) {
        extViews.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public AlertView setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    /** Lifts the dialog by the given margin, e.g. above the soft keyboard. */
    public void setMarginBottom(int marginBottom) {
        content.setPadding(content.getPaddingLeft(), content.getPaddingTop(), content.getPaddingRight(), marginBottom);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
