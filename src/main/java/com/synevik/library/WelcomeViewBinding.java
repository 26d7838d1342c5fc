/*
 * Binds a welcome layout rooted in a CardView that shows a message text and a waiting indicator,
 * with the card itself exposed as container. inflate creates it from the layout resource,
 * optionally adds it to the parent, and calls bind. bind finds the text and the indicator by id
 * and throws a NullPointerException naming the first one missing.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevik.library.utils.views.indicator.AVLoadingIndicatorView;

public final class WelcomeViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView welcomeMessageText;

  @NonNull
  public final AVLoadingIndicatorView progressIndicator;

  @NonNull
  public final CardView container;

  private WelcomeViewBinding(@NonNull CardView rootView, @NonNull TextView welcomeMessageText,
      @NonNull AVLoadingIndicatorView progressIndicator, @NonNull CardView container) {
    this.rootView = rootView;
    this.welcomeMessageText = welcomeMessageText;
    this.progressIndicator = progressIndicator;
    this.container = container;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_hc_welcome_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.synevikChatWelcomeMessageText;
      TextView welcomeMessageText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeMessageText == null) {
        break missingId;
      }

      // The indicator is found under the id progress_waiting, so a missing view is reported under
      // that name.
      id = R.id.progress_waiting;
      AVLoadingIndicatorView progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // The card is taken from the root rather than looked up, because findChildViewById only
      // searches below the view it is given; container and getRoot() return the same object.
      CardView container = (CardView) rootView;

      return new WelcomeViewBinding((CardView) rootView, welcomeMessageText, progressIndicator,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
