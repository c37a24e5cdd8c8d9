package ru.telvolin.support_chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout base of the typing dots: holds the radius, count and colour that the dots are drawn
 * with.
 */
public abstract class BaseLinearLayout extends LinearLayout {

    public int dotRadius;
    public int dotCount;
    public int dotColor;

    public BaseLinearLayout(Context context) {
        super(context);
    }

    public BaseLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
