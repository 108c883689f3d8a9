/*
 * Typed holder for the dialog_change_country_language layout and its two SpinnerView children, for
 * country and language. inflate creates the layout, optionally adds it to a parent, and calls
 * bind. bind searches the root for each spinner by id and builds the holder only when both are
 * found. Otherwise it throws, naming the first id that is missing.
 */
package com.zalnotra.pickupservice.threepl.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalnotra.pickupservice.threepl.core.base.R;
import com.zalnotra.pickupservice.threepl.core.base.uikit.SpinnerView;

public final class DialogChangeCountryLanguageBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final SpinnerView countrySpinner;

    public final SpinnerView languageSpinner;

    private DialogChangeCountryLanguageBinding(
        @NonNull LinearLayout rootView,
        @NonNull SpinnerView countrySpinner,
        @NonNull SpinnerView languageSpinner) {
        this.rootView = rootView;
        this.countrySpinner = countrySpinner;
        this.languageSpinner = languageSpinner;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChangeCountryLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root keeps no layout params from its XML, because the inflater needs
        // a parent to create them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChangeCountryLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflated with attachment off, so adding to the parent is done by the explicit addView
        // that follows.
        View root = inflater.inflate(R.layout.dialog_change_country_language, parent, false);
        if (attachToParent) {
            // If attachToParent is true while parent is null, this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChangeCountryLanguageBinding bind(@NonNull View rootView) {
        int id;
        // A lookup that returns null breaks out of the block with id set to the failed view's id.
        // The thrown message then names it.
        missingId: {
            id = R.id.countrySpinner;
            SpinnerView countrySpinner = ViewBindings.findChildViewById(rootView, id);
            if (countrySpinner == null) {
                break missingId;
            }

            id = R.id.languageSpinner;
            SpinnerView languageSpinner = ViewBindings.findChildViewById(rootView, id);
            if (languageSpinner == null) {
                break missingId;
            }

            // Casting to LinearLayout fails with ClassCastException if the layout's root is some
            // other view type.
            return new DialogChangeCountryLanguageBinding((LinearLayout) rootView, countrySpinner, languageSpinner);
        }
        // getResourceName maps the int id to the resource name shown in the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
