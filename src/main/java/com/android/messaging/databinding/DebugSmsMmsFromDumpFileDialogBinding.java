/*
 * Binds the debug_sms_mms_from_dump_file_dialog layout: a FrameLayout root with one required
 * ListView, dump_file_list, which bind resolves.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class DebugSmsMmsFromDumpFileDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView dumpFileList;

  private DebugSmsMmsFromDumpFileDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ListView dumpFileList) {
    this.rootView = rootView;
    this.dumpFileList = dumpFileList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugSmsMmsFromDumpFileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Resolves the root's layout parameters against parent yet attaches only through addView, so
   * bind receives the FrameLayout; a null parent with attachToParent true fails there.
   */
  @NonNull
  public static DebugSmsMmsFromDumpFileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.debug_sms_mms_from_dump_file_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugSmsMmsFromDumpFileDialogBinding bind(@NonNull View rootView) {
    // With a single lookup the labelled block has one exit. A missing dump_file_list leaves id at
    // its value and the throw names it, while a found list leads to the FrameLayout cast, which
    // throws ClassCastException for any other root type.
    int id;
    missingId: {
      id = R.id.dump_file_list;
      ListView dumpFileList = ViewBindings.findChildViewById(rootView, id);
      if (dumpFileList == null) {
        break missingId;
      }

      return new DebugSmsMmsFromDumpFileDialogBinding((FrameLayout) rootView, dumpFileList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
