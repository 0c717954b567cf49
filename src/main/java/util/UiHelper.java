/*
 * Static one-step helpers for the card screens and the text editor: resource text and colours,
 * dialog setup, input type, drawing a view into a bitmap, and building message and date strings.
 */
package util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

/** Small steps the card screens and the text editor share. */
public class UiHelper {

    public static void setStringText(Context context, int id, TextView textView) {
        textView.setText(context.getResources().getString(id));
    }

    public static void setIconColor(Dialog dialog, int color, ImageView icon) {
        // color is a colour resource id. ContextCompat resolves it to an ARGB value through the
        // dialog's context.
        icon.setColorFilter(ContextCompat.getColor(dialog.getContext(), color));
    }

    /** Requests the window feature, sets the layout and returns the view with the given id. */
    public static View setupDialog(Dialog dialog, int feature, int layout, int id) {
        // Android requires requestWindowFeature before setContentView; the other order throws once
        // content has been added.
        dialog.requestWindowFeature(feature);
        dialog.setContentView(layout);
        return dialog.findViewById(id);
    }

    public static void setupPhoneInput(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    public static void drawViewOnBitmap(Bitmap bitmap, View view) {
        // The bitmap must be mutable, or the Canvas constructor throws. The view draws at the
        // bitmap's top-left corner at its laid-out size.
        view.draw(new Canvas(bitmap));
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static String appendAndBuild(StringBuilder builder, String text) {
        builder.append(text);
        return builder.toString();
    }

    public static void showErrorToast(Exception e, StringBuilder builder, Context context, int duration) {
        // The exception's toString, class name and message, is appended after whatever text the
        // builder already holds.
        builder.append(e);
        Toast.makeText(context, builder.toString(), duration).show();
    }

    /**
     * Starts a date string with the day and a separator; setDateText finishes it.
     */
    public static StringBuilder builderOf(int day, String separator) {
        StringBuilder builder = new StringBuilder();
        builder.append(day);
        builder.append(separator);
        return builder;
    }

    /** Completes "day-" with month + add, the separator and the year, and shows it. */
    public static void setDateText(int month, int add, StringBuilder builder, String separator, int year, TextView target) {
        // add shifts the month, for example 0 with add 1 gives 1. The sums are appended as numbers
        // with no padding.
        builder.append(month + add);
        builder.append(separator);
        builder.append(year);
        target.setText(builder.toString());
    }
}
