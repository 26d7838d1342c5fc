/*
 * Binds the edit_bot_yellow_banner layout, a LinearLayout root with one banner TextView. inflate
 * inflates the layout and passes it to bind, which returns an instance only if the text view is
 * found.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class EditBotYellowBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same id name, tv_banner_text, as the purple banner's text view; each binding searches
   * only under its own root, so the lookups do not interfere with each other.
   */
  @NonNull
  public final TextView tvBannerText;

  private EditBotYellowBannerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBannerText) {
    this.rootView = rootView;
    this.tvBannerText = tvBannerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditBotYellowBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditBotYellowBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the LinearLayout root reaches bind; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.edit_bot_yellow_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditBotYellowBannerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // With one required child, tv_banner_text is the only id this block can report.
    missingId: {
      id = R.id.tv_banner_text;
      TextView tvBannerText = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerText == null) {
        break missingId;
      }

      return new EditBotYellowBannerBinding((LinearLayout) rootView, tvBannerText);
    }
    // Resolves the id to its resource name and throws, so no binding with a null field is created.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
