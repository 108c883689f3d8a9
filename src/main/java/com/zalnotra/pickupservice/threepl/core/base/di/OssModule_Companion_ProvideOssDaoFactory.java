/*
 * Dagger factory that turns an OssDatabase into its OssDao. Each get() fetches the database from
 * databaseProvider and passes it to OssModule.Companion.provideOssDao. A null result throws a
 * NullPointerException, and no DAO is cached here.
 */
package com.zalnotra.pickupservice.threepl.core.base.di;

import com.zalnotra.pickupservice.threepl.core.base.oss.database.OssDatabase;
import com.zalnotra.pickupservice.threepl.core.base.oss.database.dao.OssDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OssModule_Companion_ProvideOssDaoFactory implements Factory<OssDao> {
  private final Provider<OssDatabase> databaseProvider;

  public OssModule_Companion_ProvideOssDaoFactory(Provider<OssDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public OssDao get() {
    return provideOssDao(databaseProvider.get());
  }

  public static OssModule_Companion_ProvideOssDaoFactory create(Provider<OssDatabase> databaseProvider) {
    return new OssModule_Companion_ProvideOssDaoFactory(databaseProvider);
  }

  /**
   * Callers that already hold a database can use this static form directly and skip both the
   * provider and the factory instance.
   */
  public static OssDao provideOssDao(OssDatabase database) {
    return Preconditions.checkNotNullFromProvides(OssModule.Companion.provideOssDao(database));
  }
}
