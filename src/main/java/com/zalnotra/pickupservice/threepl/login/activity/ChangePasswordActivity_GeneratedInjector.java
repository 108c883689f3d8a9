/*
 * Hilt injector interface whose one method fills a ChangePasswordActivity's injected members.
 */
package com.zalnotra.pickupservice.threepl.login.activity;

public interface ChangePasswordActivity_GeneratedInjector {
  void injectChangePasswordActivity(ChangePasswordActivity changePasswordActivity);
}
