/*
 * Holds direct references to the four child views of the media item layout under its FrameLayout
 * root, so list code can reach them without repeated lookups. Both inflate overloads end in bind,
 * which looks up each view by id in a fixed order and either builds the holder or fails on the
 * first view it cannot find.
 */
package com.zalnotra.lmsandroid.reportproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotra.lmsandroid.reportproblem.R;

/**
 * A view binding class for the layout R.layout.item_media.
 */
public final class ItemMediaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvDuration;

  private ItemMediaBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPlay, @NonNull ImageView ivRemove, @NonNull ImageView ivThumb, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.ivRemove = ivRemove;
    this.ivThumb = ivThumb;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand afterwards, so parent must be
    // non-null whenever attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.item_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id looked up last, so breaking out of this block on a null lookup lets
    // the error below name exactly the missing view, e.g. ivRemove when ivPlay was found.
    missingId: {
      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivRemove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type fails this cast with a
      // ClassCastException.
      return new ItemMediaBinding((FrameLayout) rootView, ivPlay, ivRemove, ivThumb, tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
