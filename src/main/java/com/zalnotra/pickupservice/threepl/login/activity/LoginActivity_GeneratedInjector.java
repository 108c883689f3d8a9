/*
 * Hilt injector interface whose one method fills a LoginActivity's injected members.
 */
package com.zalnotra.pickupservice.threepl.login.activity;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
