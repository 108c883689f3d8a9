/*
 * Dagger factory for AccountMgr. Every get() calls CommonModule.Companion.accountMgr() again and
 * caches nothing, and a null result is rejected with a NullPointerException.
 */
package com.zalnotra.pickupservice.threepl.core.base.di;

import com.zalnotra.pickupservice.threepl.core.base.account.AccountMgr;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_Companion_AccountMgrFactory implements Factory<AccountMgr> {
  @Override
  public AccountMgr get() {
    return accountMgr();
  }

  public static CommonModule_Companion_AccountMgrFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccountMgr accountMgr() {
    return Preconditions.checkNotNullFromProvides(CommonModule.Companion.accountMgr());
  }

  /**
   * The holder defers building the one shared factory until create() is first called, and JVM
   * class initialisation makes that single construction thread-safe.
   */
  private static final class InstanceHolder {
    private static final CommonModule_Companion_AccountMgrFactory INSTANCE = new CommonModule_Companion_AccountMgrFactory();
  }
}
