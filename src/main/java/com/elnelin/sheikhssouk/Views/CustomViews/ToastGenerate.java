/*
 * Builds and shows short custom toasts near the bottom of the screen, using one inflated layout
 * that has a title text view and a body text view. createToastMessage inflates a fresh layout for
 * each call and picks a styling method by the state code. Each styling method colours and fills
 * the two text views, then hands the layout to showToast. Only the application context is kept, so
 * the shared instance from getInstance does not hold on to an activity.
 */
package com.elnelin.sheikhssouk.Views.CustomViews;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.elnelin.sheikhssouk.R;

public class ToastGenerate {

    private final Context context;

    private static ToastGenerate Instance;


    public ToastGenerate(Context context) {
        // Keeping the application context rather than the caller's lets this object outlive
        // whichever screen created it.
        this.context = context.getApplicationContext();
    }

    public static ToastGenerate getInstance(Context context) {
        // Only the first caller's context is used; later calls return the same instance and their
        // argument is ignored.
        if (Instance == null) {
            Instance = new ToastGenerate(context);
        }
        return Instance;
    }



    // ====================     Manager    ====================

    // state: 0 = fail, 1 = success, 2 = warning, 3 = plain message
    public void createToastMessage(String message, int state) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        // A new view is inflated on every call, so the title visibility that one message hides
        // never carries into the next.
        View toastLayout = inflater.inflate(R.layout.toast_generate_layout, null);
        TextView tvTitle = toastLayout.findViewById(R.id.tv_toast_title);
        TextView tvBody = toastLayout.findViewById(R.id.tv_toast_body);

        // Any code outside 0–3, for example 7, falls through to the default branch and shows the
        // same plain toast as 3.
        switch (state) {
            case 0:
                createFailToast(toastLayout, tvTitle, tvBody, message);
                break;
            case 1:
                createSuccessToast(toastLayout, tvTitle, tvBody, message);
                break;
            case 2:
                createWarningToast(toastLayout, tvTitle, tvBody, message);
                break;
            case 3:
                createToast(toastLayout, tvTitle, tvBody, message);
                break;

            default:
                createToast(toastLayout, tvTitle, tvBody, message);
        }

    }


    // ====================      Toast Creator    ====================

    private void createSuccessToast(View toastLayout, TextView tvTitle, TextView tvBody,
                                    String message) {

        tvTitle.setTextColor(context.getResources().getColor(R.color.colorLightGreen));
        tvBody.setTextColor(context.getResources().getColor(R.color.colorWhite));
        tvTitle.setText("نجحت العملية: ");
        tvBody.setText(message);
        showToast(toastLayout);
    }

    private void createToast(View toastLayout, TextView tvTitle, TextView tvBody, String message) {
        // The plain style hides the title entirely, so only the white body text is shown.
        tvTitle.setVisibility(View.GONE);
        tvBody.setTextColor(context.getResources().getColor(R.color.colorWhite));
        tvBody.setText(message);
        showToast(toastLayout);
    }

    private void createWarningToast(View toastLayout, TextView tvTitle, TextView tvBody,
                                    String message) {

        tvTitle.setTextColor(context.getResources().getColor(R.color.colorLime));
        tvBody.setTextColor(context.getResources().getColor(R.color.colorWhite));
        tvTitle.setText("تنبيه: ");
        tvBody.setText(message);
        showToast(toastLayout);
    }

    private void createFailToast(View toastLayout, TextView tvTitle, TextView tvBody,
                                 String message) {
        // The title text and red colour are set after the body here, but every styled variant ends
        // up with a coloured title and white body before showing.
        tvBody.setText(message);
        tvTitle.setText("خطأ: ");
        tvTitle.setTextColor(context.getResources().getColor(R.color.colorRed));
        tvBody.setTextColor(context.getResources().getColor(R.color.colorWhite));
        showToast(toastLayout);
    }


    // ====================     Show Toast    ====================

    private void showToast(View toastLayout) {
        Toast toast = new Toast(context);
        // The toast sits at the bottom, with no horizontal shift and 50 pixels up from the edge.
        toast.setGravity(Gravity.BOTTOM, 0, 50);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastLayout);
        toast.show();
    }


}
