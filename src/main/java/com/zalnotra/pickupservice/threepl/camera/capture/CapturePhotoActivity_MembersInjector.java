/*
 * Fills the locationHelper field of an existing CapturePhotoActivity. injectMembers reads a
 * LocationHelper from the stored Provider and passes it to the static injectLocationHelper, which
 * does the actual write.
 */
package com.zalnotra.pickupservice.threepl.camera.capture;

import com.zalnotra.pickupservice.threepl.core.base.location.LocationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CapturePhotoActivity_MembersInjector implements MembersInjector<CapturePhotoActivity> {
    private final Provider<LocationHelper> locationHelperProvider;

    public CapturePhotoActivity_MembersInjector(Provider<LocationHelper> locationHelperProvider) {

        this.locationHelperProvider = locationHelperProvider;
    }

    public static MembersInjector<CapturePhotoActivity> create(Provider<LocationHelper> locationHelperProvider) {

        return new CapturePhotoActivity_MembersInjector(locationHelperProvider);
    }

    @Override
    public void injectMembers(CapturePhotoActivity instance) {

        injectLocationHelper(instance, locationHelperProvider.get());
    }

    public static void injectLocationHelper(CapturePhotoActivity instance, LocationHelper locationHelper) {

        // Writes the field directly from another class, so locationHelper must stay non-private in
        // CapturePhotoActivity.
        instance.locationHelper = locationHelper;
    }
}
