/*
 * Typed holder for the views of the activity_language layout. inflate builds the layout,
 * optionally adds it to a parent, and hands the root to bind. bind looks up the country image, the
 * language spinner and the country text by id, then wraps them with the root. If any of the three
 * is absent, bind throws with that view's resource name, so a layout edit that drops or renames
 * one fails at bind time.
 */
package com.zalnotra.pickupservice.threepl.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalnotra.pickupservice.threepl.core.base.R;
import com.zalnotra.pickupservice.threepl.core.base.uikit.SpinnerView;

public final class ActivityLanguageBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView ivCountry;

    public final SpinnerView languageSpinner;

    public final TextView tvCountry;

    private ActivityLanguageBinding(
        @NonNull LinearLayout rootView,
        @NonNull ImageView ivCountry,
        @NonNull SpinnerView languageSpinner,
        @NonNull TextView tvCountry) {
        this.rootView = rootView;
        this.ivCountry = ivCountry;
        this.languageSpinner = languageSpinner;
        this.tvCountry = tvCountry;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater cannot build layout params, so the root's layout_
        // attributes from the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Always inflated unattached, so the parent only supplies layout params. Attaching is done
        // explicitly below.
        View root = inflater.inflate(R.layout.activity_language, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLanguageBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block while id still holds the missing
        // view's id. The code after the block uses it to name that view.
        missingId: {
            id = R.id.iv_country;
            ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
            if (ivCountry == null) {
                break missingId;
            }

            id = R.id.language_spinner;
            SpinnerView languageSpinner = ViewBindings.findChildViewById(rootView, id);
            if (languageSpinner == null) {
                break missingId;
            }

            id = R.id.tv_country;
            TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
            if (tvCountry == null) {
                break missingId;
            }

            // The cast expects a LinearLayout root; a root of any other type throws
            // ClassCastException.
            return new ActivityLanguageBinding((LinearLayout) rootView, ivCountry, languageSpinner, tvCountry);
        }
        // Turns the int id into its full resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
