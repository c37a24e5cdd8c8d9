/*
 * Binds the auto-payment screen layout: a ConstraintLayout root holding a scroll view, a title, a
 * tab bar, two widget groups, amount and date input fields, description texts and two buttons.
 * inflate creates the layout and can attach it to a parent, and bind resolves sixteen children by
 * id into final fields. The lookups run in a fixed order and stop at the first id that is not
 * found, which is then reported by resource name in a NullPointerException. Once built, the
 * binding exposes the views, and getRoot returns the root.
 */
package ru.telvolin.paysdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import ru.telvolin.design.Button;
import ru.telvolin.paysdk.R;
import ru.telvolin.paysdkuikit.PaySdkUIKitEditTextAmountInputView;
import ru.telvolin.paysdkuikit.PaySdkUIKitEditTextDateInputView;
import ru.telvolin.paysdkuikit.PaySdkUIKitViewTitle;

/**
 * The `pay_sdk_mts_pay_fragment_auto_pay` экран автоплатежа
 */
@SuppressWarnings("all")
public final class PaySdkMtsPayFragmentAutoPayBinding implements ViewBinding {
  /**
   * The root passed to bind, kept after the cast to ConstraintLayout and returned by getRoot.
   */
  private final ConstraintLayout rootView;

  /**
   * The `paySdkMtsPayAutoAmountLimit`             Поле ввода лимита по количеству использования автоплатежа
   */
  public final PaySdkUIKitEditTextAmountInputView paySdkMtsPayAutoAmountLimit;

  /**
   * The `paySdkMtsPayAutoBalanceAmount`             Поле ввода пополняемой баланс суммы
   */
  public final PaySdkUIKitEditTextAmountInputView paySdkMtsPayAutoBalanceAmount;

  /**
   * The `paySdkMtsPayAutoBalanceGroup` Группа виджетов для автоплатежа по остаткам
   */
  public final Group paySdkMtsPayAutoBalanceGroup;

  /**
   * The `paySdkMtsPayAutoBalanceThreshold`             Поле ввода остатка на балансе
   */
  public final PaySdkUIKitEditTextAmountInputView paySdkMtsPayAutoBalanceThreshold;

  /**
   * The `paySdkMtsPayAutoCancel`             Кнопка отмены
   */
  public final Button paySdkMtsPayAutoCancel;

  /**
   * The `paySdkMtsPayAutoPayBalanceDescription` Описание поля автоплатежа по остаткам
   */
  public final TextView paySdkMtsPayAutoPayBalanceDescription;

  /**
   * The `paySdkMtsPayAutoPayScheduleDescription` Описание поля автоплатежа по расписанию
   */
  public final TextView paySdkMtsPayAutoPayScheduleDescription;

  /**
   * The `paySdkMtsPayAutoPayTitle` Заголовок экрана автоплатежа
   */
  public final TextView paySdkMtsPayAutoPayTitle;

  /**
   * The `paySdkMtsPayAutoSave`             Кнопка сохранить
   */
  public final Button paySdkMtsPayAutoSave;

  /**
   * The `paySdkMtsPayAutoScheduleAmount`             Поле ввода сумма пополнения по расписанию
   */
  public final PaySdkUIKitEditTextAmountInputView paySdkMtsPayAutoScheduleAmount;

  /**
   * The `paySdkMtsPayAutoScheduleDate`             Поле ввода - дата операции
   */
  public final PaySdkUIKitEditTextDateInputView paySdkMtsPayAutoScheduleDate;

  /**
   * The `paySdkMtsPayAutoScheduleGroup` Группа виджетов для автоплатежа по расписанию
   */
  public final Group paySdkMtsPayAutoScheduleGroup;

  /**
   * The `paySdkMtsPayAutoTabs`             Табы для выбора типа автоплатежа
   */
  public final TabLayout paySdkMtsPayAutoTabs;

  /**
   * The `paySdkMtsPayEditsContainer`             Контейнер для полей ввода
   */
  public final ConstraintLayout paySdkMtsPayEditsContainer;

  /**
   * The `paySdkRefillUiScrollView` Скролл экрана
   */
  public final NestedScrollView paySdkRefillUiScrollView;

  /**
   * The `paySdkRefillUiTitle` Заголовок
   */
  public final PaySdkUIKitViewTitle paySdkRefillUiTitle;

