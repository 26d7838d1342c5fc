/*
 * Lets the user pick the app language from a list whose first row is the device's system language,
 * followed by the fixed supported locales. Tapping a different row marks it at once and asks for
 * confirmation. The answer either reverts the marks or calls switchLocale, which stores the choice
 * directly or, when a user account exists, sends it through the SDK proxy and leaves
 * onLocaleUpdated or onLocaleUpdateError to finish or roll back. The adapter's click handler, the
 * dialog callbacks and those listener methods share mSelectedLocale, mOldSelectedLocale and
 * check_matrix; loadMatrix recomputes the marks from stored preferences.
 */
package com.android.messaging.ui.assistant;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.messaging.R;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.assistant.base.SimpleDividerItemDecoration;
import com.android.messaging.ui.assistant.base.ToolBarConfig;
import com.android.messaging.ui.conversationlist.ConversationListActivity;
import com.android.messaging.ui.mediators.UpdateUserLocaleMediator;
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.BuglePrefsKeys;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.UserLocale;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LanguagesSettingsFragment
        extends BaseFragment
        implements UpdateUserLocaleMediator.Listener {

    /**
     * Built from the runtime class by UiUtils; willBeHidden removes the mediator by this name.
     */
    protected final String mediatorName;
    @BindView(R.id.options_list)
    RecyclerView mRecyclerView;
    /**
     * The selection held before a pending switch, kept so a failed server update can roll back; it
     * is set back to null once a switch is saved. Package-private so the Icepick class can save
     * and restore it.
     */
    Locale mOldSelectedLocale;
    /**
     * Currently marked locale; it changes before confirmation and is restored on No, on cancel or
     * on a matching update error.
     */
    Locale mSelectedLocale;
    /**
     * Row order is index 0 for the system locale, then BuglePrefsKeys.SUPPORTED_LOCALES in order;
     * the adapter holds this same list object.
     */
    private ArrayList<Locale> mSupportedLocales;
    private LinearLayoutManager mLayoutManager;
    private OptionsAdapter mAdapter;
    private int systemLangIndex;
    private boolean isSystemShouldBeChecked;
    // Checked state per list row; row 0 is the system language entry.
    private boolean check_matrix[];

    /**
     * check_matrix has four slots: the system row plus the three supported-locale rows that
     * loadMatrix and the click handler read.
     */
    public LanguagesSettingsFragment() {
        systemLangIndex = -1;
        isSystemShouldBeChecked = false;
        check_matrix = new boolean[4];
        mediatorName = UiUtils.createUniqueMediatorName(getClass());
        mSupportedLocales = new ArrayList<>();
    }

    /**
     * Attaches a toolbar config with an uncentered title and no elevation; the title text itself
     * is set later in onViewCreated.
     */
    public static LanguagesSettingsFragment newInstance() {
        LanguagesSettingsFragment languagesSettingsFragment = new LanguagesSettingsFragment();

        ToolBarConfig toolBarConfig = new ToolBarConfig();
        toolBarConfig.isTitleCentered = false;
        toolBarConfig.hasElevation = false;
        languagesSettingsFragment.assignToolBarConfig(toolBarConfig);

        return languagesSettingsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.languages_settings_fragment;
    }

    @Override
    public boolean keepsRootActivityMenu() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getToolBarConfig().title = getString(R.string.language_preferences);

        // The list is cleared before it is refilled because onViewCreated can run again for a
        // recreated view while this fragment instance, and so this list, survives.
        mSupportedLocales.clear();
        mSupportedLocales.add(UiUtils.getSystemLocale());
        mSupportedLocales.addAll(BuglePrefsKeys.SUPPORTED_LOCALES);

        // Finds where the system language sits in SUPPORTED_LOCALES, comparing languages only and
        // ignoring country. If it matches the second supported entry the result is 1, which is
        // list row 2; it stays -1 when nothing matches.
        systemLangIndex = -1;
        int langIndex = 0;
        for (Locale lang : BuglePrefsKeys.SUPPORTED_LOCALES) {
            if (mSupportedLocales.get(0).getLanguage().equals(lang.getLanguage())) {
                systemLangIndex = langIndex;
                break;
            }
            langIndex++;
        }

        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new OptionsAdapter(mSupportedLocales);

        // The selection is reloaded from preferences on every view creation.
        mSelectedLocale = BuglePrefs.getAppPrefs().getCurrentLocale();
        // loadMatrix reads rows 1 to 3, so mSupportedLocales must be filled before this call.
        loadMatrix();

        SimpleDividerItemDecoration divider = new SimpleDividerItemDecoration(getActivity(), true);
        divider.setMarginLeft((int) getResources().getDimension(R.dimen.divider_margin));
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setAdapter(mAdapter);
        // With no item animator, notifyDataSetChanged redraws the radio marks without change
        // animations.
        mRecyclerView.setItemAnimator(null);

        // Wraps one UpdateUserLocaleMediator with this fragment as its listener; it is only built
        // here and is attached to the facade in willBeDisplayed.
        mMediator = new CombinedMediator(
                mediatorName,
                getBaseActivity(),
                new ImmutableList.Builder()
                        .add(new UpdateUserLocaleMediator(this))
                        .build()
        );
    }

    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();
        // Registered on each display and removed by name on hide, so the mediator is attached only
        // while the fragment is shown.
        getFacade().registerMediator(mMediator);
        invalidateOptionsMenu();
    }

    @Override
    public void willBeHidden() {
        super.willBeHidden();
        getFacade().removeMediator(mediatorName);
    }

    /**
     * Rebuilds the marks from preferences and mSelectedLocale. Row 0 is marked exactly when the
     * system locale is stored; rows 1 to 3 are marked when it is not stored and their language
     * equals mSelectedLocale's. Example: with no system locale stored and mSelectedLocale in
     * Spanish, only the Spanish row is marked. mSelectedLocale must be non-null whenever the
     * system locale is not stored.
     */
    private void loadMatrix() {
        boolean isSystemLocaleSet = BuglePrefs.getAppPrefs().isSystemLocaleSet();
        check_matrix[0] = isSystemLocaleSet;
        for (int i = 1; i <= 3; i++) {
            check_matrix[i] = !isSystemLocaleSet && mSupportedLocales.get(i).getLanguage().equals(mSelectedLocale.getLanguage());
        }
    }

    /**
     * A null newLocale stands for the system row: it is replaced by the current system locale and
     * flagged as system, so saveLocale stores null. With a user account, progress is forced on
     * screen and the update is posted to the SDK proxy 300 ms later; without one, the choice is
     * saved at once and nothing is left pending.
     */
    private void switchLocale(Locale newLocale, Locale oldSelectedLocale) {
        mOldSelectedLocale = oldSelectedLocale;
        UserLocale userLocale;
        if (newLocale == null) {
            newLocale = UiUtils.getSystemLocale();
            userLocale = new UserLocale(newLocale, null);
            userLocale.setSystem(true);
        } else {
            userLocale = new UserLocale(newLocale, null);
        }
        if (UiUtils.isUserExists()) {
            mMediator.actionInProgressForceDisplay();
            // The lambda needs an effectively final copy, because userLocale is assigned in two
            // branches.
            UserLocale finalUserLocale = userLocale;
            mMainHandler.postDelayed(() -> getSdkProxy().updateUserLocale(finalUserLocale), 300);
        } else {
            mOldSelectedLocale = null;
            saveLocale(userLocale);
        }
    }

    /**
     * Sets the flag for landing on the assistant tab before storing the locale; a system choice is
     * stored as null rather than as its locale.
     */
    private void saveLocale(UserLocale userLocale) {
        ConversationListActivity.setLandOnAssistantTab(true);
        BuglePrefs.getAppPrefs().setCurrentLocale(getBaseActivity(), userLocale.isSystem() ? null : userLocale.getLocale());
    }

    @Override
    public void onLocaleUpdated(UserLocale userLocale) {
        // The switch went through, so there is nothing left to roll back.
        mOldSelectedLocale = null;
        saveLocale(userLocale);
    }

    @Override
    public void onLocaleUpdateError(UserLocale userLocale) {
        // Progress always ends with an error. The selection rolls back only when the failed locale
        // is still the selected one and an earlier selection is known, so an error for a locale
        // the user has since left changes no marks.
        mMediator.actionDoneWithError("");
        // This uses equals, unlike the reference check in the click handler.
        if (mSelectedLocale != null && mSelectedLocale.equals(userLocale.getLocale()) && mOldSelectedLocale != null) {
            mSelectedLocale = mOldSelectedLocale;
            loadMatrix();
            mAdapter.notifyDataSetChanged();
            ((ConversationListActivity) getActivity()).showDialog(getString(R.string.error_executing_operation));
        }
    }

    private class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.ViewHolder> {

        private static final int TYPE_OPTION = 0;
        private List<Locale> mDataSet;

        public OptionsAdapter(ArrayList<Locale> dataSet) {
            mDataSet = dataSet;
        }

        /**
         * Empties the shared mSupportedLocales list itself, since mDataSet refers to the same
         * object.
         */
        public void clear() {
            mDataSet.clear();
            notifyDataSetChanged();
        }

        public int getCount() {
            return mDataSet.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // getItemViewType returns TYPE_OPTION for every row, so the null return is not reached
            // for these rows.
            switch (viewType) {
                case TYPE_OPTION:
                    View view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.radio_option, parent, false);
                    return new ViewHolder(view);
            }
            return null;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            switch (getItemViewType(position)) {
                case TYPE_OPTION:
                    position = getRealPosition(position);
                    Locale locale = mDataSet.get(position);
                    // Row 0 shows the fixed system-language label; every other row shows its
                    // language name, written in that language, with a capitalized first letter.
                    holder.mDescription.setText(position == 0 ?
                            getResources().getString(R.string.system_language) :
                            UiUtils.toFirstUpperCase(locale.getDisplayLanguage(locale)));
                    // The radio button takes no clicks itself, so taps go to the row's content
                    // view and the holder's listener.
                    holder.mRadioButton.setClickable(false);
                    boolean isChecked = LanguagesSettingsFragment.this.check_matrix[position];
                    holder.mRadioButton.setChecked(isChecked);
                    // The listener is replaced on each bind, so a recycled holder acts for its
                    // current row, and it reads the position at tap time instead of capturing it.
                    holder.setMyViewHolderClickListener(v -> {
                        // A holder that is detached or awaiting layout has no position, so the tap
                        // is ignored.
                        int adapterPosition = holder.getAdapterPosition();
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            int realPosition = getRealPosition(adapterPosition);
                            Locale newLocale = mSupportedLocales.get(realPosition);
                            // This is a reference comparison, so it holds only when
                            // mSelectedLocale is the very instance from this list, as set by an
                            // earlier tap. Re-tapping such a row just re-marks it. The exception
                            // is row 0 while the system locale is not yet stored, which still goes
                            // to the dialog so the system choice can be saved.
                            if (newLocale == mSelectedLocale && (realPosition != 0 || BuglePrefs.getAppPrefs().isSystemLocaleSet())) {
                                if (newLocale == mSelectedLocale) {
                                    for (int i = 0; i <= 3; i++) {
                                        check_matrix[i] = i == realPosition;
                                    }
                                    this.notifyDataSetChanged();
                                }
                            } else {
                                // The tapped row is marked before the user answers, and the
                                // previous selection is captured so No or cancel can restore it.
                                Locale oldSelectedLocale = mSelectedLocale;
                                mSelectedLocale = newLocale;

                                for (int i = 0; i <= 3; i++) {
                                    check_matrix[i] = i == realPosition;
                                }
                                this.notifyDataSetChanged();

                                new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom)
                                        .setTitle(R.string.app_name)
                                        .setMessage(getString(R.string.change_language_question))
                                        .setPositiveButton(R.string.yes, (dialog, which) -> switchLocale(realPosition == 0 ? null : newLocale, oldSelectedLocale))
                                        .setNegativeButton(R.string.no, (dialog, which) -> {
                                            // No and cancel both restore the old selection and
                                            // recompute the marks from preferences, so the list
                                            // again matches what is stored.
                                            mSelectedLocale = oldSelectedLocale;
                                            loadMatrix();
                                            notifyDataSetChanged();
                                        })
                                        .setOnCancelListener(dialog -> {
                                            mSelectedLocale = oldSelectedLocale;
                                            loadMatrix();
                                            notifyDataSetChanged();
                                        })
                                        .show();
                            }
                        }
                    });
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return getCount();
        }

        @Override
        public void setHasStableIds(boolean hasStableIds) {
            super.setHasStableIds(hasStableIds);
        }

        @Override
        public int getItemViewType(int position) {
            return TYPE_OPTION;
        }

        /**
         * Identity mapping: adapter positions and list indexes are the same.
         */
        public int getRealPosition(int position) {
            return position;
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            View content;
            TextView mDescription;
            AppCompatRadioButton mRadioButton;
            private View.OnClickListener myViewHolderClickListener;

            public ViewHolder(View itemView) {
                super(itemView);
                mDescription = (TextView) itemView.findViewById(R.id.package_name);
                mRadioButton = (AppCompatRadioButton) itemView.findViewById(R.id.rb_option);
                content = itemView;

                // Only a child with id content gets the click listener; in a layout without it,
                // the row does not respond to taps.
                View cv = itemView.findViewById(R.id.content);
                if (cv != null) {
                    cv.setOnClickListener(this);
                }
            }

            public void setMyViewHolderClickListener(View.OnClickListener myViewHolderClickListener) {
                this.myViewHolderClickListener = myViewHolderClickListener;
            }

            @Override
            public void onClick(View v) {
                // Forwards to the listener set at bind time; a tap before any bind does nothing.
                if (myViewHolderClickListener != null) {
                    myViewHolderClickListener.onClick(v);
                }
            }

        }
    }
}
