package ru.telvolin.support_chat;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import ru.telvolin.design.Chip;
import ru.telvolin.support_chat.ui.survey.TenScoresView;

/**
 * Built by TenScoresView over its eleven score chips.
 */
public final class TenScoresBinding implements ViewBinding {
    public final TenScoresView rootView;
    public final Chip btnTenRate0;
    public final Chip btnTenRate1;
    public final Chip btnTenRate10;
    public final Chip btnTenRate2;
    public final Chip btnTenRate3;
    public final Chip btnTenRate4;
    public final Chip btnTenRate5;
    public final Chip btnTenRate6;
    public final Chip btnTenRate7;
    public final Chip btnTenRate8;
    public final Chip btnTenRate9;

    public TenScoresBinding(TenScoresView rootView, Chip btnTenRate0, Chip btnTenRate1, Chip btnTenRate10, Chip btnTenRate2, Chip btnTenRate3, Chip btnTenRate4, Chip btnTenRate5, Chip btnTenRate6, Chip btnTenRate7, Chip btnTenRate8, Chip btnTenRate9) {
        this.rootView = rootView;
        this.btnTenRate0 = btnTenRate0;
        this.btnTenRate1 = btnTenRate1;
        this.btnTenRate10 = btnTenRate10;
        this.btnTenRate2 = btnTenRate2;
        this.btnTenRate3 = btnTenRate3;
        this.btnTenRate4 = btnTenRate4;
        this.btnTenRate5 = btnTenRate5;
        this.btnTenRate6 = btnTenRate6;
        this.btnTenRate7 = btnTenRate7;
        this.btnTenRate8 = btnTenRate8;
        this.btnTenRate9 = btnTenRate9;
    }

    @Override
    public final TenScoresView getRoot() {
        return rootView;
    }
}
