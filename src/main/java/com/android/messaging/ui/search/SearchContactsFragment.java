/*
 * Searches contacts for a query and lists the matches, either to open a conversation or to pick
 * contacts for the calling screen. getData hands the query to a recipient adapter's filter, and
 * the filter's observer trims the results to the config limit and passes them to the list adapter.
 * updateEmptyListUi then switches the empty view and updates the host SearchMainActivity. In
 * multi-select the picks are kept either as an explicit list or, in select-all mode, as a list of
 * exclusions, with contacts matched by canonical phone, and a horizontal strip of avatars mirrors
 * them. config must be set, from saved state or arguments, before onCreateView reads it.
 */
package com.android.messaging.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.text.BidiFormatter;
import androidx.core.text.TextDirectionHeuristicsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.ex.chips.BaseRecipientAdapter;
import com.android.ex.chips.DropdownChipLayouter;
import com.android.ex.chips.RecipientEntry;
import com.android.messaging.Factory;
import com.android.messaging.R;
import com.android.messaging.datamodel.action.ActionMonitor;
import com.android.messaging.datamodel.action.GetOrCreateConversationAction;
import com.android.messaging.datamodel.data.ContactListItemData;
import com.android.messaging.datamodel.data.ParticipantData;
import com.android.messaging.datamodel.data.PendingAttachmentData;
import com.android.messaging.datamodel.data.SearchMainConfig;
import com.android.messaging.ui.ListEmptyView;
import com.android.messaging.ui.UIIntents;
import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.base.IBaseItemsAdapter;
import com.android.messaging.ui.assistant.base.ProgressViewHolder;
import com.android.messaging.ui.contact.ContactListItemView;
import com.android.messaging.ui.contact.ContactRecipientAdapter;
import com.android.messaging.ui.conversation.ConversationMessageView;
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.android.messaging.util.Assert;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.ContactRecipientEntryUtils;
import com.android.messaging.util.ContactUtil;
import com.android.messaging.util.LogUtil;
import com.android.messaging.util.PhoneUtils;
import com.android.messaging.util.Typefaces;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.ListItemsResult;
import com.belravan.client.sdk.dataobjects.user.LabeledValue;
import com.belravan.client.sdk.dataobjects.user.UserContact;
import com.google.common.collect.ImmutableList;

import icepick.Icepick;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

public class SearchContactsFragment extends Fragment implements ContactListItemView.HostInterface, BaseItemsAdapter.BaseItemsAdapterListener, GetOrCreateConversationAction.GetOrCreateConversationActionListener {
  public static final int MULTI_SELECT_CONTACT_CODE = 137;

  public static final int MULTI_ADD_MORE_CONTACT_CODE = 138;
  /**
   * Argument key for the config; newInstance and onCreate use the same literal string, so all
   * three must stay in step.
   */
  private static final String EXTRA_CONFIG = "extra_config";
  /**
   * Static and single-threaded, so select-all jobs from every instance run one at a time in the
   * order they were submitted.
   */
  private static final Executor SELECT_ALL_EXECUTOR = Executors.newSingleThreadExecutor();
  @BindView(R.id.search_contacts_header2)
  ViewGroup mContactHeader2;
  @BindView(R.id.search_contacts_header)
  TextView mContactHeader;
  @BindView(R.id.llSelectAll)
  ViewGroup llSelectGroup;
  @BindView(R.id.ivSelectAll)
  ImageView ivSelectArrow;
  private ListEmptyView mEmptyView;
  @BindView(R.id.tv_section_header)
  TextView tvContactHeader;
  /**
   * Left package-visible because the Icepick injector reads and writes it directly; it holds the
   * limit, full-screen, multi-select and selection-mode flags read throughout.
   */
  SearchMainConfig config;
  private ContactRecipientAdapter mContactAdapter;
  private ContactsListAdapter mContactListAdapter;
  protected AvatarsMultiSelectAdapter mHorizontalAdapter;
  private ContactRecipientAdapter mHorizontalContactAdapter;
  /**
   * Last query passed to getData; it drives highlighting, isInSearchMode and the query carried by
   * the view-all launch.
   */
  private String mLastQuery;
  protected String mediatorName;
  /**
   * Taken from mContactAdapter on first use and reused for every later query.
   */
  private Filter mFilter;

  /**
   * The config travels in the fragment arguments, and onCreate reads it back only when there is no
   * saved state.
   */
  public static SearchContactsFragment newInstance(SearchMainConfig config) {
    SearchContactsFragment searchContactsFragment = new SearchContactsFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable("extra_config", config);
    searchContactsFragment.setArguments(bundle);
    return searchContactsFragment;
  }
  /**
   * mHorizontalFilter is created lazily on first use, like mFilter; mSearchList is found by id
   * rather than bound.
   */
  private Unbinder unbinder; private Filter mHorizontalFilter; private RecyclerView mSearchList; private RecyclerView.LayoutManager mLayoutManager;
  @BindView(R.id.horizontal_rvList)
  RecyclerView mHorizontalScroll;

