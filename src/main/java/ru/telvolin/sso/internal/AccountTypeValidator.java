/*
 * Checks an SSOAccount against SSOAccountConfig in two stages. First validateAccount rejects an
 * operator outside allowedOperators and requires the account type to be one of nine known names.
 * Only then does it call validateNumberType, which rejects a type the config disallows. Failures
 * surface as UnsupportedOperatorException or UnsupportedNumberTypeException. The operator list is
 * fixed once, in the constructor.
 */
package ru.telvolin.sso.internal;

import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import ru.telvolin.sso.account.SSOAccountConfig;
import ru.telvolin.sso.data.SSOAccount;
import ru.telvolin.sso.data.UnsupportedNumberTypeException;
import ru.telvolin.sso.data.UnsupportedOperatorException;

public final class AccountTypeValidator implements TelemetryMarker {
  /**
   * Matched case-insensitively in validateAccount, so 'MOBILE' counts as known; 'mobile' and 'iot'
   * have no config check in validateNumberType, so known accounts of those types pass.
   */
  public static final Set ALLOWED_NUMBER_TYPES;

  public final AccountStore storage;
  public final SSOAccountConfig accountConfig;
  public final ProfileCache tracker;
  public final CoroutineDispatchers defaults;
  public final String[] allowedOperators;

  static {
    ALLOWED_NUMBER_TYPES = SetsKt.setOf(new String[]{"fix", "lbsv", "mgts", "virtual", "mobile",
        "mrmsk", "email", "cis", "iot"});
  }

  public AccountTypeValidator(AccountStore accountStore,
                              SSOAccountConfig accountConfig, ProfileCache tracker) {
    CoroutineDispatchers defaults = CoroutineDispatchers.instance;

    // getClass() serves as a null check: a null argument throws NullPointerException here, before
    // any field is set.
    accountStore.getClass();
    accountConfig.getClass();
    tracker.getClass();
    this.storage = accountStore;
    this.accountConfig = accountConfig;
    this.tracker = tracker;
    this.defaults = defaults;
    // Read once at construction, so later changes to the config do not alter allowedOperators.
    boolean onlyMts = accountConfig.isOnlyMtsAccountAllowed();
    String[] operators;
    if (onlyMts) {
      operators = new String[]{"mMTS"};
    } else {
      // An empty array means validateAccount accepts any operator.
      operators = new String[0];
    }
    this.allowedOperators = operators;
  }

  public final void validateNumberType(SSOAccount account) throws UnsupportedNumberTypeException {
    // Each entry pairs a config flag with (does the account have this type, type name); the seven
    // types are checked in this order, and the first that matches but is disallowed is reported.
    Iterable checks = CollectionsKt.listOf(new Pair[]{TuplesKt.to(accountConfig.isVirtualNumberAllowed(), TuplesKt.to(account.isVirtualType$smartresident(), "virtual")), TuplesKt.to(accountConfig.isFixedNumbersAllowed(), TuplesKt.to(account.isFixedType$smartresident(), "fix")), TuplesKt.to(accountConfig.isMrmskAllowed(), TuplesKt.to(account.isMrmskType$smartresident(), "mrmsk")), TuplesKt.to(accountConfig.isMgtsAllowed(), TuplesKt.to(account.isMgtsType$smartresident(), "mgts")), TuplesKt.to(accountConfig.isLbsvAllowed(), TuplesKt.to(account.isLbsvType$smartresident(), "lbsv")), TuplesKt.to(accountConfig.isEmailAllowed(), TuplesKt.to(account.isEmailType$smartresident(), "email")), TuplesKt.to(accountConfig.isCISAllowed(), TuplesKt.to(account.isCISType$smartresident(), "cis"))});
    Iterator iterator = checks.iterator();

    while (iterator.hasNext()) {
      Pair check = (Pair) iterator.next();
      boolean allowed = ((Boolean) check.component1()).booleanValue();
      Pair accountType = (Pair) check.component2();
      boolean matches = ((Boolean) accountType.component1()).booleanValue();
      String typeName = (String) accountType.component2();
      // Example: a virtual account while isVirtualNumberAllowed() is false throws "Number type
      // 'VIRTUAL' is not supported"; allowed or non-matching types are skipped.
      if (!allowed && matches) {
        typeName = typeName.toUpperCase(Locale.ROOT);
        typeName.getClass();
        throw new UnsupportedNumberTypeException("Number type '" + typeName + "' is not supported");
      }
    }
  }

  public final void validateAccount(SSOAccount account) {
    try {
      String[] operators = this.allowedOperators;
      // The operator is checked before the type, so an account failing both reports the operator
      // error, thrown as the single shared INSTANCE.
      if (operators.length != 0 && !ArraysKt.contains(operators, account.getOperator())) {
        throw UnsupportedOperatorException.INSTANCE;
      }

      Set numberTypes = ALLOWED_NUMBER_TYPES;
      // True for any non-empty Set; the loop stops at the first name equal to the account type
      // ignoring case.
      if (!(numberTypes instanceof Collection) || !numberTypes.isEmpty()) {
        Iterator iterator = numberTypes.iterator();
        while (iterator.hasNext()) {
          if (StringsKt.contentEquals((String) iterator.next(), account.getType$smartresident(), true)) {
            validateNumberType(account);
            return;
          }
        }
      }

      // Reached when no known name matches, e.g. type 'satellite' gives "Unknown number type
      // 'satellite'".
      throw new UnsupportedNumberTypeException("Unknown number type '"
          + account.getType$smartresident() + "'");
    } catch (Throwable thrown) {
      // Every throwable, including those thrown above, is rethrown unchanged, so callers can see
      // the checked UnsupportedNumberTypeException although this method declares none.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast lets a checked throwable leave a method whose callers need not catch it;
    // the method never returns normally.
    throw (T) thrown;
  }
}
