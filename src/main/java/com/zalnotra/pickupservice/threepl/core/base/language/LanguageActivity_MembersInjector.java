/*
 * Fills the i18NMgr field of a LanguageActivity from a Provider. injectMembers asks the provider
 * for a value on every call and passes it to the static injectI18NMgr, which can also be called
 * directly with an I18NMgr already in hand.
 */
package com.zalnotra.pickupservice.threepl.core.base.language;

import com.zalnotra.pickupservice.threepl.core.base.account.I18NMgr;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageActivity_MembersInjector implements MembersInjector<LanguageActivity> {
  private final Provider<I18NMgr> i18NMgrProvider;

  public LanguageActivity_MembersInjector(Provider<I18NMgr> i18NMgrProvider) {
    this.i18NMgrProvider = i18NMgrProvider;
  }

  public static MembersInjector<LanguageActivity> create(Provider<I18NMgr> i18NMgrProvider) {
    return new LanguageActivity_MembersInjector(i18NMgrProvider);
  }

  @Override
  public void injectMembers(LanguageActivity instance) {
    injectI18NMgr(instance, i18NMgrProvider.get());
  }

  public static void injectI18NMgr(LanguageActivity instance, I18NMgr i18NMgr) {
    // Writes the field directly, so i18NMgr cannot be private in LanguageActivity, and any value
    // already there is overwritten.
    instance.i18NMgr = i18NMgr;
  }
}