  /**
   * Restoring with Icepick first lets a saved config win over the arguments. The shared
   * selected-contacts pref is cleared on every creation, and checkSelectedContacts writes it again
   * just before finishing with RESULT_OK.
   */
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Icepick.restoreInstanceState(this, savedInstanceState);
    BuglePrefs.getAppPrefs().setAssistantMassNewSelectedContacts(null);
    if (savedInstanceState == null) {
      Bundle args = getArguments();
      if (args != null) {
        this.config = args.getParcelable("extra_config");
      }
    }
    this.mContactListAdapter = new ContactsListAdapter(new ArrayList<>(), this, false);
    this.mContactAdapter = new ContactRecipientAdapter(getActivity(), this);
    this.mContactAdapter.setAllowEmptySearch(true);
    // totalCount is taken before trimming, so the empty view and the view-all count reflect every
    // match. For example, with limit 3 and 10 entries the list shows 3 and the button reads 10. A
    // limit of 0 or less means no trimming.
    this.mContactAdapter.registerUpdateObserver(new BaseRecipientAdapter.EntriesUpdatedObserver()
        {
          public void onChanged(List<RecipientEntry> entries) {
            int totalCount = entries.size();
            if (entries.size() > SearchContactsFragment.this.config.getLimit() && SearchContactsFragment.this.config.getLimit() > 0) {
              entries = new ArrayList<>(entries.subList(0, SearchContactsFragment.this.config.getLimit()));
            }
            SearchContactsFragment.this.mContactListAdapter.updateParticipants(entries);
            if (SearchContactsFragment.this.config.getLimit() <= 0);

            SearchContactsFragment.this.updateEmptyListUi(totalCount, true);
          }
        });