  /**
   * Only bind calls this constructor, after every lookup has returned non-null, so all sixteen
   * public fields are non-null in any instance.
   */
  private PaySdkMtsPayFragmentAutoPayBinding(ConstraintLayout rootView,
      PaySdkUIKitEditTextAmountInputView paySdkMtsPayAutoAmountLimit,
      PaySdkUIKitEditTextAmountInputView paySdkMtsPayAutoBalanceAmount,
      Group paySdkMtsPayAutoBalanceGroup,
      PaySdkUIKitEditTextAmountInputView paySdkMtsPayAutoBalanceThreshold,
      Button paySdkMtsPayAutoCancel,
      TextView paySdkMtsPayAutoPayBalanceDescription,
      TextView paySdkMtsPayAutoPayScheduleDescription,
      TextView paySdkMtsPayAutoPayTitle, Button paySdkMtsPayAutoSave,
      PaySdkUIKitEditTextAmountInputView paySdkMtsPayAutoScheduleAmount,
      PaySdkUIKitEditTextDateInputView paySdkMtsPayAutoScheduleDate,
      Group paySdkMtsPayAutoScheduleGroup, TabLayout paySdkMtsPayAutoTabs,
      ConstraintLayout paySdkMtsPayEditsContainer,
      NestedScrollView paySdkRefillUiScrollView,
      PaySdkUIKitViewTitle paySdkRefillUiTitle) {
    // Fields are assigned in the same order as the parameters; reordering the arguments in bind's
    // final call would swap views of the same type, such as the four amount inputs or the two
    // buttons, without a compile error.
    this.rootView = rootView;
    this.paySdkMtsPayAutoAmountLimit = paySdkMtsPayAutoAmountLimit;
    this.paySdkMtsPayAutoBalanceAmount = paySdkMtsPayAutoBalanceAmount;
    this.paySdkMtsPayAutoBalanceGroup = paySdkMtsPayAutoBalanceGroup;
    this.paySdkMtsPayAutoBalanceThreshold = paySdkMtsPayAutoBalanceThreshold;
    this.paySdkMtsPayAutoCancel = paySdkMtsPayAutoCancel;
    this.paySdkMtsPayAutoPayBalanceDescription = paySdkMtsPayAutoPayBalanceDescription;
    this.paySdkMtsPayAutoPayScheduleDescription = paySdkMtsPayAutoPayScheduleDescription;
    this.paySdkMtsPayAutoPayTitle = paySdkMtsPayAutoPayTitle;
    this.paySdkMtsPayAutoSave = paySdkMtsPayAutoSave;
    this.paySdkMtsPayAutoScheduleAmount = paySdkMtsPayAutoScheduleAmount;
    this.paySdkMtsPayAutoScheduleDate = paySdkMtsPayAutoScheduleDate;
    this.paySdkMtsPayAutoScheduleGroup = paySdkMtsPayAutoScheduleGroup;
    this.paySdkMtsPayAutoTabs = paySdkMtsPayAutoTabs;
    this.paySdkMtsPayEditsContainer = paySdkMtsPayEditsContainer;
    this.paySdkRefillUiScrollView = paySdkRefillUiScrollView;
    this.paySdkRefillUiTitle = paySdkRefillUiTitle;
  }

