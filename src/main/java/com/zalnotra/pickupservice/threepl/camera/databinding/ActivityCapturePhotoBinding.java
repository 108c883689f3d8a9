/*
 * Holds typed references to the views of the capture-photo screen and creates them from an
 * inflated or an existing view tree. inflate turns the layout resource into a view tree and passes
 * its root to bind. bind looks up each required child by ID and builds the binding only when all
 * ten are found. Callers then use the public fields instead of repeated ID lookups, and getRoot
 * returns the top ConstraintLayout to set as content.
 */
package com.zalnotra.pickupservice.threepl.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.CaptureView;
import com.zalnotra.lmsandroid.lex.phenix.TUrlImageView;
import com.zalnotra.pickupservice.threepl.camera.R;

public final class ActivityCapturePhotoBinding implements ViewBinding {
    /**
     * Top of the layout. It is returned by getRoot, and bind assumes it is a ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final CaptureView cameraView;

    public final ImageButton captureBtn;

    public final FrameLayout captureLayout;

    public final ViewSwitcher controlSwitcher;

    public final TextView hintTxt;

    public final TUrlImageView previewImg;

    public final ConstraintLayout previewLayout;

    public final Button retakeBtn;

    public final Button submitBtn;

    public final ImageButton uploadBtn;

    private ActivityCapturePhotoBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull CaptureView cameraView,
        @NonNull ImageButton captureBtn,
        @NonNull FrameLayout captureLayout,
        @NonNull ViewSwitcher controlSwitcher,
        @NonNull TextView hintTxt,
        @NonNull TUrlImageView previewImg,
        @NonNull ConstraintLayout previewLayout,
        @NonNull Button retakeBtn,
        @NonNull Button submitBtn,
        @NonNull ImageButton uploadBtn) {
        this.rootView = rootView;
        this.cameraView = cameraView;
        this.captureBtn = captureBtn;
        this.captureLayout = captureLayout;
        this.controlSwitcher = controlSwitcher;
        this.hintTxt = hintTxt;
        this.previewImg = previewImg;
        this.previewLayout = previewLayout;
        this.retakeBtn = retakeBtn;
        this.submitBtn = submitBtn;
        this.uploadBtn = uploadBtn;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCapturePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout parameters are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCapturePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Always inflates with attachToParent false and adds the view by hand afterwards, so the
        // root view itself is returned and bound. parent must be non-null when attachToParent is
        // true, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_capture_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCapturePhotoBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that, on failure, it still holds the ID of the first
        // missing view for the error message.
        int id;
        // Each failed lookup breaks out of this labeled block. A successful pass never falls out,
        // because the block ends in a return.
        missingId: {
            id = R.id.cameraView;
            // Lookups run in a fixed order and stop at the first miss, so only one missing view is
            // ever reported.
            CaptureView cameraView = ViewBindings.findChildViewById(rootView, id);
            if (cameraView == null) {
                break missingId;
            }

            id = R.id.captureBtn;
            ImageButton captureBtn = ViewBindings.findChildViewById(rootView, id);
            if (captureBtn == null) {
                break missingId;
            }

            id = R.id.captureLayout;
            FrameLayout captureLayout = ViewBindings.findChildViewById(rootView, id);
            if (captureLayout == null) {
                break missingId;
            }

            id = R.id.controlSwitcher;
            ViewSwitcher controlSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (controlSwitcher == null) {
                break missingId;
            }

            id = R.id.hintTxt;
            TextView hintTxt = ViewBindings.findChildViewById(rootView, id);
            if (hintTxt == null) {
                break missingId;
            }

            id = R.id.previewImg;
            TUrlImageView previewImg = ViewBindings.findChildViewById(rootView, id);
            if (previewImg == null) {
                break missingId;
            }

            id = R.id.previewLayout;
            ConstraintLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
            if (previewLayout == null) {
                break missingId;
            }

            id = R.id.retakeBtn;
            Button retakeBtn = ViewBindings.findChildViewById(rootView, id);
            if (retakeBtn == null) {
                break missingId;
            }

            id = R.id.submitBtn;
            Button submitBtn = ViewBindings.findChildViewById(rootView, id);
            if (submitBtn == null) {
                break missingId;
            }

            id = R.id.uploadBtn;
            ImageButton uploadBtn = ViewBindings.findChildViewById(rootView, id);
            if (uploadBtn == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
            // ClassCastException here.
            return new ActivityCapturePhotoBinding((ConstraintLayout) rootView, cameraView, captureBtn, captureLayout,
                controlSwitcher, hintTxt, previewImg, previewLayout, retakeBtn, submitBtn, uploadBtn);
        }
        // Turns the numeric ID into its resource name, such as package:id/retakeBtn when retakeBtn
        // is absent, so the error names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
