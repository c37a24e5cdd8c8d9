/*
 * Replaces the toolbar's own title handling with a bold, single-line title centered in the bar,
 * and an optional subtitle below it. Each constructor adds a FrameLayout to the toolbar; the text
 * views are created lazily and placed inside that container. The title setters and setTypeface
 * write to the title view. The subtitle setters create the subtitle view on first use, and that
 * step also moves the title up so the two lines stack vertically.
 */
package com.ub.smartresident.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ub.smartresident.R;

public class CenteredToolbar extends Toolbar {

    /**
     * Holds both text views. initContainer creates it in each constructor after the superclass
     * constructor returns, and the two getters add their views to it.
     */
    private FrameLayout container;
    /**
     * Created once by getCenteredTitleTextView and reused by every later title or typeface call.
     */
    private TextView centeredTitleTextView;
    /**
     * Stays null until the first subtitle call, so a toolbar without a subtitle keeps its title
     * exactly centered.
     */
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
    public void setTitle(int titleId) {
        // Resolves the resource to text and goes through setTitle(CharSequence), so it reaches the
        // centered view as well.
        setTitle(getResources().getString(titleId));
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        // The first call creates the subtitle view and repositions the title. postInvalidate
        // requests a redraw and may be called from any thread.
        getSubTitle().setText(subtitle);
        postInvalidate();
    }

    @Override
    public void setSubtitle(int subtitleId) {
        getSubTitle().setText(subtitleId);
        postInvalidate();
    }

    private void initContainer() {
        container = new FrameLayout(getContext());
        // Wraps its width, fills the toolbar height and is centered, with dpToPx(4) margins on
        // each side.
        LayoutParams containerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        containerParams.gravity = Gravity.CENTER;
        containerParams.setMargins(dpToPx(4), 0, dpToPx(4), 0);
        container.setLayoutParams(containerParams);
        addView(container);
        postInvalidate();
    }

    /**
     * Creates the centered title view if it does not exist yet, because the first call re-lays it out.
     */
    private TextView getSubTitle() {
        // The subtitle is centered with a 14 dp top margin, and the title's params are replaced
        // with a 4 dp bottom margin. This pushes the subtitle down and the title up from the
        // shared center, so they do not overlap.
        if (subTitleTextView == null) {
            subTitleTextView = new TextView(getContext());
            subTitleTextView.setSingleLine();
            subTitleTextView.setEllipsize(TextUtils.TruncateAt.END);
            subTitleTextView.setGravity(Gravity.CENTER);
            subTitleTextView.setTextAppearance(getContext(), R.style.ToolBarSubtitleTextAppearance);
            FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            textParams.gravity = Gravity.CENTER;
            textParams.setMargins(0, dpToPx(14), 0, 0);
            subTitleTextView.setLayoutParams(textParams);

            container.addView(subTitleTextView);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            params.setMargins(0, 0, 0, dpToPx(4));
            // This also creates the title view if no title was set yet, in which case it is added
            // to the container after the subtitle.
            getCenteredTitleTextView().setLayoutParams(params);
            postInvalidate();
        }
        return subTitleTextView;
    }

    private int dpToPx(int value) {
        // Rounds to the nearest pixel: 4 dp at density 2.625 is 10.5, which becomes 11.
        return Math.round(value * getContext().getResources().getDisplayMetrics().density);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Does not pass the text to the superclass, so only the centered view shows it.
        getCenteredTitleTextView().setText(title);
    }

    /**
     * Affects only the title; the subtitle keeps the typeface from its text appearance.
     */
    public void setTypeface(Typeface typeface) {
        getCenteredTitleTextView().setTypeface(typeface);
    }

    private TextView getCenteredTitleTextView() {
        if (this.centeredTitleTextView == null) {
            this.centeredTitleTextView = new TextView(getContext());
            this.centeredTitleTextView.setSingleLine();
            this.centeredTitleTextView.setEllipsize(TextUtils.TruncateAt.END);
            this.centeredTitleTextView.setGravity(Gravity.CENTER);
            this.centeredTitleTextView.setTextAppearance(getContext(), R.style.ToolBarTitleTextAppearance);
            // Derives a bold variant of whatever typeface the text appearance set.
            this.centeredTitleTextView.setTypeface(centeredTitleTextView.getTypeface(), Typeface.BOLD);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            // Plain centering with no margins; getSubTitle swaps these params once a subtitle
            // appears.
            this.centeredTitleTextView.setLayoutParams(params);
            container.addView(this.centeredTitleTextView);
            postInvalidate();
        }
        return this.centeredTitleTextView;
    }
}
