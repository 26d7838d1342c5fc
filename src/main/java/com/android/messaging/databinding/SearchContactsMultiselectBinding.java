/*
 * Binds the search_contacts_multiselect layout to typed view references. inflate turns the layout
 * resource into a view tree and hands its root to bind. bind looks up ten required descendants by
 * id, wraps the empty-search child in its own ListEmptyViewBinding and stores everything in final
 * public fields. A missing view stops binding with a NullPointerException that names the first
 * absent id, so a returned binding has all fields set.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class SearchContactsMultiselectBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that class; callers reach it through
   * getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout cvContacts;

  @NonNull
  public final FrameLayout emptySearchLayout;

  /**
   * Held as a nested binding over the empty-search subtree rather than as a bare View; the
   * subtree's own root is reached through its getRoot.
   */
  @NonNull
  public final ListEmptyViewBinding emptySearchView;

  @NonNull
  public final FloatingActionButton fabForward;

  @NonNull
  public final FrameLayout fragmentContacts;

  @NonNull
  public final ProgressBar pbListLoading;

  @NonNull
  public final LinearLayout searchResultsLayout;

  @NonNull
  public final SearchView searchTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button viewallContactsButton;

  /**
   * Private, so instances come only from bind, which resolves every argument before calling it.
   */
  private SearchContactsMultiselectBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout cvContacts, @NonNull FrameLayout emptySearchLayout,
      @NonNull ListEmptyViewBinding emptySearchView, @NonNull FloatingActionButton fabForward,
      @NonNull FrameLayout fragmentContacts, @NonNull ProgressBar pbListLoading,
      @NonNull LinearLayout searchResultsLayout, @NonNull SearchView searchTextView,
      @NonNull Toolbar toolbar, @NonNull Button viewallContactsButton) {
    this.rootView = rootView;
    this.cvContacts = cvContacts;
    this.emptySearchLayout = emptySearchLayout;
    this.emptySearchView = emptySearchView;
    this.fabForward = fabForward;
    this.fragmentContacts = fragmentContacts;
    this.pbListLoading = pbListLoading;
    this.searchResultsLayout = searchResultsLayout;
    this.searchTextView = searchTextView;
    this.toolbar = toolbar;
    this.viewallContactsButton = viewallContactsButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchContactsMultiselectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the root's layout_ attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchContactsMultiselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. attachToRoot
    // stays false because with true the inflater returns the parent, while bind needs the layout's
    // own root; attaching is done by addView instead.
    View root = inflater.inflate(R.layout.search_contacts_multiselect, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchContactsMultiselectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the error names the
      // earliest one in the sequence.
      id = R.id.cv_contacts;
      LinearLayout cvContacts = ViewBindings.findChildViewById(rootView, id);
      if (cvContacts == null) {
        break missingId;
      }

      id = R.id.empty_search_layout;
      FrameLayout emptySearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchLayout == null) {
        break missingId;
      }

      id = R.id.empty_search_view;
      View emptySearchView = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchView == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the later lookups succeed
      // or fail.
      ListEmptyViewBinding binding_emptySearchView = ListEmptyViewBinding.bind(emptySearchView);

      id = R.id.fab_forward;
      FloatingActionButton fabForward = ViewBindings.findChildViewById(rootView, id);
      if (fabForward == null) {
        break missingId;
      }

      id = R.id.fragment_contacts;
      FrameLayout fragmentContacts = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContacts == null) {
        break missingId;
      }

      id = R.id.pb_list_loading;
      ProgressBar pbListLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbListLoading == null) {
        break missingId;
      }

      id = R.id.search_results_layout;
      LinearLayout searchResultsLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsLayout == null) {
        break missingId;
      }

      id = R.id.search_text_view;
      SearchView searchTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewall_contacts_button;
      Button viewallContactsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewallContactsButton == null) {
        break missingId;
      }

      // The root cast comes only after every child was found, so a root of another class fails
      // here with ClassCastException rather than the missing-view error.
      return new SearchContactsMultiselectBinding((FrameLayout) rootView, cvContacts,
          emptySearchLayout, binding_emptySearchView, fabForward, fragmentContacts, pbListLoading,
          searchResultsLayout, searchTextView, toolbar, viewallContactsButton);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // only the toolbar is absent, the nine earlier lookups pass and the message ends with a name
    // of the form package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
