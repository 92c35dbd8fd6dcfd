/*
 * Builds a bottom action sheet in code, with no layout file. builder() must run first, because it
 * creates the dialog and the items container that setCancelable, setCanceledOnTouchOutside,
 * addSheetItem and show all use. Each addSheetItem appends a white row to items. A tap on a row
 * dismisses the dialog and then passes the row's number to its listener. The fixed Cancel row sits
 * under the items and only dismisses.
 */
package com.mm.framework.actionsheet;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.michat.R;

/**
 * A sheet of actions at the bottom of the screen, with a cancel row under them. builder() makes
 * the dialog; each addSheetItem adds a row, numbered from 1, whose tap closes the sheet and hands
 * its number to the listener.
 */
public class ActionSheetDialog {

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    public enum SheetItemColor {
        Blue("#037BFF");

        private final String color;

        SheetItemColor(String color) {
            this.color = color;
        }
    }

    private final Context context;
    private Dialog dialog;
    /**
     * Holds only the action rows, so its child count is the number of items added so far; the
     * Cancel row lives in the outer sheet.
     */
    private LinearLayout items;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        // The sheet's divider colour shows through the gaps between the white rows, drawing the
        // separator lines and the band above Cancel.
        sheet.setBackgroundColor(context.getResources().getColor(R.color.divider_color));
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        sheet.addView(items);
        TextView cancel = row(context.getString(R.string.cancel), Color.BLACK);
        ((LinearLayout.LayoutParams) cancel.getLayoutParams()).topMargin = dp(8);
        // row() always sets LinearLayout.LayoutParams, which is why the margin cast on the line
        // above works; the 8 dp top margin opens the band above Cancel.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sheet.addView(cancel);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(sheet);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, final OnSheetItemClickListener listener) {
        // Taken before the row is added, so the first item gets 1, the second 2, and so on. The
        // value is captured here and does not change later.
        final int which = items.getChildCount() + 1;
        TextView item = row(text, Color.parseColor(color.color));
        ((LinearLayout.LayoutParams) item.getLayoutParams()).bottomMargin = 1;
        // The 1 px bottom margin set just above exposes the divider colour as a line under each
        // item.
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(which);
                }
            }
        });
        items.addView(item);
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Every row is 50 dp tall and full width, with centred 17 sp text on white. Only the text and
     * its colour differ between rows.
     */
    private TextView row(String text, int color) {
        TextView row = new TextView(context);
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));
        row.setGravity(Gravity.CENTER);
        row.setText(text);
        row.setTextColor(color);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        row.setBackgroundColor(Color.WHITE);
        return row;
    }

    /**
     * Converts dp to pixels with the display density and truncates the result. At density 2.0,
     * dp(50) gives 100 px; at density 1.5, dp(8) gives 12 px.
     */
    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
