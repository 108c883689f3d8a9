/*
 * Supplies a ChoiceDatabase to the injection graph. get() pulls a Context from the held provider
 * and hands it to DbChoiceModule.Companion.provideChoiceDatabase, then null-checks the result
 * before returning it.
 */
package com.zalnotra.pickupservice.threepl.core.data.di;

import android.content.Context;

import com.zalnotra.pickupservice.threepl.core.data.database.ChoiceDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbChoiceModule_Companion_ProvideChoiceDatabaseFactory implements Factory<ChoiceDatabase> {
  private final Provider<Context> contextProvider;

  public DbChoiceModule_Companion_ProvideChoiceDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChoiceDatabase get() {
    // Nothing is cached here, so every get() fetches a Context again and calls the module method
    // again.
    return provideChoiceDatabase(contextProvider.get());
  }

  public static DbChoiceModule_Companion_ProvideChoiceDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new DbChoiceModule_Companion_ProvideChoiceDatabaseFactory(contextProvider);
  }

  public static ChoiceDatabase provideChoiceDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(DbChoiceModule.Companion.provideChoiceDatabase(context));
  }
}
