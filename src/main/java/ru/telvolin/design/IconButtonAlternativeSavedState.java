package ru.telvolin.design;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import ru.telvolin.design.compose.enums.ButtonBackgroundType;

/**
 * Saved state of {@link IconButtonAlternative}: enabled flag, text and background type.
 */
class IconButtonAlternativeSavedState extends View.BaseSavedState {

    private boolean enabled = true;
    private String text = "";
    private ButtonBackgroundType backgroundType = ButtonBackgroundType.PRIMARY;

    IconButtonAlternativeSavedState(Parcelable superState) {
        super(superState);
    }

    IconButtonAlternativeSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        enabled = source.readInt() != 0;
        String value = source.readString();
        text = value != null ? value : "";
        backgroundType = ButtonBackgroundType.Companion.valueOf(source.readInt());
    }

    boolean getEnabled() {
        return enabled;
    }

    void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    String getText() {
        return text;
    }

    void setText(String text) {
        this.text = text;
    }

    ButtonBackgroundType getBackgroundType() {
        return backgroundType;
    }

    void setBackgroundType(ButtonBackgroundType backgroundType) {
        this.backgroundType = backgroundType;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(enabled ? 1 : 0);
        out.writeString(text);
        out.writeInt(backgroundType.ordinal());
    }

    public static final Parcelable.ClassLoaderCreator<IconButtonAlternativeSavedState> CREATOR =
            new Parcelable.ClassLoaderCreator<IconButtonAlternativeSavedState>() {
                @Override
                public IconButtonAlternativeSavedState createFromParcel(Parcel source, ClassLoader loader) {
                    return new IconButtonAlternativeSavedState(source, loader);
                }

                @Override
                public IconButtonAlternativeSavedState createFromParcel(Parcel source) {
                    return new IconButtonAlternativeSavedState(source, null);
                }

                @Override
                public IconButtonAlternativeSavedState[] newArray(int size) {
                    return new IconButtonAlternativeSavedState[size];
                }
            };
}