  /**
   * Returns the same ConstraintLayout object that was passed to bind.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params from the XML are not resolved against
   * any container and nothing is attached.
   */
  public static PaySdkMtsPayFragmentAutoPayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PaySdkMtsPayFragmentAutoPayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the inflated root itself; attaching is done by hand
    // afterwards, and a true attachToParent with a null parent throws NullPointerException from
    // addView.
    View root = inflater.inflate(R.layout.pay_sdk_mts_pay_fragment_auto_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child still leaves the view attached to the parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Can also be called on a view inflated elsewhere; that view must be the layout's
   * ConstraintLayout root, since the lookups search only beneath it.
   */
  public static PaySdkMtsPayFragmentAutoPayBinding bind(View rootView) {
    // Leaving the block means the child view with the current id is missing.
    int id;
    // Each step stores the id before its lookup, so after a break the id variable still names the
    // view that was not found.
    missingId: {
      id = R.id.paySdkMtsPayAutoAmountLimit;
      // findChildViewById takes its result type from the assignment; a view of another class under
      // this id throws ClassCastException rather than reaching the null check.
      PaySdkUIKitEditTextAmountInputView paySdkMtsPayAutoAmountLimit = ViewBindings.findChildViewById(rootView, id);
      if (paySdkMtsPayAutoAmountLimit == null) {
        break missingId;
      }

      id = R.id.paySdkMtsPayAutoBalanceAmount;
      // Three more amount inputs share this type, so only the id tells them apart.
      PaySdkUIKitEditTextAmountInputView paySdkMtsPayAutoBalanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (paySdkMtsPayAutoBalanceAmount == null) {
        break missingId;
      }

      id = R.id.paySdkMtsPayAutoBalanceGroup;
      // The Group helpers are required like ordinary views, so removing one from the layout makes
      // bind throw.
      Group paySdkMtsPayAutoBalanceGroup = ViewBindings.findChildViewById(rootView, id);
      if (paySdkMtsPayAutoBalanceGroup == null) {
        break missingId;
      }

      id = R.id.paySdkMtsPayAutoBalanceThreshold;
      PaySdkUIKitEditTextAmountInputView paySdkMtsPayAutoBalanceThreshold = ViewBindings.findChildViewById(rootView, id);
      if (paySdkMtsPayAutoBalanceThreshold == null) {
        break missingId;
      }

      id = R.id.paySdkMtsPayAutoCancel;
      // Button here is the imported ru.telvolin.design class, not android.widget.Button, so the
      // view under this id must be that class.
      Button paySdkMtsPayAutoCancel = ViewBindings.findChildViewById(rootView, id);
      if (paySdkMtsPayAutoCancel == null) {
        break missingId;
      }

      id = R.id.paySdkMtsPayAutoPayBalanceDescription;
      TextView paySdkMtsPayAutoPayBalanceDescription = ViewBindings.findChildViewById(rootView, id);
      if (paySdkMtsPayAutoPayBalanceDescription == null) {
        break missingId;
      }

      id = R.id.paySdkMtsPayAutoPayScheduleDescription;
      TextView paySdkMtsPayAutoPayScheduleDescription = ViewBindings.findChildViewById(rootView, id);
      if (paySdkMtsPayAutoPayScheduleDescription == null) {
        break missingId;
      }

      id = R.id.paySdkMtsPayAutoPayTitle;
      TextView paySdkMtsPayAutoPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (paySdkMtsPayAutoPayTitle == null) {
        break missingId;
      }

      id = R.id.paySdkMtsPayAutoSave;
      Button paySdkMtsPayAutoSave = ViewBindings.findChildViewById(rootView, id);
      if (paySdkMtsPayAutoSave == null) {
        break missingId;
      }

      id = R.id.paySdkMtsPayAutoScheduleAmount;
      PaySdkUIKitEditTextAmountInputView paySdkMtsPayAutoScheduleAmount = ViewBindings.findChildViewById(rootView, id);
      if (paySdkMtsPayAutoScheduleAmount == null) {
        break missingId;
      }

      id = R.id.paySdkMtsPayAutoScheduleDate;
      PaySdkUIKitEditTextDateInputView paySdkMtsPayAutoScheduleDate = ViewBindings.findChildViewById(rootView, id);
      if (paySdkMtsPayAutoScheduleDate == null) {
        break missingId;
      }

      id = R.id.paySdkMtsPayAutoScheduleGroup;
      Group paySdkMtsPayAutoScheduleGroup = ViewBindings.findChildViewById(rootView, id);
      if (paySdkMtsPayAutoScheduleGroup == null) {
        break missingId;
      }

      id = R.id.paySdkMtsPayAutoTabs;
      // The tab bar is a Material TabLayout; it is only located here, and no tabs are added.
      TabLayout paySdkMtsPayAutoTabs = ViewBindings.findChildViewById(rootView, id);
      if (paySdkMtsPayAutoTabs == null) {
        break missingId;
      }

      id = R.id.paySdkMtsPayEditsContainer;
      // The edits container is itself a ConstraintLayout nested under the root, found by searching
      // the root's descendants.
      ConstraintLayout paySdkMtsPayEditsContainer = ViewBindings.findChildViewById(rootView, id);
      if (paySdkMtsPayEditsContainer == null) {
        break missingId;
      }

      id = R.id.paySdkRefillUiScrollView;
      NestedScrollView paySdkRefillUiScrollView = ViewBindings.findChildViewById(rootView, id);
      if (paySdkRefillUiScrollView == null) {
        break missingId;
      }

      id = R.id.paySdkRefillUiTitle;
      // Last lookup; reaching the return below means all sixteen children were found.
      PaySdkUIKitViewTitle paySdkRefillUiTitle = ViewBindings.findChildViewById(rootView, id);
      if (paySdkRefillUiTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; several share a type, so a swap
      // would still compile.
      return new PaySdkMtsPayFragmentAutoPayBinding((ConstraintLayout) rootView,
          paySdkMtsPayAutoAmountLimit, paySdkMtsPayAutoBalanceAmount, paySdkMtsPayAutoBalanceGroup,
          paySdkMtsPayAutoBalanceThreshold, paySdkMtsPayAutoCancel,
          paySdkMtsPayAutoPayBalanceDescription, paySdkMtsPayAutoPayScheduleDescription,
          paySdkMtsPayAutoPayTitle, paySdkMtsPayAutoSave, paySdkMtsPayAutoScheduleAmount,
          paySdkMtsPayAutoScheduleDate, paySdkMtsPayAutoScheduleGroup, paySdkMtsPayAutoTabs,
          paySdkMtsPayEditsContainer, paySdkRefillUiScrollView, paySdkRefillUiTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; an id
    // with no resource name would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals the missing view; only the first missing id in lookup order is
    // reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
