/*
 * Dagger factory for the EncryptionHelper supplied by
 * CommonModule.Companion.passwordEncryptionHelper(). Each get() calls that function again without
 * caching, and checkNotNullFromProvides turns a null result into a NullPointerException.
 */
package com.zalnotra.pickupservice.threepl.core.base.di;

import com.zalnotra.pickupservice.threepl.core.base.utils.EncryptionHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_Companion_PasswordEncryptionHelperFactory implements Factory<EncryptionHelper> {
  @Override
  public EncryptionHelper get() {
    return passwordEncryptionHelper();
  }

  public static CommonModule_Companion_PasswordEncryptionHelperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EncryptionHelper passwordEncryptionHelper() {
    return Preconditions.checkNotNullFromProvides(CommonModule.Companion.passwordEncryptionHelper());
  }

  /**
   * Because the factory takes no arguments, one instance is shared, created on first access to
   * this holder through JVM class initialisation.
   */
  private static final class InstanceHolder {
    private static final CommonModule_Companion_PasswordEncryptionHelperFactory INSTANCE = new CommonModule_Companion_PasswordEncryptionHelperFactory();
  }
}
