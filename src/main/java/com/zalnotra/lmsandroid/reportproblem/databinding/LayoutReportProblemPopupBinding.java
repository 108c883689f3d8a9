/*
 * Wraps a report-problem popup layout whose root is a ConstraintLayout and holds typed references
 * to its status icon and its time, title and view-detail text views. Callers either inflate the
 * layout, and inflate hands the new root to bind, or pass an already inflated root straight to
 * bind. bind looks up each child by ID and throws as soon as one is absent.
 */
package com.zalnotra.lmsandroid.reportproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotra.lmsandroid.reportproblem.R;

/**
 * A view binding class for the layout R.layout.layout_report_problem_popup.
 */
public final class LayoutReportProblemPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  /**
   * mainView is the root itself, because bind casts rootView instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewDetail;

  private LayoutReportProblemPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStatus, @NonNull ConstraintLayout mainView, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvViewDetail) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.mainView = mainView;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvViewDetail = tvViewDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportProblemPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportProblemPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false for attaching. When attachToParent is true the view is
    // added by hand afterwards, so bind always gets the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.layout_report_problem_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportProblemPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so after a break the message names the
    // first missing view. The order is iv_status, tv_time, tv_title, then tv_view_detail.
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type throws ClassCastException here
      // rather than the missing-ID error.
      ConstraintLayout mainView = (ConstraintLayout) rootView;

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_detail;
      TextView tvViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDetail == null) {
        break missingId;
      }

      return new LayoutReportProblemPopupBinding((ConstraintLayout) rootView, ivStatus, mainView,
          tvTime, tvTitle, tvViewDetail);
    }
    // getResourceName turns the numeric ID into its full resource name, which makes the exception
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
