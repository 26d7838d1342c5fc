/*
 * The activity adds a SettingsFragment only on first creation; after recreation the fragment
 * manager restores it. The fragment's refresh() rebuilds a list of Items, each with a title, a
 * subtitle and a click action: the notification-sound row first, then one row per active
 * subscription. A click on the sound row starts the ringtone picker, whose result is stored and
 * followed by refresh(). A click on a SIM row shows the number dialog as a child fragment, and
 * refresh() runs again when that dialog is destroyed.
 */
package com.android.messaging.ui.appsettings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.SubscriptionInfo;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.messaging.R;
import com.android.messaging.databinding.SettingsFragmentBinding;
import com.android.messaging.databinding.SettingsItemViewBinding;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.conversation.EnterSelfPhoneNumberDialog;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.PhoneUtils;
import com.android.messaging.util.RingtoneUtil;

/**
 * The SMS settings (UIIntents.launchSettingsActivity): the notification sound, and the user's own
 * phone number on each active SIM.
 */
public class SettingsActivity extends BugleActionBarActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replacing again after recreation would stack a second fragment over the restored one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new SettingsFragment())
                    .commit();
        }
    }

    public static class SettingsFragment extends Fragment {
        private static final int REQUEST_NOTIFICATION_SOUND = 1;

        private ItemsAdapter mAdapter;

        @Override
        public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                final Bundle savedInstanceState) {
            final SettingsFragmentBinding binding = SettingsFragmentBinding.inflate(inflater, container, false);
            // The adapter must exist before the first refresh() call, which fills it.
            mAdapter = new ItemsAdapter(getActivity());
            binding.list.setAdapter(mAdapter);
            // The row position indexes the adapter, so it matches the order in which refresh()
            // added the items.
            binding.list.setOnItemClickListener((parent, view, position, id) ->
                    mAdapter.getItem(position).action.run());
            // the number dialog writes the SIM's preference; the list shows it once the dialog is gone
            getChildFragmentManager().registerFragmentLifecycleCallbacks(
                    new FragmentManager.FragmentLifecycleCallbacks() {
                        @Override
                        public void onFragmentDestroyed(final FragmentManager fm, final Fragment f) {
                            // Runs when any direct child fragment is destroyed; false excludes
                            // fragments nested deeper.
                            refresh();
                        }
                    }, false);
            refresh();
            return binding.getRoot();
        }

        private void refresh() {
            // Clearing first lets refresh() run any number of times without duplicating rows.
            mAdapter.clear();
            final Uri sound = RingtoneUtil.getNotificationRingtoneUri(null);
            final Ringtone ringtone = sound == null ? null : RingtoneManager.getRingtone(getActivity(), sound);
            // A null sound is shown as the silent label. When RingtoneManager gives no ringtone
            // for the URI, the raw URI string is shown instead of a title.
            mAdapter.add(new Item(getString(R.string.notification_sound_pref_title), sound == null
                    ? getString(R.string.silent_ringtone)
                    : ringtone != null ? ringtone.getTitle(getActivity()) : sound.toString(),
                    this::pickNotificationSound));
            for (final SubscriptionInfo info : PhoneUtils.getDefault().getActiveSubscriptionInfoList()) {
                final int subId = info.getSubscriptionId();
                // A number saved for this SIM takes priority. When the saved value is empty, the
                // SIM's own number is used, and when that is empty too the row prompts the user to
                // enter one.
                String number = BuglePrefs.getSubscriptionPrefs(subId).getString(
                        getString(R.string.mms_phone_number_pref_key), null);
                if (TextUtils.isEmpty(number)) {
                    number = info.getNumber();
                }
                mAdapter.add(new Item(String.valueOf(info.getDisplayName()),
                        TextUtils.isEmpty(number) ? getString(R.string.enter_phone_number_title) : number,
                        () -> EnterSelfPhoneNumberDialog.newInstance(subId)
                                .show(getChildFragmentManager(), null)));
            }
        }

        private void pickNotificationSound() {
            // EXISTING_URI preselects the current sound, and SHOW_SILENT adds a silent choice,
            // which comes back as a null picked URI.
            startActivityForResult(new Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
                    .putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION)
                    .putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true)
                    .putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI,
                            RingtoneUtil.getNotificationRingtoneUri(null)),
                    REQUEST_NOTIFICATION_SOUND);
        }

        /**
         * Silent is stored as an empty path, which RingtoneUtil reads as no sound.
         */
        @Override
        public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // A cancel or any other request code leaves the stored preference unchanged.
            if (requestCode == REQUEST_NOTIFICATION_SOUND && resultCode == Activity.RESULT_OK && data != null) {
                final Uri picked = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                BuglePrefs.getApplicationPrefs().putString(getString(R.string.notification_sound_pref_key),
                        picked == null ? "" : picked.toString());
                // Rereads the stored value so the row's subtitle shows the new pick.
                refresh();
            }
        }
    }

    /**
     * One row in the list: the subtitle is shown under the title, and the action runs when the row
     * is tapped.
     */
    private static class Item {
        final String title;
        final String subtitle;
        final Runnable action;

        Item(final String title, final String subtitle, final Runnable action) {
            this.title = title;
            this.subtitle = subtitle;
            this.action = action;
        }
    }

    private static class ItemsAdapter extends ArrayAdapter<Item> {
        ItemsAdapter(final Context context) {
            // Resource 0 because getView inflates its own layout, so ArrayAdapter's default view
            // creation is never used.
            super(context, 0);
        }

        @Override
        public View getView(final int position, final View convertView, final ViewGroup parent) {
            // A recycled row is bound again instead of inflated, so scrolling reuses existing
            // views.
            final SettingsItemViewBinding binding = convertView == null
                    ? SettingsItemViewBinding.inflate(LayoutInflater.from(getContext()), parent, false)
                    : SettingsItemViewBinding.bind(convertView);
            binding.title.setText(getItem(position).title);
            binding.subtitle.setText(getItem(position).subtitle);
            return binding.getRoot();
        }
    }
}
