/*
 * Declares the injection hook through which a HomeActivity receives its fields.
 */
package com.zalnotra.pickupservice.threepl.choice.home;

public interface HomeActivity_GeneratedInjector {
    void injectHomeActivity(HomeActivity homeActivity);
}
