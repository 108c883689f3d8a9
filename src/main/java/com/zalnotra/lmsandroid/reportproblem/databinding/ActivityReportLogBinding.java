/*
 * Gives typed access to the views of the `activity_report_log` layout, whose root is a
 * `LinearLayout`. Both `inflate` overloads inflate the layout, optionally add it to a parent, and
 * pass the root to `bind`. `bind` looks up each required child by ID in a fixed order and returns
 * a binding only when all 23 are found; otherwise it throws, naming the first missing ID. Because
 * instances come only from `bind`, every public field is non-null for the life of the binding.
 */
package com.zalnotra.lmsandroid.reportproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotra.lmsandroid.reportproblem.R;

/**
 * A view binding class for the layout R.layout.activity_report_log.
 */
public final class ActivityReportLogBinding implements ViewBinding {
  /**
   * The inflated root itself, returned by `getRoot`; it is cast to `LinearLayout` in `bind`.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReport;

  @NonNull
  public final Button btnTakeScreenshot;

  @NonNull
  public final ImageView ivCreated;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivGenerated;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivUploaded;

  /**
   * A second `LinearLayout` found inside the root, kept apart from `rootView`.
   */
  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvCreatedAt;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvErrorCode;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvGenerated;

  @NonNull
  public final TextView tvGeneratedAt;

  @NonNull
  public final TextView tvMessageDetail;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTraceId;

  @NonNull
  public final TextView tvTraceIdLabel;

  @NonNull
  public final TextView tvUploaded;

  @NonNull
  public final TextView tvUploadedAt;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserReportLabel;

  private ActivityReportLogBinding(@NonNull LinearLayout rootView, @NonNull Button btnReport, @NonNull Button btnTakeScreenshot, @NonNull ImageView ivCreated, @NonNull ImageView ivEmpty, @NonNull ImageView ivGenerated, @NonNull ImageView ivStatus, @NonNull ImageView ivUploaded, @NonNull LinearLayout mainView, @NonNull TextView tvAppVersion, @NonNull TextView tvCreatedAt, @NonNull TextView tvEmpty, @NonNull TextView tvErrorCode, @NonNull TextView tvErrorMessage, @NonNull TextView tvGenerated, @NonNull TextView tvGeneratedAt, @NonNull TextView tvMessageDetail, @NonNull TextView tvStatus, @NonNull TextView tvTraceId, @NonNull TextView tvTraceIdLabel, @NonNull TextView tvUploaded, @NonNull TextView tvUploadedAt, @NonNull TextView tvUserName, @NonNull TextView tvUserReportLabel) {
    this.rootView = rootView;
    this.btnReport = btnReport;
    this.btnTakeScreenshot = btnTakeScreenshot;
    this.ivCreated = ivCreated;
    this.ivEmpty = ivEmpty;
    this.ivGenerated = ivGenerated;
    this.ivStatus = ivStatus;
    this.ivUploaded = ivUploaded;
    this.mainView = mainView;
    this.tvAppVersion = tvAppVersion;
    this.tvCreatedAt = tvCreatedAt;
    this.tvEmpty = tvEmpty;
    this.tvErrorCode = tvErrorCode;
    this.tvErrorMessage = tvErrorMessage;
    this.tvGenerated = tvGenerated;
    this.tvGeneratedAt = tvGeneratedAt;
    this.tvMessageDetail = tvMessageDetail;
    this.tvStatus = tvStatus;
    this.tvTraceId = tvTraceId;
    this.tvTraceIdLabel = tvTraceIdLabel;
    this.tvUploaded = tvUploaded;
    this.tvUploadedAt = tvUploadedAt;
    this.tvUserName = tvUserName;
    this.tvUserReportLabel = tvUserReportLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportLogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand below. With
    // `attachToParent` true, `parent` must be non-null or `addView` throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_report_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a lookup failure throws with the root already added to
    // `parent`.
    return bind(root);
  }

  @NonNull
  public static ActivityReportLogBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out with `id` still holding the ID that was not
    // found, which the code after the block turns into the error message.
    missingId: {
      id = R.id.btnReport;
      // Searches the root's descendants; the result is cast to the declared type, so a view with
      // this ID but another class throws a ClassCastException.
      Button btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.btnTakeScreenshot;
      Button btnTakeScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (btnTakeScreenshot == null) {
        break missingId;
      }

      id = R.id.ivCreated;
      ImageView ivCreated = ViewBindings.findChildViewById(rootView, id);
      if (ivCreated == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ivGenerated;
      ImageView ivGenerated = ViewBindings.findChildViewById(rootView, id);
      if (ivGenerated == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ivUploaded;
      ImageView ivUploaded = ViewBindings.findChildViewById(rootView, id);
      if (ivUploaded == null) {
        break missingId;
      }

      // Looked up as a `LinearLayout`, so the layout must declare this child with that class or a
      // subclass.
      id = R.id.mainView;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvCreatedAt;
      TextView tvCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedAt == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvErrorCode;
      TextView tvErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCode == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvGenerated;
      TextView tvGenerated = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerated == null) {
        break missingId;
      }

      id = R.id.tvGeneratedAt;
      TextView tvGeneratedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneratedAt == null) {
        break missingId;
      }

      id = R.id.tvMessageDetail;
      TextView tvMessageDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDetail == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTraceId;
      TextView tvTraceId = ViewBindings.findChildViewById(rootView, id);
      if (tvTraceId == null) {
        break missingId;
      }

      id = R.id.tvTraceIdLabel;
      TextView tvTraceIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTraceIdLabel == null) {
        break missingId;
      }

      id = R.id.tvUploaded;
      TextView tvUploaded = ViewBindings.findChildViewById(rootView, id);
      if (tvUploaded == null) {
        break missingId;
      }

      id = R.id.tvUploadedAt;
      TextView tvUploadedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadedAt == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Last of the 23 lookups; only when all of them succeed does control reach the constructor
      // call.
      id = R.id.tvUserReportLabel;
      TextView tvUserReportLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserReportLabel == null) {
        break missingId;
      }

      // The root must itself be a `LinearLayout`, or this cast throws.
      return new ActivityReportLogBinding((LinearLayout) rootView, btnReport, btnTakeScreenshot, ivCreated, ivEmpty, ivGenerated, ivStatus, ivUploaded, mainView, tvAppVersion, tvCreatedAt, tvEmpty, tvErrorCode, tvErrorMessage, tvGenerated, tvGeneratedAt, tvMessageDetail, tvStatus, tvTraceId, tvTraceIdLabel, tvUploaded, tvUploadedAt, tvUserName, tvUserReportLabel);
    }
    // Reached only via `break`; the resource name is the full package:type/entry form of the first
    // ID that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, before any caller can use a field that would otherwise be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
