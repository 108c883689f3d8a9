/*
 * Supplies a LogDatabase by resolving a Context from its provider and passing it to
 * DataModule.database. Every get call repeats both steps, so any reuse of one database must come
 * from the provider chain or the module method. A null return from the module throws.
 */
package com.zalnotra.lmsandroid.reportproblem.di;

import android.content.Context;

import com.zalnotra.lmsandroid.reportproblem.database.LogDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataModule_DatabaseFactory implements Factory<LogDatabase> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_DatabaseFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LogDatabase get() {
    return database(module, contextProvider.get());
  }

  public static DataModule_DatabaseFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_DatabaseFactory(module, contextProvider);
  }

  // Static form usable without a factory instance. checkNotNullFromProvides turns a null return
  // into an exception.
  public static LogDatabase database(DataModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.database(context));
  }
}
