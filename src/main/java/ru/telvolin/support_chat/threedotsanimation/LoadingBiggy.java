/*
 * A horizontal row of dots that pulse one after another as a loading indicator. init reads
 * optional XML attributes and copies dotSize, dotsCount and color into the inherited dotRadius,
 * dotCount and dotColor fields. It then cancels any old animators and rebuilds the row, wrapping
 * each CircleView in its own centered container. Every public setter stores its value and calls
 * init again. The first onLayout after a rebuild calls startAnimations, which gives each child a
 * staggered scale-up-and-back animator. Detaching ends those animators and clears the flag, so the
 * next layout starts fresh ones.
 */
package ru.telvolin.support_chat.threedotsanimation;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ru.telvolin.support_chat.BaseLinearLayout;
import ru.telvolin.support_chat.ChatColors;
import ru.telvolin.support_chat.CircleView;
import ru.telvolin.support_chat.DotSize;
import ru.telvolin.support_chat.DotSizeSwitchMap;
import ru.telvolin.support_chat.StyleHelper;
import ru.telvolin.support_chat.ValueValidator;

import ru_telvolin.chat_domain.R;

public class LoadingBiggy extends BaseLinearLayout {

    /**
     * Passed to each CircleView and halved to get each dot's margin; 20 is also the fallback for
     * the dots_size attribute.
     */
    public int dotSize = 20;
    /**
     * Sets both how many dots init builds and how many animators startAnimations creates;
     * setDotsCount ignores values below 1.
     */
    public int dotsCount = 3;
    /**
     * Milliseconds for one half of a pulse, and also the stagger step, so dot i starts after i *
     * duration ms.
     */
    public int duration = 350;
    public int color = ChatColors.primaryPurple;
    /**
     * Makes onLayout start the animators once per rebuild or attach; init and onDetachedFromWindow
     * clear it.
     */
    public boolean animationStarted = false;

    /**
     * One animator per dot, built in startAnimations; stays null until the first layout.
     */
    public ObjectAnimator[] animators;
    public StyleHelper styleHelper;
    public ValueValidator valueValidator;

    /**
     * Called from every constructor and every setter. When attrs is non-null, each setter below
     * re-enters init with null attrs, so the row is rebuilt once per attribute and once more at
     * the end. With null attrs, only the rebuild runs.
     */
    public final void init(final Context context,
                           final AttributeSet attrs) {
        this.styleHelper = new StyleHelper();
        this.valueValidator = new ValueValidator();

        if (attrs != null) {
            final TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.LoadingBiggy);
            final int color = typedArray.getColor(R.styleable.LoadingBiggy_dots_color,
                    ChatColors.primaryPurple);
            setColor(color);

            final int duration = typedArray.getInt(R.styleable.LoadingBiggy_dots_duration, 350);
            setDuration(duration);

            final int count = typedArray.getInt(R.styleable.LoadingBiggy_dots_count, 3);
            setDotsCount(count);

            final int size = typedArray.getDimensionPixelSize(R.styleable.LoadingBiggy_dots_size, 20);
            setSize(size);
            typedArray.recycle();
        }
        // Copies the configured values into the inherited fields that the dot-building loop below
        // reads.
        dotRadius = dotSize;
        dotCount = dotsCount;
        dotColor = color;
        final LinearLayout view = this;
        //all this is needed to center the loading image and set the background to transparent
        view.setOrientation(HORIZONTAL);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        view.setBackgroundColor(Color.TRANSPARENT);

