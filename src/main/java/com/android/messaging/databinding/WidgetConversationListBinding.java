/*
 * Wraps the widget_conversation_list layout, a LinearLayout with a header, a label, a compose
 * button and the conversation ListView. inflate creates the tree and delegates to bind. bind
 * checks the four required children in order and builds the binding only if all are found;
 * otherwise it names the first missing id in a NullPointerException.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class WidgetConversationListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView conversationList;

  @NonNull
  public final ImageButton widgetCompose;

  @NonNull
  public final LinearLayout widgetHeader;

  @NonNull
  public final TextView widgetLabel;

  private WidgetConversationListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView conversationList, @NonNull ImageButton widgetCompose,
      @NonNull LinearLayout widgetHeader, @NonNull TextView widgetLabel) {
    this.rootView = rootView;
    this.conversationList = conversationList;
    this.widgetCompose = widgetCompose;
    this.widgetHeader = widgetHeader;
    this.widgetLabel = widgetLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetConversationListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is created without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters here. Attaching happens
    // below and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.widget_conversation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetConversationListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.conversation_list;
      ListView conversationList = ViewBindings.findChildViewById(rootView, id);
      if (conversationList == null) {
        break missingId;
      }

      id = R.id.widget_compose;
      ImageButton widgetCompose = ViewBindings.findChildViewById(rootView, id);
      if (widgetCompose == null) {
        break missingId;
      }

      id = R.id.widget_header;
      LinearLayout widgetHeader = ViewBindings.findChildViewById(rootView, id);
      if (widgetHeader == null) {
        break missingId;
      }

      id = R.id.widget_label;
      TextView widgetLabel = ViewBindings.findChildViewById(rootView, id);
      if (widgetLabel == null) {
        break missingId;
      }

      // Cast last, after every child check; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new WidgetConversationListBinding((LinearLayout) rootView, conversationList,
          widgetCompose, widgetHeader, widgetLabel);
    }
    // For instance, a layout lacking both widget_header and widget_label stops at the third
    // lookup, so the message ends in id/widget_header only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