    this.mHorizontalContactAdapter = new ContactRecipientAdapter(getActivity(), this);
    this.mHorizontalContactAdapter.setAllowEmptySearch(true);
    // This observer runs only when the horizontal filter runs, which happens in select-all mode
    // with an empty query. updateParticipants then drops the excluded phones.
    this.mHorizontalContactAdapter.registerUpdateObserver(entries -> this.mHorizontalAdapter.updateParticipants(entries));
  }

  /**
   * Reads config straight away, so onCreate must already have set it.
   */
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    int visibility;
    View view = inflater.inflate(R.layout.search_contacts_fragment, container, false);
    this.unbinder = ButterKnife.bind(this, view);
    this.mSearchList = view.findViewById(R.id.search_contacts_list);
    this.mLayoutManager = new LinearLayoutManager(getContext());
    LinearLayout searchlist = view.findViewById(R.id.search_list_main);
    ViewGroup.LayoutParams params = searchlist.getLayoutParams();
    // Full screen fills the parent, otherwise the list sizes to its content.
    params.height = this.config.isFullScreen() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
    searchlist.setLayoutParams(params);
    this.mSearchList.setLayoutManager(this.mLayoutManager);
    this.mSearchList.setAdapter(this.mContactListAdapter);
    this.mSearchList.setOnTouchListener(new View.OnTouchListener() {
          public boolean onTouch(View view, MotionEvent event) {
            // Touches that arrive after detaching from the activity are ignored, because the input
            // method service needs the activity.
            if (SearchContactsFragment.this.getActivity() == null) return false;
            // Any touch on the list other than ACTION_CANCEL hides the soft keyboard, and
            // returning false leaves scrolling and clicks unaffected.
            if (event.getAction() != MotionEvent.ACTION_CANCEL) {
              InputMethodManager imm = (InputMethodManager)SearchContactsFragment.this.getActivity().getSystemService("input_method");
              imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            return false;
          }
        });
    // The same height rule is applied to the RecyclerView itself, not only to its container.
    ViewGroup.LayoutParams layoutParams = this.mSearchList.getLayoutParams();
    layoutParams.height = this.config.isFullScreen() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
    this.mSearchList.setLayoutParams(layoutParams);
    // Multi-select swaps the plain header for the select-all header.
    this.mContactHeader.setVisibility(this.config.isMultiSelect() ? View.GONE : View.VISIBLE);
    if (this.config.isMultiSelect()) { visibility = View.VISIBLE; } else { visibility = View.GONE; }
     this.mContactHeader2.setVisibility(visibility);
    // mHorizontalAdapter is only created here, so outside multi-select it stays null. The select
    // menu and the multi-select click branch are the paths that use it.
    if (this.config.isMultiSelect()) {
      setupHorizontalItemsAdapter();
    }
    this.mEmptyView = view.findViewById(R.id.empty_search_contacts_list);
    // The empty view always shows the search hint, even before any query has run.
    this.mEmptyView.setTextHint(R.string.search_messages_list_empty_text);
    return view;
  }

  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The name is made unique per fragment class and identifies the mediator below. The cast means
    // the host must be a SearchMainActivity. The mediator is built from an empty list and is used
    // only to show and clear progress.
    this.mediatorName = UiUtils.createUniqueMediatorName(getClass());
    this.mMediator = new CombinedMediator(this.mediatorName, (SearchMainActivity)getActivity(), new ImmutableList.Builder()
        .build());
  }

  public void onDestroyView() {
    super.onDestroyView();
    // unbinder is null if onCreateView never ran, so the check avoids unbinding nothing.
    if (this.unbinder != null) {
      this.unbinder.unbind();
    }
  }

  /**
   * createHorizontalAdapter can be overridden, and a null result skips wiring the strip entirely.
   */
  protected void setupHorizontalItemsAdapter() {
    this.mHorizontalAdapter = createHorizontalAdapter();
    if (this.mHorizontalAdapter == null) {
      return;
    }
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

    this.mHorizontalScroll.setLayoutManager(layoutManager);
    this.mHorizontalScroll.setAdapter(this.mHorizontalAdapter);
  }

  protected AvatarsMultiSelectAdapter createHorizontalAdapter() {
    return new AvatarsMultiSelectAdapter(new ArrayList<>(), this, false);
  }

  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Writes config, the only field saved here, through the injector above.
    Icepick.saveInstanceState(this, outState);
  }

  /**
   * Filtering is asynchronous. Results come back through the observer registered in onCreate, not
   * from this call.
   */
  public void getData(String query) {
    this.mLastQuery = query;
    if (this.mFilter == null) {
      this.mFilter = this.mContactAdapter.getFilter();
    }
    this.mFilter.filter(query);
  }

  /**
   * mCount is the unlimited match count; an empty result shows the empty view and makes the list
   * INVISIBLE so it keeps its layout.
   */
  private void updateEmptyListUi(int mCount, final boolean isLoaded) {
    boolean clear = (mCount <= 0);
    this.mEmptyView.setVisibility(clear ? View.VISIBLE : View.GONE);
    this.mSearchList.setVisibility(clear ? View.INVISIBLE : View.VISIBLE);
    FragmentActivity mainActivity = getActivity();
    if (mainActivity instanceof SearchMainActivity) {
      SearchMainActivity activity = (SearchMainActivity)mainActivity;
      // The view-all button appears only when a positive limit is set and the total exceeds it.
      // For example, with limit 5 and 7 matches it shows with the count 7; with limit 0 it stays
      // hidden.
      activity.viewAllContactsButton.setVisibility(!(this.config.getLimit() >= 1 && mCount > this.config.getLimit()) ? View.GONE : View.VISIBLE);
      TextView viewAll = activity.viewAllContactsButton;
      String text = getString(R.string.view_all_more, mCount);
      viewAll.setText(text);
      // The listener is set again on every update, so a click always opens a new full-screen
      // contacts search for the latest query.
      activity.viewAllContactsButton.setOnClickListener(view -> {
            SearchMainConfig viewAllConfig = new SearchMainConfig();
            viewAllConfig.setQuery(this.mLastQuery);
            viewAllConfig.setType(SearchMainConfig.Type.CONTACTS);
            viewAllConfig.setFullScreen(true);
            UIIntents.get().launchSearchMainActivity(getActivity(), viewAllConfig, -1);
          });
      // onActivityCreated passes false, so the activity is marked as having contacts loaded only
      // once real results or a selection refresh arrive.
      if (isLoaded) {
        activity.isContactsLoaded = true;
        activity.showReadyListOrRoller();
      }
      // In multi-select the fragment stays shown even with no matches, so the select header and
      // strip remain reachable.
      activity.showContactsFragment((this.config.isMultiSelect() || !clear));
    }
    // The header reads search results only when isInSearchMode holds; a one-letter query without
    // showInitList keeps the contacts title.
    this.tvContactHeader.setText(getString(isInSearchMode() ? R.string.search_results : R.string.contacts_title));
  }

  /**
   * Highlights the query inside the first non-null result that contains it, ignoring case. An
   * all-whitespace query returns the input array unchanged, and null results stay null. For
   * example, with query "an", "Daniel" lowercases to "daniel" and gives index 1, so spans cover
   * [1,3). The result "Ana" would also match, but a later result is left plain once one has
   * matched.
   */
  protected CharSequence[] getStyledResults(String mLastQuery, String... results) {
    if (DropdownChipLayouter.isAllWhitespace(mLastQuery)) {
      return results;
    }
    CharSequence[] styledResults = new CharSequence[results.length];
    boolean needStyle = false;
    for (int i = 0; i < results.length; i++) {
      String result = results[i];
      if (result != null)
      {
        // Only the first result containing the query is highlighted
        if (!needStyle) {
          String lowResult = result.toLowerCase();
          int index = lowResult.indexOf(mLastQuery.toLowerCase());
          if (index != -1) {
            needStyle = true;
            SpannableStringBuilder styled = SpannableStringBuilder.valueOf(result);
            Typeface typeface = Typefaces.getFontMedium();
            ConversationMessageView.CustomTypefaceSpan typefaceSpan = new ConversationMessageView.CustomTypefaceSpan(typeface);
            BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(Factory.get().getApplicationContext().getColor(R.color.message_text_background_found));
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.green_text));
            styled.setSpan(backgroundColorSpan, index, index + mLastQuery.length(), 33);
            styled.setSpan(typefaceSpan, index, index + mLastQuery.length(), 33);
            styled.setSpan(foregroundColorSpan, index, index + mLastQuery.length(), 33);
            // continue skips the plain assignment below, so the styled copy is kept.
            styledResults[i] = (CharSequence)styled; continue;
          }
        }  styledResults[i] = result;
      }
    }
    return styledResults;
  }
  /**
   * When true the selection means every contact except those in mUnselected*; when false it means
   * only those in mSelected*.
   */
  private boolean isSelectAll;
  private long mLastClickTime = 0L;
  public CombinedMediator mMediator;
  /**
   * Each phone list runs parallel to the contact list under it. Every add or remove touches both
   * at the same index, so indexOf on the phone also locates the contact.
   */
  private ArrayList<String> mSelectedPhones = new ArrayList<>();
  private ArrayList<RecipientEntry> mSelectedContacts = new ArrayList<>();
  private ArrayList<String> mUnselectedPhones = new ArrayList<>();
  /**
   * Posts work back to the main thread from the select-all executor and from
   * checkSelectedContacts.
   */
  private ArrayList<RecipientEntry> mUnselectedContacts = new ArrayList<>(); protected Handler mMainHandler = new Handler(Looper.getMainLooper());
  /**
   * The arrow turns up while the popup is open, and dismissing it turns the arrow back down.
   */
  @OnClick(2131428628)
  void showSelectMenuClicked() {
    // Ignore repeated clicks within 300 ms
    if (SystemClock.elapsedRealtime() - this.mLastClickTime < 300L)
      return;
    this.mLastClickTime = SystemClock.elapsedRealtime();
    this.ivSelectArrow.setImageDrawable(getResources().getDrawable(R.drawable.arrow_disclosure_up));
    PopupMenu popupMenu = new PopupMenu(getContext(), this.llSelectGroup);

    Menu menu = popupMenu.getMenu();
    popupMenu.getMenuInflater().inflate(R.menu.text_menu, menu);
    popupMenu.setOnDismissListener(dismissedMenu -> this.ivSelectArrow.setImageDrawable(getResources().getDrawable(R.drawable.arrow_disclosure_down)));
    // menu_item1 selects and menu_item2 unselects. In search mode only the current matches change;
    // otherwise the whole mode flips and every list is cleared.
    popupMenu.setOnMenuItemClickListener(item -> {
          boolean inSearch = isInSearchMode();
          PhoneUtils phoneUtils = PhoneUtils.getDefault();
          switch (item.getItemId()) {
            case R.id.menu_item1:
              if (inSearch) {
                this.mMediator.actionInProgressForceDisplay();
                // Canonicalising every match can be slow, so it runs off the main thread and the
                // selection update and UI refresh are posted back.
                final List<RecipientEntry> items = new ArrayList<>(this.mContactListAdapter.getItems());
                SELECT_ALL_EXECUTOR.execute(new Runnable()
                    {
                      public void run() {
                        final List<String> phones = new ArrayList<>();
                        for (RecipientEntry recipientEntry : items) {
                          phones.add(phoneUtils.getCanonicalBySystemLocale(recipientEntry.getDestination()));
                        }
                        SearchContactsFragment.this.mMainHandler.post(() -> {
                              // If the fragment has detached, the progress display is still ended,
                              // but the selection is left alone.
                              if (!isAdded()) {
                                SearchContactsFragment.this.mMediator.actionDoneOk();
                                return;
                              }
                              for (int i = 0; i < items.size(); i++) {
                                RecipientEntry recipientEntry = items.get(i);
                                String phone = phones.get(i);
                                // In select-all mode, selecting a visible match means dropping it
                                // from the exclusions. Otherwise it is added unless its phone is
                                // already selected. Removing by index keeps the two lists aligned.
                                if (SearchContactsFragment.this.isSelectAll) {
                                  int unselectIndex = SearchContactsFragment.this.mUnselectedPhones.indexOf(phone);
                                  if (unselectIndex != -1) {
                                    SearchContactsFragment.this.mUnselectedPhones.remove(unselectIndex);
                                    SearchContactsFragment.this.mUnselectedContacts.remove(unselectIndex);
                                  }
                                } else if (SearchContactsFragment.this.mSelectedPhones.indexOf(phone) == -1) {
                                  SearchContactsFragment.this.mSelectedPhones.add(phone);
                                  SearchContactsFragment.this.mSelectedContacts.add(new RecipientEntry(recipientEntry));
                                }
                              }
                              refreshSelectData();
                              SearchContactsFragment.this.mMediator.actionDoneOk();
                            });
                      }
                    });

                // Returning here skips the refreshSelectData call below; the posted runnable
                // refreshes once the phones are ready.
                return true;
              }
              // Outside search, select-all starts with no exclusions, so every contact counts as
              // selected.
              this.isSelectAll = true;
              this.mSelectedPhones.clear();
              this.mSelectedContacts.clear();
              this.mUnselectedPhones.clear();
              this.mUnselectedContacts.clear();
              break;

            case R.id.menu_item2:
              // Unlike select-all, this canonicalises the matches on the main thread. In
              // select-all mode a match is added to the exclusions; otherwise it is removed from
              // the selection if present.
              if (inSearch) {
                for (RecipientEntry contactEntry : this.mContactListAdapter.getItems()) {
                  String phone = phoneUtils.getCanonicalBySystemLocale(contactEntry.getDestination());
                  if (this.isSelectAll) {
                    if (this.mUnselectedPhones.indexOf(phone) == -1) {
                      this.mUnselectedPhones.add(phone);
                      this.mUnselectedContacts.add(new RecipientEntry(contactEntry));
                    }
                    continue;
                  }
                  int selectIndex = this.mSelectedPhones.indexOf(phone);
                  if (selectIndex != -1) {
                    this.mSelectedPhones.remove(selectIndex);
                    this.mSelectedContacts.remove(selectIndex);
                  }
                }
                break;
              }
              // Outside search, unselect-all returns to explicit mode with nothing selected.
              this.isSelectAll = false;
              this.mSelectedPhones.clear();
              this.mSelectedContacts.clear();
              this.mUnselectedPhones.clear();
              this.mUnselectedContacts.clear();
              break;
          }
          refreshSelectData();

          return true;
        });

    // Both titles gain the adapter's match count in search mode, formatted with the app locale,
    // for example "Select all 12".
    boolean inSearch = isInSearchMode();

    menu.findItem(R.id.menu_item1).setTitle(inSearch ? String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "%s %d", getString(R.string.select_all), this.mContactAdapter.getCount()) : getString(R.string.select_all));
    menu.findItem(R.id.menu_item1).setVisible(true);
    menu.findItem(R.id.menu_item2).setTitle(inSearch ? String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "%s %d", getString(R.string.unselect_all), this.mContactAdapter.getCount()) : getString(R.string.unselect_all));
    menu.findItem(R.id.menu_item2).setVisible(true);
    popupMenu.show();
  }

  /**
   * In select-all mode the strip is refilled by filtering every contact with an empty query, and
   * its observer drops the exclusions. Otherwise the strip shows mSelectedContacts directly.
   */
  private void refreshSelectData() {
    this.mContactListAdapter.notifyDataSetChanged();
    if (this.isSelectAll) {
      if (this.mHorizontalFilter == null) {
        this.mHorizontalFilter = this.mHorizontalContactAdapter.getFilter();
      }

      this.mHorizontalFilter.filter("");
    } else {
      this.mHorizontalAdapter.updateParticipants(this.mSelectedContacts);
    }

    // The strip hides when nothing is explicitly selected, or in select-all mode when the
    // exclusions equal the strip's count and that count is positive. For example, 5 contacts with
    // 5 excluded hides it.
    int visibility = (!this.isSelectAll && this.mSelectedContacts.isEmpty()) || (this.isSelectAll && this.mUnselectedContacts.size() == this.mHorizontalContactAdapter.getCount() && this.mHorizontalContactAdapter.getCount() > 0) ? View.GONE : View.VISIBLE;
    this.mHorizontalScroll.setVisibility(visibility);
    // Passes the list's own item count, which is already trimmed to the limit, unlike the
    // untrimmed total passed by the filter observer.
    updateEmptyListUi(this.mContactListAdapter.getRealItemsCount(), true);
  }

  private boolean isInSearchMode() {
    // A non-empty query counts as a search if showInitList is set or it is longer than one
    // character. For example, "a" without showInitList is false and "ab" is true.
    return (!TextUtils.isEmpty(this.mLastQuery) && (this.config.isShowInitList() || this.mLastQuery.length() > 1));
  }

  public void onContactListItemClicked(ContactListItemData data, ContactListItemView contactListItemView) {
    // Picking behaviour needs both selectContact and full screen; any other click falls through to
    // opening a conversation.
    if (this.config.isSelectContact() && this.config.isFullScreen()) {
      if (this.config.isMultiSelect()) {
        boolean selected; String phone = PhoneUtils.getDefault().getCanonicalBySystemLocale(data.getRecipientEntry().getDestination());
        int index = -1;
        // In select-all mode a click toggles the exclusion. selected stays false in both branches,
        // so the scroll at the end never runs here.
        if (this.isSelectAll) {
          index = this.mUnselectedPhones.indexOf(phone);
          if (index == -1) {
            this.mUnselectedPhones.add(phone);
            this.mUnselectedContacts.add(new RecipientEntry(data.getRecipientEntry()));
            selected = false;
          } else {
            this.mUnselectedPhones.remove(index);
            this.mUnselectedContacts.remove(index);
            selected = false;
          }
        } else {
          index = this.mSelectedPhones.indexOf(phone);
          if (index == -1) {
            this.mSelectedPhones.add(phone);
            this.mSelectedContacts.add(new RecipientEntry(data.getRecipientEntry()));
            selected = true;
          } else {
            this.mSelectedPhones.remove(index);
            this.mSelectedContacts.remove(index);
            selected = false;
          }
        }
        // Only the clicked row is redrawn when it is found; otherwise the whole list is refreshed.
        index = this.mContactListAdapter.getItems().indexOf(data.getRecipientEntry());
        if (index != -1) {
          this.mContactListAdapter.notifyItemChanged2(index);
        } else {
          this.mContactListAdapter.notifyDataSetChanged();
        }

        if (this.isSelectAll) {
          if (this.mHorizontalFilter == null) {
            this.mHorizontalFilter = this.mHorizontalContactAdapter.getFilter();
          }

          this.mHorizontalFilter.filter("");
        } else {
          this.mHorizontalAdapter.updateParticipants(new ArrayList<>(this.mSelectedContacts));
        }

        // Same visibility rule as refreshSelectData, except the count here is not required to be
        // positive.
        int visibility = (!this.isSelectAll && this.mSelectedContacts.isEmpty()) || (this.isSelectAll && this.mUnselectedContacts.size() == this.mHorizontalContactAdapter.getCount()) ? View.GONE : View.VISIBLE;
        this.mHorizontalScroll.setVisibility(visibility);
        // After adding a contact, the strip scrolls to its newest avatar when more than one is
        // shown.
        if (selected && this.mHorizontalScroll.getVisibility() == View.VISIBLE && this.mHorizontalAdapter.getItemCount() > 1) {
          this.mHorizontalScroll.scrollToPosition(this.mHorizontalAdapter.getItemCount() - 1);
        }
        return;
      }
      // Toggles the contact and immediately tries to return. If the click removed the last pick,
      // checkSelectedContacts finds nothing and goes back instead.
      if (this.config.isReturnContactObjects()) {
        String phone = PhoneUtils.getDefault().getCanonicalBySystemLocale(data.getRecipientEntry().getDestination());
        int index = this.mSelectedPhones.indexOf(phone);
        if (index == -1) {
          this.mSelectedPhones.add(phone);
          this.mSelectedContacts.add(new RecipientEntry(data.getRecipientEntry()));
        } else {
          this.mSelectedPhones.remove(index);
          this.mSelectedContacts.remove(index);
        }
        checkSelectedContacts();

        return;
      }
      // Single pick returns the contact as a vCard attachment. The URI is built from its lookup
      // key and placed under EXTRA_ITEM before the activity finishes with RESULT_OK.
      Uri contactUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_VCARD_URI, data.getLookupKey());
      if (contactUri != null) {
        PendingAttachmentData attachment = PendingAttachmentData.createPendingAttachmentData("text/x-vCard".toLowerCase(), contactUri);

        FragmentActivity activity = getActivity();
        Intent fileData = new Intent();
        Bundle extras = new Bundle();
        extras.putParcelable("EXTRA_ITEM", attachment);
        fileData.putExtras(extras);
        activity.setResult(Activity.RESULT_OK, fileData);
        activity.finish();
        return;
      }
    }
    // The participant list stays empty when the destination is not a valid SMS/MMS address, and
    // the action is still requested.
    ArrayList<ParticipantData> participants = new ArrayList<>();
    RecipientEntry recipient = data.getRecipientEntry();
    if (recipient != null && recipient
      .isValid() && recipient
      .getDestination() != null &&
      PhoneUtils.isValidSmsMmsDestination(recipient.getDestination())) {
      ParticipantData participantData =
        ParticipantData.getFromRecipientEntryBySimLocale(recipient);
      participants.add(participantData);
    }
    // A non-null monitor means a request is pending, so further clicks are ignored until one of
    // the callbacks below clears it.
    if (this.mMonitor == null)
      this.mMonitor =
        GetOrCreateConversationAction.getOrCreateConversation(participants, null, this);
  }
  /**
   * Does nothing without an activity or a view, since the window token comes from the view.
   */
  public void hideKeyboard() {
    FragmentActivity activity = getActivity();
    if (activity == null) {
      return;
    }
    InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService("input_method");
    if (getView() == null) {
      return;
    }
    inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 2);
  }

  /**
   * Builds UserContact objects, checks them against the mass-message limit, sorts them by display
   * name with nulls last and stores them in BuglePrefs. It then finishes with RESULT_OK and empty
   * extras, so the caller reads the contacts from the pref. With nothing selected it goes back
   * instead.
   */
  public void checkSelectedContacts() {
    if (this.isSelectAll) {
      // The strip already holds the contacts left after exclusions; if it is empty there is
      // nothing to return.
      if (this.mHorizontalAdapter.getRealItemsCount() == 0) {
        hideKeyboard();

        getActivity().onBackPressed();
        return;
      }
      this.mMediator.actionInProgressForceDisplay();
      // Runs 300 ms later on the main thread, after the progress display is forced on. The strip
      // is rechecked against the exclusions here.
      this.mMainHandler.postDelayed(new Runnable()
          {
            public void run() {
              PhoneUtils phoneUtils = PhoneUtils.getDefault();
              ArrayList<UserContact> contacts = new ArrayList<>();
              for (RecipientEntry recipientEntry : SearchContactsFragment.this.mHorizontalAdapter.getItems()) {
                String selectedPhone = phoneUtils.getCanonicalBySystemLocale(recipientEntry.getDestination());
                if (!SearchContactsFragment.this.mUnselectedPhones.contains(selectedPhone)) {
                  // The system-locale form is used for matching exclusions. The stored number is
                  // rebuilt from it, with separators stripped, in the SIM-locale canonical form.
                  selectedPhone = phoneUtils.getCanonicalBySimLocale(PhoneNumberUtils.stripSeparators(selectedPhone));
                  UserContact userContact = new UserContact();
                  userContact.setDisplayName(recipientEntry.getDisplayName());
                  ArrayList<LabeledValue<String>> phones = new ArrayList<>();
                  LabeledValue labeledValue = new LabeledValue(recipientEntry.getDestinationLabel(), selectedPhone);
                  phones.add(labeledValue);
                  userContact.setPhones(phones);
                  contacts.add(userContact);
                }
              }
              // If the limit is exceeded the dialog is shown, progress ends and the activity stays
              // open.
              if (!SearchContactsFragment.this.checkForLimit(contacts)) {
                SearchContactsFragment.this.mMediator.actionDoneOk();
                return;
              }
              SearchContactsFragment.this.hideKeyboard();
              contacts.sort(Comparator.comparing(c -> c.getDisplayName(), Comparator.nullsLast(Comparator.<String>naturalOrder())));
              BuglePrefs.getAppPrefs().setAssistantMassNewSelectedContacts(contacts);

              Intent intent = new Intent();
              Bundle extras = new Bundle();
              intent.putExtras(extras);
              SearchContactsFragment.this.getActivity().setResult(Activity.RESULT_OK, intent);
              SearchContactsFragment.this.getActivity().finish();
            }
          },  300L);
      return;
    }
    if (this.mSelectedContacts != null && !this.mSelectedContacts.isEmpty()) {
      PhoneUtils phoneUtils = PhoneUtils.getDefault();
      ArrayList<UserContact> contacts = new ArrayList<>();
      for (RecipientEntry recipientEntry : this.mSelectedContacts) {
        UserContact userContact = new UserContact();
        // Only this explicit path sets a contact id, formatted with Locale.US so the digits stay
        // ASCII.
        userContact.setContactId(String.format(Locale.US, "%d", recipientEntry.getContactId()));
        userContact.setDisplayName(recipientEntry.getDisplayName());
        ArrayList<LabeledValue<String>> phones = new ArrayList<>();
        LabeledValue labeledValue = new LabeledValue(recipientEntry.getDestinationLabel(), phoneUtils
            .getCanonicalBySimLocale(PhoneNumberUtils.stripSeparators(recipientEntry.getDestination())));
        phones.add(labeledValue);
        userContact.setPhones(phones);
        contacts.add(userContact);
      }
      if (!checkForLimit(contacts)) {
        this.mMediator.actionDoneOk();
        return;
      }
      hideKeyboard();
      contacts.sort(Comparator.comparing(c -> c.getDisplayName(), Comparator.nullsLast(Comparator.<String>naturalOrder())));
      BuglePrefs.getAppPrefs().setAssistantMassNewSelectedContacts(contacts);

      Intent intent = new Intent();
      Bundle bundle = new Bundle();
      intent.putExtras(bundle);
      getActivity().setResult(Activity.RESULT_OK, intent);
      getActivity().finish();
      return;
    }
    hideKeyboard();
    getActivity().onBackPressed();
  }

  /**
   * available is the maximum minus the contacts already chosen. For example, with max 100 and 95
   * already chosen, available is 5: 7 new contacts show the add-fewer dialog and return false,
   * while 5 pass. A full or overfull list shows the no-add dialog.
   */
  private boolean checkForLimit(List<UserContact> contacts) {
    int curSelectCount = BuglePrefs.getAppPrefs().getAssistantMassToSendCurSelectedContacts().size();
    int max = UiUtils.getConfigurationsProxy().getMassMessagesRecipientsMaxLength();
    int available = max - curSelectCount;
    if (available <= 0) {
      AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom);
      builder.setTitle(R.string.assistant_mass_messaging_contacts_limt_no_add_title)
        .setMessage(getString(R.string.assistant_mass_messaging_contacts_limt_no_add, max))
        .setCancelable(false)
        .setPositiveButton(R.string.ok, null);
      builder.create().show();
      return false;
    }  if (contacts.size() > available) {
      AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom);
      builder.setTitle(null)
        .setMessage(getString(R.string.assistant_mass_messaging_contacts_limt_add_less, max, available))
        .setCancelable(false)
        .setPositiveButton(R.string.ok, null);
      builder.create().show();
      return false;
    }
    return true;
  }

  /**
   * Starts with the list hidden and the empty view shown. isLoaded is false so the activity is not
   * yet marked as having contacts loaded.
   */
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    this.mSearchList.setVisibility(View.INVISIBLE);
    this.mEmptyView.setVisibility(View.VISIBLE);
    updateEmptyListUi(0, false);
  }

  /**
   * Paging callbacks for BaseItemsAdapter: no chunks, no loading more, and these setters ignore
   * their input.
   */
  public int getChunkSize() {
    return 0;
  }

  public boolean isCanLoadMore() {
    return false;
  }

  public void setCanLoadMore(boolean canLoadMore, IBaseItemsAdapter adapter) {}

  public boolean isDarkThemeEnabled() {
    return false;
  }

  public void invalidateTotal(IBaseItemsAdapter adapter) {}

  /**
   * Every holder counts as on screen, and dark theme is never reported.
   */
  public boolean isViewHolderOnScreen(BaseViewHolder holder, int adapterPosition) {
    return true;
  }

  public void onGetOrCreateConversationSucceeded(ActionMonitor monitor, Object data, String conversationId) {
    // The asserts require the callback to match the pending request and to carry a conversation
    // id.
    Assert.isTrue((monitor == this.mMonitor));
    Assert.isTrue((conversationId != null));

    UIIntents.get().launchConversationActivity(getActivity(), conversationId, null, null, false);
    // Clearing the monitor lets the next click start another request.
    this.mMonitor = null;
  }

  /**
   * On failure the error is only logged; clearing the monitor re-enables clicks.
   */
  private GetOrCreateConversationAction.GetOrCreateConversationActionMonitor mMonitor; public void onGetOrCreateConversationFailed(ActionMonitor monitor, Object data) {
    Assert.isTrue((monitor == this.mMonitor));
    LogUtil.e("MessagingApp", "onGetOrCreateConversationFailed");
    this.mMonitor = null;
  }

  /**
   * Always false outside multi-select. In select-all mode a contact is selected unless excluded;
   * otherwise it must be in mSelectedPhones.
   */
  public boolean isContactSelected(ContactListItemData data) {
    String phone = PhoneUtils.getDefault().getCanonicalBySystemLocale(data.getRecipientEntry().getDestination());
    return (this.config.isMultiSelect() && ((this.isSelectAll &&
      !this.mUnselectedPhones.contains(phone)) || (!this.isSelectAll &&
      this.mSelectedPhones.contains(phone))));
  }

  /**
   * Horizontal strip of picked contacts, with load-more turned off. It shows only the first word
   * of each name.
   */
  private class AvatarsMultiSelectAdapter extends BaseItemsAdapter<BaseViewHolder, RecipientEntry> {
    public AvatarsMultiSelectAdapter(List<RecipientEntry> list, BaseItemsAdapter.BaseItemsAdapterListener listener, boolean itemInWorkerThreadEnabled) {
      super(list, listener, itemInWorkerThreadEnabled);
      setLoadMoreEnabled(false);
    }

    public void updateParticipants(List<RecipientEntry> data) {
      ListItemsResult result = new ListItemsResult();
      // In select-all mode the incoming entries are every contact, so the excluded phones are
      // filtered out before display.
      if (SearchContactsFragment.this.isSelectAll) {
        PhoneUtils phoneUtils = PhoneUtils.getDefault();
        data = data.stream()
          .filter(e -> !SearchContactsFragment.this.mUnselectedPhones.contains(phoneUtils.getCanonicalBySystemLocale(e.getDestination())))
          .collect(Collectors.toList());
      }
      result.setItems(data);
      updateList(result);
    }

    protected boolean itemEquals(RecipientEntry oldItem, RecipientEntry newItem) {
      return Objects.equals(oldItem, newItem);
    }

    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
      return new MultiSelectAvatarHolder(viewGroup);
    }

    public class MultiSelectAvatarHolder
      extends BaseViewHolder<RecipientEntry> {
      public MultiSelectAvatarHolder(ViewGroup parent) {
        super(inflate(parent, R.layout.multi_select_avatar_layout));
      }

      public void bindModel(RecipientEntry item) {
        BidiFormatter bidiFormatter = BidiFormatter.getInstance(BuglePrefs.getAppPrefs().getCurrentLocale());
        String displayName = bidiFormatter.unicodeWrap(ContactRecipientEntryUtils.getDisplayNameForContactList(item), TextDirectionHeuristicsCompat.LTR);
        String destination = item.getDestination();
        Assert.isTrue(this.itemView instanceof ContactListItemView);
        ContactListItemView contactListItemView = (ContactListItemView)this.itemView;
        contactListItemView.setImageClickHandlerDisabled(true);
        boolean isContactEnterprise = ContactUtil.isEnterpriseContactId(item.getContactId());
        // For example, "Ann Lee" shows as "Ann". The destination is passed without bidi wrapping
        // or highlighting.
        contactListItemView.bind(item, displayName
            .split(" ")[0], destination, SearchContactsFragment.this, true, isContactEnterprise);
        contactListItemView.setOnClickListener(contactListItemView);
      }
    }
  }

  /**
   * Vertical results list. viewType 2 gets a progress row and every other type gets a contact row.
   */
  private class ContactsListAdapter
    extends BaseItemsAdapter<BaseViewHolder, RecipientEntry> {
    public ContactsListAdapter(List<RecipientEntry> mContactList, BaseItemsAdapter.BaseItemsAdapterListener listener, boolean itemInWorkerThreadEnabled) {
      super(mContactList, listener, itemInWorkerThreadEnabled);
    }

    public void updateParticipants(List<RecipientEntry> data) {
      ListItemsResult result = new ListItemsResult();
      result.setItems(data);
      updateList(result);
    }

    protected boolean itemEquals(RecipientEntry entry1, RecipientEntry entry2) {
      // Two entries also count as the same item when isSamePerson holds, for example the same
      // contact shown again.
      return (Objects.equals(entry1, entry2) || (entry1 != null && entry1.isSamePerson(entry2)));
    }

    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      if (viewType == 2) {
        return new ProgressViewHolder(parent);
      }
      return new ViewHolder(parent);
    }

    public class ViewHolder extends BaseViewHolder<RecipientEntry> {
      private RecipientEntry item;

      public ViewHolder(ViewGroup parent) {
        super(inflate(parent, R.layout.contact_list_item_view));
      }

      public void bindModel(RecipientEntry item) {
        this.item = item;
        BidiFormatter bidiFormatter = BidiFormatter.getInstance(BuglePrefs.getAppPrefs().getCurrentLocale());
        String displayName = bidiFormatter.unicodeWrap(ContactRecipientEntryUtils.getDisplayNameForContactList(item), TextDirectionHeuristicsCompat.LTR);
        String destination = bidiFormatter.unicodeWrap(ContactRecipientEntryUtils.formatDestination(item), TextDirectionHeuristicsCompat.LTR);

        // The display name is checked before the destination, so a match in both highlights only
        // the name. Both are bidi-wrapped left-to-right first, which the highlight index is
        // measured against.
        CharSequence[] styledResults = SearchContactsFragment.this.getStyledResults(SearchContactsFragment.this.mLastQuery, new String[] { displayName, destination });
        Assert.isTrue(this.itemView instanceof ContactListItemView);
        ContactListItemView contactListItemView = (ContactListItemView)this.itemView;
        contactListItemView.setImageClickHandlerDisabled(true);
        boolean isContactEnterprise = ContactUtil.isEnterpriseContactId(item.getContactId());
        contactListItemView.bind(item, styledResults[0], styledResults[1], SearchContactsFragment.this, false, isContactEnterprise);
        contactListItemView.setOnClickListener(contactListItemView);
      }
    }
  }
}