        // Clears the old dots and stops the old animators before rebuilding. Listeners are removed
        // before cancel(), because cancel() would otherwise notify the restart listener.
        removeAllViews();
        if (animators != null) {
            for (final ObjectAnimator animator : animators) {
                animator.removeAllListeners();
                animator.cancel();
            }
        }
        // Cleared so the next onLayout starts animators for the new children rather than the
        // removed ones.
        animationStarted = false;
        // One LayoutParams instance is shared by every container, and each pass sets the same
        // margins on it.
        final ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        int i = 0;
        while (i < dotCount) {
            // The scale animators later target these wrapping containers, because getChildAt(i)
            // returns the container, not the CircleView.
            final CircleView circleView = new CircleView(getContext(), dotRadius, dotColor);

            final LinearLayout container = new LinearLayout(getContext());
            container.setGravity(Gravity.CENTER);
            // Half the dot size on every side; size 20 gives 10 px per side, so neighbouring dots
            // sit 20 px apart.
            final int margin = dotRadius / 2;
            params.setMargins(margin, margin, margin, margin);
            container.addView(circleView);
            addView(container, params);

            i++;
        }
    }

    /**
     * Each constructor calls init after super; only the ones taking an AttributeSet can read XML
     * values.
     */
    public LoadingBiggy(final Context context) {
        super(context);
        init(context, null);
    }

    public LoadingBiggy(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LoadingBiggy(final Context context, final AttributeSet attrs,
                        final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Scales X and Y to 1.5 and back (one repeat in REVERSE mode), so each pulse takes 2 ×
     * duration. Start delays of duration * i stagger the dots: with 350 ms and 3 dots they begin
     * at 0, 350 and 700 ms. It relies on init having built dotsCount children.
     */
    public final void startAnimations() {
        this.animators = new ObjectAnimator[dotsCount];
        int i = 0;
        while (i < this.dotsCount) {
            final PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.5f);
            final PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.5f);
            animators[i] = ObjectAnimator.ofPropertyValuesHolder(getChildAt(i),
                    pvhX, pvhY);

            animators[i].setRepeatCount(1);
            animators[i].setRepeatMode(ValueAnimator.REVERSE);
            animators[i].setDuration(duration);
            animators[i].setStartDelay(duration * i);
            animators[i].start();
            i++;
        }
        //the listener is attached to the last dot's animator
        animators[dotsCount - 1].addListener(new RestartListener(this));
    }

    /**
     * Accepts any int color without checking it, then rebuilds the dots.
     */
    public void setColor(final int color) {
        this.color = color;
        init(getContext(), null);
    }

    //for all the setters to work in this customisable Layout, we need to call init() every time
    //because we need to redraw dots

    public void setDuration(final int duration) {
        // Zero or negative values are ignored, with no rebuild.
        if (duration > 0) {
            this.duration = duration;
            init(getContext(), null);
        }
    }

    public void setDotsCount(final int dotsCount) {
        if (dotsCount > 0) {
            this.dotsCount = dotsCount;
            init(getContext(), null);
        }
    }

    /**
     * Pixel value, accepted without range checks, followed by a rebuild.
     */
    public void setSize(final int dotSize) {
        this.dotSize = dotSize;
        init(getContext(), null);
    }

    private void setSize(final DotSize dotSize) {
        int size;
        if (dotSize == null) {
            size = -1;
        } else {
            size = DotSizeSwitchMap.$SwitchMap$ru$mts$support_chat$DotSize[dotSize.ordinal()];
        }
        switch (size) {
            case 1: {
                this.dotSize = 10;
                break;
            }case 2: {
                this.dotSize = 15;
                break;
            }case 3: {
                this.dotSize = 30;
                break;
            }case 4: {
                this.dotSize = 40;
                break;
            }default: {
                this.dotSize = 20;
                break;
            }
        }
        init(getContext(), null);
    }

    /**
     * Starts animating on the first layout pass, when the children exist. The flag is reset when
     * the dots are rebuilt or the view is detached.
     */
    @Override
    public final void onLayout(final boolean changed,
                               final int l,
                               final int t,
                               final int r,
                               final int b) {
        super.onLayout(changed, l, t, r, b);

        if (!animationStarted) {
            //animation should start only once
            animationStarted = true;
            startAnimations();
        }
    }

    //explicitly cancel running animations
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        //animators are null until the first layout
        if (animators != null) {
            int i = 0;
            while (i < animators.length) {
                // Listeners are removed before end() so ending does not notify them. Animators
                // still in their start delay count as started too.
                if (animators[i].isStarted()) {
                    animators[i].removeAllListeners();
                    // Listeners are already cleared, so end() moves the animator to its final
                    // value without calling back into this view.
                    animators[i].end();
                    animators[i].cancel();
                }
                i++;
            }
        }
        // Cleared even when animators is null, so the next onLayout builds and starts new
        // animators.
        animationStarted = false;
    }
}
