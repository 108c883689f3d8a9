/*
 * Typed view binding for the view_progress_dialog layout, whose root is a LinearLayout holding a
 * message TextView. The inflate methods build the view tree and hand its root to bind. bind looks
 * up tv_message below that root and wraps both views in one instance, or throws an exception that
 * names the missing view.
 */
package com.zalnotra.pickupservice.threepl.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalnotra.pickupservice.threepl.core.base.R;

public final class ViewProgressDialogBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvMessage;

    private ViewProgressDialogBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewProgressDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Passing parent with attach set to false still gives the root the parent's layout params,
        // and it returns the inflated root instead of parent. That way bind always receives the
        // layout's own root, and addView does the attaching afterwards.
        View root = inflater.inflate(R.layout.view_progress_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewProgressDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // here.
            return new ViewProgressDialogBinding((LinearLayout) rootView, tvMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
