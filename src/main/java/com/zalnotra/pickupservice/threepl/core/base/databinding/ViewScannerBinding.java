/*
 * Typed view binding for the view_scanner layout, exposing its ScanView, scanner indicator and
 * paused label. The inflate methods create the tree and pass its root to bind. bind checks the
 * three views in a fixed order and returns a binding only when all of them are found below the
 * root.
 */
package com.zalnotra.pickupservice.threepl.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melsatia.android.decoder.widget.ScanView;
import com.zalnotra.pickupservice.threepl.core.base.R;

public final class ViewScannerBinding implements ViewBinding {
    private final View rootView;

    public final ScanView scanView;

    public final View scannerIndicator;

    public final TextView tvPaused;

    private ViewScannerBinding(
        @NonNull View rootView,
        @NonNull ScanView scanView,
        @NonNull View scannerIndicator,
        @NonNull TextView tvPaused) {
        this.rootView = rootView;
        this.scanView = scanView;
        this.scannerIndicator = scannerIndicator;
        this.tvPaused = tvPaused;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewScannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Here parent only supplies layout params. Attaching happens below, so the root passed to
        // bind is the layout's own root and not parent.
        View root = inflater.inflate(R.layout.view_scanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewScannerBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id at the first missing
        // view. For example, if scan_view is found but scanner_indicator is not, the message names
        // scanner_indicator and tvPaused is never looked up.
        missingId: {
            id = R.id.scan_view;
            ScanView scanView = ViewBindings.findChildViewById(rootView, id);
            if (scanView == null) {
                break missingId;
            }

            id = R.id.scanner_indicator;
            View scannerIndicator = ViewBindings.findChildViewById(rootView, id);
            if (scannerIndicator == null) {
                break missingId;
            }

            id = R.id.tvPaused;
            TextView tvPaused = ViewBindings.findChildViewById(rootView, id);
            if (tvPaused == null) {
                break missingId;
            }

            return new ViewScannerBinding(rootView, scanView, scannerIndicator, tvPaused);
        }
        // The block label and this local share a name, but Java keeps labels and variables in
        // separate namespaces. getResourceName turns the numeric id into its full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
