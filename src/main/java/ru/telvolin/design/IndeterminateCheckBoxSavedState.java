package ru.telvolin.design;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * @suppress
 */
class IndeterminateCheckBoxSavedState extends View.BaseSavedState {

    private int state;

    IndeterminateCheckBoxSavedState(Parcelable superState) {
        super(superState);
    }

    IndeterminateCheckBoxSavedState(Parcel source) {
        this(source, null);
    }

    IndeterminateCheckBoxSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        state = source.readInt();
    }

    int getState() {
        return state;
    }

    void setState(int state) {
        this.state = state;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(state);
    }

    public static final Parcelable.ClassLoaderCreator<IndeterminateCheckBoxSavedState> CREATOR =
            new Parcelable.ClassLoaderCreator<IndeterminateCheckBoxSavedState>() {
                @Override
                public IndeterminateCheckBoxSavedState createFromParcel(Parcel source, ClassLoader loader) {
                    return new IndeterminateCheckBoxSavedState(source, loader);
                }

                @Override
                public IndeterminateCheckBoxSavedState createFromParcel(Parcel source) {
                    return new IndeterminateCheckBoxSavedState(source, null);
                }

                @Override
                public IndeterminateCheckBoxSavedState[] newArray(int size) {
                    return new IndeterminateCheckBoxSavedState[size];
                }
            };
}
