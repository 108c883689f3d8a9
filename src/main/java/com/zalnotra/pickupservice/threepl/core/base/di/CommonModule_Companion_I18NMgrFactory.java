/*
 * Dagger factory for I18NMgr. Each get() calls CommonModule.Companion.i18NMgr() anew, without
 * caching, and throws a NullPointerException if that call returns null.
 */
package com.zalnotra.pickupservice.threepl.core.base.di;

import com.zalnotra.pickupservice.threepl.core.base.account.I18NMgr;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_Companion_I18NMgrFactory implements Factory<I18NMgr> {
  @Override
  public I18NMgr get() {
    return i18NMgr();
  }

  public static CommonModule_Companion_I18NMgrFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static I18NMgr i18NMgr() {
    return Preconditions.checkNotNullFromProvides(CommonModule.Companion.i18NMgr());
  }

  /**
   * A single factory instance is shared, built lazily when create() first touches this holder
   * class.
   */
  private static final class InstanceHolder {
    private static final CommonModule_Companion_I18NMgrFactory INSTANCE = new CommonModule_Companion_I18NMgrFactory();
  }
}
