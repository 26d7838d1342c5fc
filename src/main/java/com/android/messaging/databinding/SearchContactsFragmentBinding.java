/*
 * Binds the search_contacts_fragment layout: a LinearLayout root with two RecyclerViews, header
 * text and layouts, a select-all row and an included empty-list view. inflate creates the
 * hierarchy and passes it to bind. bind looks up nine children by id in a fixed order, wraps the
 * empty-list child in ListEmptyViewBinding and takes the root itself as searchListMain. The first
 * missing child stops binding and is reported by resource name; otherwise all references go to the
 * private constructor and stay fixed.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class SearchContactsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the empty_search_contacts_list child, not the view itself; its views are
   * reached through this object.
   */
  @NonNull
  public final ListEmptyViewBinding emptySearchContactsList;

  /**
   * Typed as plain View, so callers get no narrower widget type for header_detect.
   */
  @NonNull
  public final View headerDetect;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView horizontalRvList;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final TextView searchContactsHeader;

  @NonNull
  public final LinearLayout searchContactsHeader2;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView searchContactsList;

  /**
   * Same instance as rootView, filled from a cast of the root rather than by id.
   */
  @NonNull
  public final LinearLayout searchListMain;

  @NonNull
  public final TextView tvSectionHeader;

  private SearchContactsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ListEmptyViewBinding emptySearchContactsList, @NonNull View headerDetect,
      @NonNull androidx.recyclerview.widget.RecyclerView horizontalRvList,
      @NonNull ImageView ivSelectAll, @NonNull LinearLayout llSelectAll,
      @NonNull TextView searchContactsHeader, @NonNull LinearLayout searchContactsHeader2,
      @NonNull androidx.recyclerview.widget.RecyclerView searchContactsList,
      @NonNull LinearLayout searchListMain, @NonNull TextView tvSectionHeader) {
    this.rootView = rootView;
    this.emptySearchContactsList = emptySearchContactsList;
    this.headerDetect = headerDetect;
    this.horizontalRvList = horizontalRvList;
    this.ivSelectAll = ivSelectAll;
    this.llSelectAll = llSelectAll;
    this.searchContactsHeader = searchContactsHeader;
    this.searchContactsHeader2 = searchContactsHeader2;
    this.searchContactsList = searchContactsList;
    this.searchListMain = searchListMain;
    this.tvSectionHeader = tvSectionHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchContactsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchContactsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent only shapes layout parameters; the addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.search_contacts_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchContactsFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Checks run in the order below, and with several children missing only the first in this
    // order is named. For example, if both ivSelectAll and tv_section_header are absent, the
    // message names ivSelectAll.
    missingId: {
      id = R.id.empty_search_contacts_list;
      View emptySearchContactsList = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchContactsList == null) {
        break missingId;
      }
      // The empty-list child is wrapped right after it is found, before the later children are
      // checked, so a failure inside ListEmptyViewBinding.bind comes first.
      ListEmptyViewBinding binding_emptySearchContactsList = ListEmptyViewBinding.bind(emptySearchContactsList);

      id = R.id.header_detect;
      View headerDetect = ViewBindings.findChildViewById(rootView, id);
      if (headerDetect == null) {
        break missingId;
      }

      id = R.id.horizontal_rvList;
      androidx.recyclerview.widget.RecyclerView horizontalRvList = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRvList == null) {
        break missingId;
      }

      id = R.id.ivSelectAll;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.llSelectAll;
      LinearLayout llSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAll == null) {
        break missingId;
      }

      id = R.id.search_contacts_header;
      TextView searchContactsHeader = ViewBindings.findChildViewById(rootView, id);
      if (searchContactsHeader == null) {
        break missingId;
      }

      id = R.id.search_contacts_header2;
      LinearLayout searchContactsHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (searchContactsHeader2 == null) {
        break missingId;
      }

      id = R.id.search_contacts_list;
      androidx.recyclerview.widget.RecyclerView searchContactsList = ViewBindings.findChildViewById(rootView, id);
      if (searchContactsList == null) {
        break missingId;
      }

      // This cast sits between lookups and leaves id unchanged. A non-LinearLayout root throws
      // ClassCastException here, while a later missing tv_section_header still reports its own id.
      LinearLayout searchListMain = (LinearLayout) rootView;

      id = R.id.tv_section_header;
      TextView tvSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionHeader == null) {
        break missingId;
      }

      return new SearchContactsFragmentBinding((LinearLayout) rootView, binding_emptySearchContactsList,
          headerDetect, horizontalRvList, ivSelectAll, llSelectAll, searchContactsHeader,
          searchContactsHeader2, searchContactsList, searchListMain, tvSectionHeader);
    }
    // Only reached via break, so id matches the failed lookup and getResourceName gives its full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
