/*
 * Builds a toast-like Snackbar that shows an inflated custom layout with an optional icon and
 * title in place of the stock look. The Snackbar is returned unshown, so the caller must call
 * show().
 */
package ru.telvolin.sso.internal;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.google.android.material.snackbar.Snackbar;

import ru.telvolin.sso.R;

public abstract class ToastSnackbarKt {

    public static Snackbar makeToast(View receiver, @DrawableRes Integer icon, String title) {
        // The text is empty because the content comes from the custom view; 3000 is the duration
        // in milliseconds.
        Snackbar snackbar = Snackbar.make(receiver, "", 3000);
        snackbar.setAnchorView(null);
        snackbar.setAnimationMode(Snackbar.ANIMATION_MODE_FADE);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        // The background is transparent and unpadded, so only the custom view's own background and
        // spacing are visible.
        snackbarLayout.setBackgroundColor(Color.TRANSPARENT);
        snackbarLayout.setPadding(0, 0, 0, 0);
        View toastView = LayoutInflater.from(snackbar.getContext()).inflate(R.layout.sdk_sso_fragment_mts_toast, null);
        // The navigation bar height is added to the layout's bottom padding to lift the toast
        // above the bar. For example, 16 px of padding plus a 126 px bar gives 142.
        int marginBottom = toastView.getPaddingBottom() + NavigationBarHeightKt.getNavigationBarHeight(snackbarLayout.getContext());
        toastView.setPadding(toastView.getPaddingLeft(), toastView.getPaddingTop(), toastView.getPaddingRight(), marginBottom);

        TextView titleView = toastView.findViewById(R.id.title);
        if (titleView != null) {
            if (title != null) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(title);

            } else {
                titleView.setVisibility(View.GONE);
            }
        }

        // The description and progress bar are always hidden, since this builder fills in only the
        // title and icon.
        TextView descriptionView = toastView.findViewById(R.id.description);
        if (descriptionView != null) {
            descriptionView.setVisibility(View.GONE);
        }

        ImageView iconView = toastView.findViewById(R.id.icon);
        if (iconView != null) {
            if (icon != null) {
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageResource(icon);
            } else {

                iconView.setVisibility(View.GONE);
            }

        }
        ProgressBar progressBar = toastView.findViewById(R.id.progressBar);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        // Index 0 places the custom view before the snackbar's existing children.
        snackbarLayout.addView(toastView, 0);

        return snackbar;
    }
}
