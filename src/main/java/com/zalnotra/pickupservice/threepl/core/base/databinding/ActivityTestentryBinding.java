/*
 * Typed holder for the activity_testentry layout and its two buttons, for selecting the
 * environment and the network config. inflate creates the layout and may add it to a parent. bind
 * finds both buttons by id under the given root and returns them with that root. A missing button
 * makes bind throw, naming the id it could not find.
 */
package com.zalnotra.pickupservice.threepl.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalnotra.pickupservice.threepl.core.base.R;

public final class ActivityTestentryBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button btnSelectEnv;

    public final Button btnSelectNetworkConfig;

    private ActivityTestentryBinding(
        @NonNull LinearLayout rootView,
        @NonNull Button btnSelectEnv,
        @NonNull Button btnSelectNetworkConfig) {
        this.rootView = rootView;
        this.btnSelectEnv = btnSelectEnv;
        this.btnSelectNetworkConfig = btnSelectNetworkConfig;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTestentryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent drops the root's layout_ attributes, because no container
        // exists to turn them into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTestentryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The false flag keeps the inflater from attaching. The parent, if any, is used only for
        // layout params until addView below.
        View root = inflater.inflate(R.layout.activity_testentry, parent, false);
        if (attachToParent) {
            // Passing true with a null parent fails here with a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTestentryBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so the break leaves it holding the id of the button
        // that was not found.
        missingId: {
            id = R.id.btnSelectEnv;
            Button btnSelectEnv = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectEnv == null) {
                break missingId;
            }

            id = R.id.btnSelectNetworkConfig;
            Button btnSelectNetworkConfig = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectNetworkConfig == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityTestentryBinding((LinearLayout) rootView, btnSelectEnv, btnSelectNetworkConfig);
        }
        // Converts the numeric id into its resource name so the message says which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
