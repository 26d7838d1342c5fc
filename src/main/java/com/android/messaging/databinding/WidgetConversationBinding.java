/*
 * Binds the widget_conversation layout, a RelativeLayout holding a header, a message ListView and
 * divider images, to typed fields. The inflate overloads build that tree from the layout resource
 * and pass it to bind. bind finds eight required children by id in a fixed order and calls the
 * private constructor only when all of them exist. Because instances come only from bind, every
 * public field is non-null and refers to a view found beneath the given root.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class WidgetConversationBinding implements ViewBinding {
  /**
   * Held privately; getRoot narrows the ViewBinding return type to RelativeLayout so callers need
   * no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bottomLine;

  @NonNull
  public final ImageView launcherIcon;

  @NonNull
  public final ListView messageList;

  @NonNull
  public final ImageView topLine;

  @NonNull
  public final TextView widgetConfiguration;

  @NonNull
  public final ImageButton widgetGotoConversationList;

  @NonNull
  public final LinearLayout widgetHeader;

  @NonNull
  public final TextView widgetLabel;

  /**
   * Private, so the all-present check in bind cannot be bypassed.
   */
  private WidgetConversationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bottomLine, @NonNull ImageView launcherIcon,
      @NonNull ListView messageList, @NonNull ImageView topLine,
      @NonNull TextView widgetConfiguration, @NonNull ImageButton widgetGotoConversationList,
      @NonNull LinearLayout widgetHeader, @NonNull TextView widgetLabel) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.launcherIcon = launcherIcon;
    this.messageList = messageList;
    this.topLine = topLine;
    this.widgetConfiguration = widgetConfiguration;
    this.widgetGotoConversationList = widgetGotoConversationList;
    this.widgetHeader = widgetHeader;
    this.widgetLabel = widgetLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the root then gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: inflating with false lets the parent supply layout
    // parameters without adding the root, and the following addView does the attaching itself. A
    // true flag needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.widget_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetConversationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.bottom_line;
      ImageView bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.launcher_icon;
      ImageView launcherIcon = ViewBindings.findChildViewById(rootView, id);
      if (launcherIcon == null) {
        break missingId;
      }

      id = R.id.message_list;
      ListView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.top_line;
      ImageView topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.widget_configuration;
      TextView widgetConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (widgetConfiguration == null) {
        break missingId;
      }

      id = R.id.widget_goto_conversation_list;
      ImageButton widgetGotoConversationList = ViewBindings.findChildViewById(rootView, id);
      if (widgetGotoConversationList == null) {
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

      // The root cast runs last, so a missing child is reported before a root of the wrong type
      // would raise ClassCastException.
      return new WidgetConversationBinding((RelativeLayout) rootView, bottomLine, launcherIcon,
          messageList, topLine, widgetConfiguration, widgetGotoConversationList, widgetHeader,
          widgetLabel);
    }
    // Example: if widget_configuration is missing, the four lookups before it succeed and the
    // block breaks with id equal to R.id.widget_configuration. The message then ends in
    // id/widget_configuration, and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
