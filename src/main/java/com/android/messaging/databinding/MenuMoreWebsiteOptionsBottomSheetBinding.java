/*
 * Gives typed access to the views of the website options bottom sheet layout, following the same
 * inflate-then-bind path as the other bindings. bind checks each required descendant by id in
 * declaration order and breaks out with the first missing one. One child is an included layout
 * that is wrapped in its own WebsiteDesignItemHolderBinding, so that nested bind can also fail and
 * throw. The root must be a FrameLayout, and this is checked by the cast only after all lookups
 * succeed.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

/**
 * All references are final and set once in the private constructor, so bind is the only way to
 * obtain an instance.
 */
public final class MenuMoreWebsiteOptionsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * First of twelve LinearLayout fields. bind checks all the first variants, then the second
   * variants, then the third, so a missing view is reported in that order.
   */
  @NonNull
  public final LinearLayout chipFirst;

  @NonNull
  public final LinearLayout chipFirst2;

  @NonNull
  public final LinearLayout chipFirst3;

  @NonNull
  public final LinearLayout chipFirst4;

  @NonNull
  public final LinearLayout chipSecond;

  @NonNull
  public final LinearLayout chipSecond2;

  @NonNull
  public final LinearLayout chipSecond3;

  @NonNull
  public final LinearLayout chipSecond4;

  @NonNull
  public final LinearLayout chipThird;

  @NonNull
  public final LinearLayout chipThird2;

  @NonNull
  public final LinearLayout chipThird3;

  @NonNull
  public final LinearLayout chipThird4;

  /**
   * The only RecyclerView here. bind only confirms it is present and does not set an adapter or
   * layout manager.
   */
  @NonNull
  public final RecyclerView horizontalDesignList;

  @NonNull
  public final LinearLayout llMoreOptionsContent;

  /**
   * Held as a nested binding rather than a View. Its own children are resolved when bind calls
   * WebsiteDesignItemHolderBinding.bind on the included root.
   */
  @NonNull
  public final WebsiteDesignItemHolderBinding selectedTheme;

  /**
   * Typed as a plain View, so bind checks only that it is present, not what kind of view it is.
   */
  @NonNull
  public final View selectedThemeDidiver;

  /**
   * Receives the nested binding, not the raw included view, which is why this parameter's type
   * differs from the found view in bind.
   */
  private MenuMoreWebsiteOptionsBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout chipFirst, @NonNull LinearLayout chipFirst2,
      @NonNull LinearLayout chipFirst3, @NonNull LinearLayout chipFirst4,
      @NonNull LinearLayout chipSecond, @NonNull LinearLayout chipSecond2,
      @NonNull LinearLayout chipSecond3, @NonNull LinearLayout chipSecond4,
      @NonNull LinearLayout chipThird, @NonNull LinearLayout chipThird2,
      @NonNull LinearLayout chipThird3, @NonNull LinearLayout chipThird4,
      @NonNull RecyclerView horizontalDesignList, @NonNull LinearLayout llMoreOptionsContent,
      @NonNull WebsiteDesignItemHolderBinding selectedTheme, @NonNull View selectedThemeDidiver) {
    this.rootView = rootView;
    this.chipFirst = chipFirst;
    this.chipFirst2 = chipFirst2;
    this.chipFirst3 = chipFirst3;
    this.chipFirst4 = chipFirst4;
    this.chipSecond = chipSecond;
    this.chipSecond2 = chipSecond2;
    this.chipSecond3 = chipSecond3;
    this.chipSecond4 = chipSecond4;
    this.chipThird = chipThird;
    this.chipThird2 = chipThird2;
    this.chipThird3 = chipThird3;
    this.chipThird4 = chipThird4;
    this.horizontalDesignList = horizontalDesignList;
    this.llMoreOptionsContent = llMoreOptionsContent;
    this.selectedTheme = selectedTheme;
    this.selectedThemeDidiver = selectedThemeDidiver;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuMoreWebsiteOptionsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuMoreWebsiteOptionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is done manually afterwards so the returned
    // root is the inflated view and not the parent.
    View root = inflater.inflate(R.layout.menu_more_website_options_bottom_sheet, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuMoreWebsiteOptionsBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id always holds the id of the lookup in progress, so a break reports exactly the view that
    // was absent.
    missingId: {
      id = R.id.chip_first;
      LinearLayout chipFirst = ViewBindings.findChildViewById(rootView, id);
      if (chipFirst == null) {
        break missingId;
      }

      id = R.id.chip_first2;
      LinearLayout chipFirst2 = ViewBindings.findChildViewById(rootView, id);
      if (chipFirst2 == null) {
        break missingId;
      }

      id = R.id.chip_first3;
      LinearLayout chipFirst3 = ViewBindings.findChildViewById(rootView, id);
      if (chipFirst3 == null) {
        break missingId;
      }

      id = R.id.chip_first4;
      LinearLayout chipFirst4 = ViewBindings.findChildViewById(rootView, id);
      if (chipFirst4 == null) {
        break missingId;
      }

      id = R.id.chip_second;
      LinearLayout chipSecond = ViewBindings.findChildViewById(rootView, id);
      if (chipSecond == null) {
        break missingId;
      }

      id = R.id.chip_second2;
      LinearLayout chipSecond2 = ViewBindings.findChildViewById(rootView, id);
      if (chipSecond2 == null) {
        break missingId;
      }

      id = R.id.chip_second3;
      LinearLayout chipSecond3 = ViewBindings.findChildViewById(rootView, id);
      if (chipSecond3 == null) {
        break missingId;
      }

      id = R.id.chip_second4;
      LinearLayout chipSecond4 = ViewBindings.findChildViewById(rootView, id);
      if (chipSecond4 == null) {
        break missingId;
      }

      id = R.id.chip_third;
      LinearLayout chipThird = ViewBindings.findChildViewById(rootView, id);
      if (chipThird == null) {
        break missingId;
      }

      id = R.id.chip_third2;
      LinearLayout chipThird2 = ViewBindings.findChildViewById(rootView, id);
      if (chipThird2 == null) {
        break missingId;
      }

      id = R.id.chip_third3;
      LinearLayout chipThird3 = ViewBindings.findChildViewById(rootView, id);
      if (chipThird3 == null) {
        break missingId;
      }

      id = R.id.chip_third4;
      LinearLayout chipThird4 = ViewBindings.findChildViewById(rootView, id);
      if (chipThird4 == null) {
        break missingId;
      }

      // This lookup uses the id horizontal_designList, whose spelling differs from the field name
      // horizontalDesignList.
      id = R.id.horizontal_designList;
      RecyclerView horizontalDesignList = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDesignList == null) {
        break missingId;
      }

      id = R.id.llMoreOptionsContent;
      LinearLayout llMoreOptionsContent = ViewBindings.findChildViewById(rootView, id);
      if (llMoreOptionsContent == null) {
        break missingId;
      }

      id = R.id.selected_theme;
      // The included layout is found as a plain View first, so this break covers only the case
      // where the include tag itself is absent.
      View selectedTheme = ViewBindings.findChildViewById(rootView, id);
      if (selectedTheme == null) {
        break missingId;
      }
      // The nested bind runs before the divider is checked. A failure inside it throws its own
      // exception directly and skips the missingId path, so the message names the nested view and
      // not this layout's id.
      WebsiteDesignItemHolderBinding binding_selectedTheme = WebsiteDesignItemHolderBinding.bind(selectedTheme);

      id = R.id.selected_theme_didiver;
      View selectedThemeDidiver = ViewBindings.findChildViewById(rootView, id);
      if (selectedThemeDidiver == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups and the nested bind succeeded. The FrameLayout cast
      // is the only check on the root's type.
      return new MenuMoreWebsiteOptionsBottomSheetBinding((FrameLayout) rootView, chipFirst,
          chipFirst2, chipFirst3, chipFirst4, chipSecond, chipSecond2, chipSecond3, chipSecond4,
          chipThird, chipThird2, chipThird3, chipThird4, horizontalDesignList, llMoreOptionsContent,
          binding_selectedTheme, selectedThemeDidiver);
    }
    // getResourceName converts the id kept from the failed lookup into a readable
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
