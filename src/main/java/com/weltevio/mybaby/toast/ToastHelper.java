/*
 * Builds and shows a custom toast from the cloud_toast layout, holding an image and a text.
 * showResToast takes both as resources, while showTextToast takes a plain string and always shows
 * the milk drawable. Both centre the toast vertically and pass the length straight to setDuration,
 * which takes Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
 */
package com.weltevio.mybaby.toast;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.weltevio.mybaby.R;

/*
 * Показ тоста на макете облака с картинкой и текстом.
 *
 */
public final class ToastHelper {
    public static void showResToast(Activity ctx,
                                    int textResId,
                                    int imageResId,
                                    int length) {

        LayoutInflater inflater = ctx.getLayoutInflater();
        // The activity's toast_layout_root view is passed as parent: two-argument inflate attaches
        // the layout to a non-null parent and returns that parent, and returns the layout
        // unattached when the lookup finds nothing.
        View toastLayout = inflater.inflate(R.layout.cloud_toast, (ViewGroup) ctx.findViewById(R.id.toast_layout_root));

        ImageView image = (ImageView) toastLayout.findViewById(R.id.toast_image);
        image.setImageResource(imageResId);

        TextView text = (TextView) toastLayout.findViewById(R.id.toast_text);
        text.setText(textResId);

        Toast toast = new Toast(ctx.getApplicationContext());
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(length);
        // The toast shows the inflated view in place of its default one, so setView has to run
        // before show.
        toast.setView(toastLayout);
        toast.show();
    }


    public static void showTextToast(Activity ctx, String text, int length) {
        LayoutInflater inflater = ctx.getLayoutInflater();
        // Inflates the same layout with the same parent lookup as showResToast.
        View toastLayout = inflater.inflate(R.layout.cloud_toast, (ViewGroup) ctx.findViewById(R.id.toast_layout_root));

        ImageView image = (ImageView) toastLayout.findViewById(R.id.toast_image);
        image.setImageResource(R.drawable.milk);

        TextView textField = (TextView) toastLayout.findViewById(R.id.toast_text);
        textField.setText(text);

        Toast toast = new Toast(ctx.getApplicationContext());
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(length);
        toast.setView(toastLayout);
        toast.show();
    }
}
