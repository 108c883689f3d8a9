/*
 * Typed holder for the spinner_view layout: a spinner, a text view and a toast text view. Unlike
 * the other holders, inflate puts the layout's views straight into the given parent and binds that
 * parent. getRoot therefore returns the caller's own view rather than a newly inflated one. bind
 * throws, naming the id, if any of the three views is absent.
 */
package com.zalnotra.pickupservice.threepl.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalnotra.pickupservice.threepl.core.base.R;

public final class SpinnerViewBinding implements ViewBinding {
    private final View rootView;

    public final Spinner spinnerView;

    public final TextView textView;

    public final TextView toastTextView;

    private SpinnerViewBinding(
        @NonNull View rootView,
        @NonNull Spinner spinnerView,
        @NonNull TextView textView,
        @NonNull TextView toastTextView) {
        this.rootView = rootView;
        this.spinnerView = spinnerView;
        this.textView = textView;
        this.toastTextView = toastTextView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SpinnerViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A Java caller can pass null despite the annotation, so this fails early with the message
        // "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This two-argument inflate attaches the inflated views to parent. bind then looks for the
        // children under parent itself.
        inflater.inflate(R.layout.spinner_view, parent);
        return bind(parent);
    }

    @NonNull
    public static SpinnerViewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup that fails breaks out with id set to that view's id, which the code after
        // the block reports.
        missingId: {
            id = R.id.spinnerView;
            Spinner spinnerView = ViewBindings.findChildViewById(rootView, id);
            if (spinnerView == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.toastTextView;
            TextView toastTextView = ViewBindings.findChildViewById(rootView, id);
            if (toastTextView == null) {
                break missingId;
            }

            // The root is kept as a plain View without a cast, so any root type is accepted.
            return new SpinnerViewBinding(rootView, spinnerView, textView, toastTextView);
        }
        // The missing view's int id becomes its resource name in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
