/*
 * Gives typed access to the three required views of the `dialog_report_problem_description`
 * layout. `inflate` builds the layout and hands it to `bind`, which looks up each child by ID and
 * either returns a binding with all fields set or throws, naming the missing ID.
 */
package com.zalnotra.lmsandroid.reportproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalnotra.lmsandroid.reportproblem.R;
import com.zalnotra.lmsandroid.reportproblem.widget.UploadMediaView;

/**
 * A view binding class for the layout R.layout.dialog_report_problem_description.
 */
public final class DialogReportProblemDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etDescription;

  @NonNull
  public final TextInputLayout layoutDescription;

  @NonNull
  public final UploadMediaView uploadMediaView;

  /**
   * Private: instances come only from `bind`, after all three lookups have succeeded.
   */
  private DialogReportProblemDescriptionBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText etDescription, @NonNull TextInputLayout layoutDescription, @NonNull UploadMediaView uploadMediaView) {
    this.rootView = rootView;
    this.etDescription = etDescription;
    this.layoutDescription = layoutDescription;
    this.uploadMediaView = uploadMediaView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportProblemDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportProblemDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; `addView` does it when asked, and that requires a non-null
    // `parent`.
    View root = inflater.inflate(R.layout.dialog_report_problem_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportProblemDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with `id` set to the missing view's ID.
    missingId: {
      id = R.id.etDescription;
      TextInputEditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.layoutDescription;
      TextInputLayout layoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.uploadMediaView;
      // Found the same way as the platform widgets; the found view must be an `UploadMediaView`,
      // or the assignment throws a ClassCastException.
      UploadMediaView uploadMediaView = ViewBindings.findChildViewById(rootView, id);
      if (uploadMediaView == null) {
        break missingId;
      }

      return new DialogReportProblemDescriptionBinding((LinearLayout) rootView, etDescription, layoutDescription, uploadMediaView);
    }
    // The first ID that was not found, by its full resource name, goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
