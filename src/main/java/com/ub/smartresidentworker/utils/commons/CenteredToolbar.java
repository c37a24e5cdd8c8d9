/*
 * Toolbar that shows its title, and an optional subtitle, in its own text views inside a frame
 * centred in the bar, in place of the built-in title. Each constructor adds that frame. The title
 * and subtitle views are created lazily the first time they are touched and then added to the
 * frame. All title and subtitle setters, and getTitle, go through these lazy views. Creating the
 * subtitle also gives the title a new bottom margin, so the two form a stacked pair.
 */
package com.ub.smartresidentworker.utils.commons;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import ru.telvolin.vdome.resident.worker.R;

public class CenteredToolbar extends Toolbar {

    private FrameLayout container;
    private TextView centeredTitleTextView;
    private TextView subTitleTextView;

    public CenteredToolbar(Context context) {
        super(context);
        initContainer();
    }

    public CenteredToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContainer();
    }

    public CenteredToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContainer();
    }

    @Override
    public void setTitle(int resId) {
        // Resolves the resource to text and passes it to the CharSequence overload, so the text
        // lands in the centred view.
        setTitle(getResources().getString(resId));

    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        // Touching the subtitle view creates it on first use, which also moves the title up.
        getSubTitle().setText(subtitle);
        postInvalidate();
    }

    @Override
    public void setSubtitle(int resId) {
        getSubTitle().setText(resId);
        postInvalidate();
    }

    private void initContainer() {
        // The guard makes repeat calls harmless. The lazy getters call this too, so the frame
        // exists even if a setter runs before a constructor body has reached it.
        if (container != null) return;
        container = new FrameLayout(getContext());
        // Wraps the width and fills the height, with centre gravity and 4 dp on each side, so the
        // frame sits in the middle of the bar.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        params.setMargins(dpToPx(4), 0, dpToPx(4), 0);
        container.setLayoutParams(params);
        addView(container);
        postInvalidate();
    }

    public TextView getSubTitle() {
        if (subTitleTextView == null) {
            subTitleTextView = new TextView(getContext());
            subTitleTextView.setSingleLine();
            subTitleTextView.setEllipsize(TextUtils.TruncateAt.END);
            subTitleTextView.setGravity(Gravity.CENTER);
            subTitleTextView.setTextAppearance(getContext(), R.style.ToolBarSubtitleTextAppearance);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            // A 14 dp top margin pushes the subtitle below the centre. The title then gets a 4 dp
            // bottom margin so it sits above the subtitle.
            params.setMargins(0, dpToPx(14), 0, 0);
            subTitleTextView.setLayoutParams(params);
            initContainer();
            container.addView(subTitleTextView);
            FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            titleParams.gravity = Gravity.CENTER;
            titleParams.setMargins(0, 0, 0, dpToPx(4));
            // Replaces the title's earlier centred params, and creates the title view first if it
            // does not exist yet.
            getCenteredTitleTextView().setLayoutParams(titleParams);
            postInvalidate();
        }

        return subTitleTextView;
    }

    private int dpToPx(int dp) {
        Resources resources = getContext().
                getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Scales by screen density and rounds, e.g. 4 dp at density 2.75 gives 11 px.
        return Math.round(dp * metrics.density);
    }

    @Override
    public void setTitle(CharSequence title) {
        getCenteredTitleTextView().setText(title);
    }

    @Override
    public CharSequence getTitle() {
        // Returns a String copy of the centred view's text, which is empty until a title is set.
        return getCenteredTitleTextView().getText().toString();
    }

    public void setTypeface(Typeface typeface) {
        // Only the centred title takes this typeface; the subtitle keeps its own style.
        getCenteredTitleTextView().setTypeface(typeface);
    }

    private TextView getCenteredTitleTextView() {
        if (centeredTitleTextView == null) {
            centeredTitleTextView = new TextView(getContext());
            centeredTitleTextView.setSingleLine();
            centeredTitleTextView.setEllipsize(TextUtils.TruncateAt.END);
            centeredTitleTextView.setGravity(Gravity.CENTER);
            centeredTitleTextView.setTextAppearance(getContext(), R.style.ToolBarTitleTextAppearance);
            // Keeps the typeface from the text appearance but forces it to bold.
            centeredTitleTextView.setTypeface(centeredTitleTextView.getTypeface(), Typeface.BOLD);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            centeredTitleTextView.setLayoutParams(params);
            initContainer();
            container.addView(centeredTitleTextView);
            postInvalidate();

        }

        return centeredTitleTextView;
    }

}
