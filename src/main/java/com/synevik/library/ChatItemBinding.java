/*
 * Binds a chat list row rooted in a ConstraintLayout: avatar, online indicator, name, last
 * message, status, time and unread text, plus the root itself as contentLayout. inflate creates
 * the row from the layout resource, optionally adds it to the parent, and passes the root to bind.
 * bind resolves the seven children one by one in a fixed order and stops at the first one missing,
 * throwing a NullPointerException that names it. A binding is only returned when all seven exist.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.goodayapps.widget.AvatarView;
import com.synevik.library.utils.views.toolbar.avatar_view.HCOnlineView;

public final class ChatItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView fullName;

  @NonNull
  public final HCOnlineView onlineStatus;

  @NonNull
  public final TextView lastMessage;

  @NonNull
  public final AppCompatTextView status;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final AppCompatTextView unread;

  private ChatItemBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatarView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView fullName,
      @NonNull HCOnlineView onlineStatus, @NonNull TextView lastMessage,
      @NonNull AppCompatTextView status, @NonNull AppCompatTextView time,
      @NonNull AppCompatTextView unread) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.contentLayout = contentLayout;
    this.fullName = fullName;
    this.onlineStatus = onlineStatus;
    this.lastMessage = lastMessage;
    this.status = status;
    this.time = time;
    this.unread = unread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done below, so with attachToParent
    // true the parent must not be null.
    View root = inflater.inflate(R.layout.item_hc_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar_view;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // The root is reused as contentLayout rather than looked up, since findChildViewById skips
      // the view it is given; getRoot() and contentLayout therefore return the same object.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.full_name;
      AppCompatTextView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      // The field name onlineStatus differs from the id hc_online_status, and a missing view is
      // reported under the id, so the error message names hc_online_status.
      id = R.id.hc_online_status;
      HCOnlineView onlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatus == null) {
        break missingId;
      }

      id = R.id.last_message;
      TextView lastMessage = ViewBindings.findChildViewById(rootView, id);
      if (lastMessage == null) {
        break missingId;
      }

      id = R.id.status;
      AppCompatTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.unread;
      AppCompatTextView unread = ViewBindings.findChildViewById(rootView, id);
      if (unread == null) {
        break missingId;
      }

      // An unexpected root type fails here with ClassCastException, after every lookup has already
      // succeeded.
      return new ChatItemBinding((ConstraintLayout) rootView, avatarView, contentLayout, fullName,
          onlineStatus, lastMessage, status, time, unread);
    }
    // If, for example, the time view is missing, id still holds R.id.time, so the message ends
    // with that resource's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
