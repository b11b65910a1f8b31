/*
 * Binds the fragment_file layout to typed fields: a LinearLayout root that holds a ListView and a
 * TextView. Callers either inflate the layout through one of the inflate overloads, both of which
 * end in bind, or pass an already inflated view straight to bind. bind looks up each required
 * child by ID and fails at once if one is absent, so a returned binding always has non-null
 * fields.
 */
package com.melteno.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melteno.answer.R;

@SuppressWarnings("ALL")
public final class FragmentFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView categoryList;

  @NonNull
  public final TextView textDashboard;

  private FragmentFileBinding(@NonNull LinearLayout rootView, @NonNull ListView categoryList,
      @NonNull TextView textDashboard) {
    this.rootView = rootView;
    this.categoryList = categoryList;
    this.textDashboard = textDashboard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the parent's layout params apply, and attachment
    // then happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFileBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every lookup one shared error path, and id keeps the ID last tried
    // so the exception names the exact view that was not found.
    missingId: {
      id = R.id.category_list;
      ListView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.text_dashboard;
      TextView textDashboard = ViewBindings.findChildViewById(rootView, id);
      if (textDashboard == null) {
        break missingId;
      }

      // A root view that is not a LinearLayout fails here with a ClassCastException rather than
      // the missing-view error.
      return new FragmentFileBinding((LinearLayout) rootView, categoryList, textDashboard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
