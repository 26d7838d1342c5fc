/*
 * Opens and closes the compose area's three inputs so that opening one closes the others. Showing
 * the media picker or SIM selector first calls hideAllInputs, and showing the keyboard first
 * closes the picker and selector. The media picker lives as a tagged fragment, so whether the
 * fragment manager holds it is its open state, while the SIM selector is a host view with its own
 * isOpen flag. Both call back into this manager as listener: chosen media go to the sink, and SIM
 * picks and selector visibility go to the host.
 */
package com.android.messaging.ui.conversation;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import com.android.messaging.R;
import com.android.messaging.datamodel.binding.BindingBase;
import com.android.messaging.datamodel.binding.ImmutableBindingRef;
import com.android.messaging.datamodel.data.ConversationData;
import com.android.messaging.datamodel.data.DraftMessageData;
import com.android.messaging.datamodel.data.MessagePartData;
import com.android.messaging.datamodel.data.SubscriptionListData.SubscriptionListEntry;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.mediapicker.MediaPicker;

import java.util.Collection;

/**
 * Switches the inputs of the compose box: the soft keyboard, the media picker and the SIM
 * selector, at most one of them open at a time.
 */
public class ConversationInputManager implements MediaPicker.MediaPickerListener,
        SimSelectorView.SimSelectorViewListener {
    /**
     * The same tag is used to add the picker and to look it up, so presence under it means the
     * picker is open.
     */
    private static final String MEDIA_PICKER_TAG = "mediapicker";

    public interface ConversationInputHost {
        void invalidateActionBar();

        void setOptionsMenuVisibility(boolean visible);

        void dismissActionMode();

        void selectSim(SubscriptionListEntry subscriptionData);

        void onStartComposeMessage();

        SimSelectorView getSimSelectorView();

        MediaPicker createMediaPicker();

        void showHideSimSelector(boolean show);

        int getSimSelectorItemLayoutId();

        boolean keepsRootActivityMenu();
    }

    public interface ConversationInputSink {
        void resumeComposeMessage();

        EditText getComposeEditText();

        void onMediaItemsSelected(Collection<MessagePartData> items);
    }

    private final Context mContext;
    private final ConversationInputHost mHost;
    private final ConversationInputSink mSink;
    private final FragmentManager mFragmentManager;
    private final ImmutableBindingRef<ConversationData> mConversationDataModel;

    public ConversationInputManager(final Context context, final ConversationInputHost host,
            final ConversationInputSink sink, final BugleActionBarActivity activity,
            final FragmentManager fm, final BindingBase<ConversationData> conversationDataModel,
            final BindingBase<DraftMessageData> draftDataModel, final Bundle savedState) {
        mContext = context;
        mHost = host;
        mSink = sink;
        mFragmentManager = fm;
        // The conversation binding is kept to read the subscription list each time the SIM
        // selector opens.
        mConversationDataModel = BindingBase.createBindingReference(conversationDataModel);
        final SimSelectorView simSelector = host.getSimSelectorView();
        // A host may have no SIM selector; then it gets no layout or listener here, and
        // showHideSimSelector returns at once.
        if (simSelector != null) {
            simSelector.setItemLayoutId(host.getSimSelectorItemLayoutId());
            simSelector.setListener(this);
        }
    }

    private MediaPicker getMediaPicker() {
        return (MediaPicker) mFragmentManager.findFragmentByTag(MEDIA_PICKER_TAG);
    }

    public void showHideMediaPicker(final boolean show, final boolean animate) {
        MediaPicker mediaPicker = getMediaPicker();
        // Returns when the wanted state already holds: show with a picker present, or hide with
        // none, so repeated calls do nothing.
        if (show == (mediaPicker != null)) {
            return;
        }
        if (show) {
            // This re-enters showHideMediaPicker(false), which returns at once because no picker
            // exists yet, and closes the keyboard and SIM selector.
            hideAllInputs(animate);
            mediaPicker = mHost.createMediaPicker();
            mediaPicker.setListener(this);
            mFragmentManager.beginTransaction()
                    .replace(R.id.mediapicker_container, mediaPicker, MEDIA_PICKER_TAG)
                    .commitAllowingStateLoss();
        } else {
            mFragmentManager.beginTransaction().remove(mediaPicker).commitAllowingStateLoss();
        }
        // Runs after both adding and removing the picker, but not on the early return.
        mHost.invalidateActionBar();
    }

    public void showHideSimSelector(final boolean show, final boolean animate) {
        final SimSelectorView simSelector = mHost.getSimSelectorView();
        // Also returns when the selector already matches show, which ends the nested call from
        // hideAllInputs while the selector is still closed.
        if (simSelector == null || simSelector.isOpen() == show) {
            return;
        }
        if (show) {
            hideAllInputs(animate);
            // The list is rebound on every opening, so it shows the current subscriptions; the
            // conversation data must be bound by then.
            simSelector.bind(mConversationDataModel.getData().getSubscriptionListData());
        }
        simSelector.showOrHide(show, animate);
    }

    public void showHideImeKeyboard(final boolean show, final boolean animate) {
        final EditText editText = mSink.getComposeEditText();
        final InputMethodManager imm =
                (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            showHideMediaPicker(false, animate);
            showHideSimSelector(false, animate);
            // SHOW_IMPLICIT asks the input method to show as an implicit request rather than an
            // explicit one.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            mHost.onStartComposeMessage();
        } else {
            // The keyboard is hidden through the compose field's window token.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public void hideAllInputs(final boolean animate) {
        // The keyboard is asked to hide on every call; the picker and selector steps return early
        // when those are already closed.
        showHideImeKeyboard(false, animate);
        showHideMediaPicker(false, animate);
        showHideSimSelector(false, animate);
    }

    @Override
    public void onItemsSelected(final Collection<MessagePartData> items) {
        // The sink gets the items before the picker is removed.
        mSink.onMediaItemsSelected(items);
        showHideMediaPicker(false, true);
    }

    @Override
    public void onDismissed() {
        showHideMediaPicker(false, true);
    }

    @Override
    public void onSimItemClicked(final SubscriptionListEntry item) {
        mHost.selectSim(item);
    }

    @Override
    public void onSimSelectorVisibilityChanged(final boolean visible) {
        // If the host calls back into showHideSimSelector, that call returns early because the
        // view's isOpen already equals visible.
        mHost.showHideSimSelector(visible);
    }
}
