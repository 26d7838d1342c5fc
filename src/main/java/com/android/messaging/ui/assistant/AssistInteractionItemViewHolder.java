/*
 * Renders one row of the assistant activity list from a per-contact group of interactions. The
 * group's top interaction drives the header: sender name or formatted number, timestamp, app icon
 * or contact avatar, read/unread styling, and an optional top action whose label depends on the
 * interaction type and on whether auto reply is ignored for the number. perUserDisplay, fixed at
 * construction, picks one of two layouts: a compact row with a preview of the latest interaction,
 * or an expanded per-user view that lists the group's interactions in a nested RecyclerView. Taps
 * are only turned into EventBus events carrying the group or top interaction, plus the layout
 * position where needed. Two static fields mark a just-inserted interaction, and the next bind for
 * that phone number consumes them.
 */
package com.android.messaging.ui.assistant;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.sms.CallAssistantExternalAppManager;
import com.android.messaging.sms.CallAssistantManager;
import com.android.messaging.ui.ContactIconView;
import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.base.IBaseItemsAdapter;
import com.android.messaging.ui.assistant.events.AssistInteractionCallEvent;
import com.android.messaging.ui.assistant.events.AssistInteractionClickItemEvent;
import com.android.messaging.ui.assistant.events.AssistInteractionMessageEvent;
import com.android.messaging.ui.assistant.events.AssistInteractionMoreClickItemEvent;
import com.android.messaging.ui.assistant.events.AssistInteractionPerUserClickItemEvent;
import com.android.messaging.ui.assistant.events.AssistInteractionPerUserLongClickItemEvent;
import com.android.messaging.ui.assistant.events.AssistInteractionPerUserTopActionClickEvent;
import com.android.messaging.ui.assistant.events.AssistInteractionTutorialClickItemEvent;
import com.android.messaging.ui.assistant.events.AssistSeeMoreItemEvent;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.BuglePrefsKeys;
import com.android.messaging.util.Dates;
import com.android.messaging.util.Typefaces;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssist;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistInteraction;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistInteractionsPerUser;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Also serves as the listener of the nested simple-text adapter, answering its queries with fixed
 * values.
 */
public class AssistInteractionItemViewHolder extends BaseViewHolder<CallAssistInteractionsPerUser> implements BaseItemsAdapter.BaseItemsAdapterListener {
    @BindView(R.id.content)
    ViewGroup content;
    @BindView(R.id.rvList)
    RecyclerView rvList;

    /**
     * Set once in the constructor; every visibility and listener choice in bindModel branches on
     * it.
     */
    private boolean perUserDisplay;
    private boolean tutorialModeActive;
    /**
     * Shared by the top-action, click and long-click listeners. A tap arriving within 300 ms of
     * any earlier one of those three is dropped, whichever view took it.
     */
    private long mLastClickTime = 0L;
    /**
     * Parent adapter, used to read and cache the settings bot shared by all rows.
     */
    private WeakReference<AssistantInteractionItemsAdapter> adapterWeakReference;

    /**
     * Replaced on every bind. The listeners read this field at click time rather than capturing
     * the bound argument, so they always report the group currently shown.
     */
    private CallAssistInteractionsPerUser item;

    /**
     * Static, so shared by all holders. It is only acted on when INTERACTION_INSERTED_PHONE
     * matches the bound group's top sender, and both fields are cleared after that bind.
     */
    public static String INTERACTION_INSERTED_ID;
    public static String INTERACTION_INSERTED_PHONE;

    public LinearLayoutManager linearLayoutManager;

    /**
     * Created on the first bind and reused by later binds of this holder.
     */
    private PhoneNumberUtil phoneUtil;
    /**
     * Rebuilt on every per-user bind; also read by the delayed insert animation.
     */
    protected AssistantInteractionSimpleTextItemsAdapter baseItemsAdapter;

    AssistInteractionItemViewHolder(final ViewGroup parent, final AssistantInteractionItemsAdapter adapter, boolean perUserDisplay) {
        super(inflate(parent, R.layout.assistant_interaction_item));
        this.adapterWeakReference = new WeakReference<>(adapter);
        this.perUserDisplay = perUserDisplay;
        linearLayoutManager = new LinearLayoutManager(content.getContext());
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setFocusable(false);
        rvList.setFocusableInTouchMode(false);
        // A cache size of zero means nested rows scrolled out of view are not kept cached and are
        // rebound when they return.
        rvList.setItemViewCacheSize(0);
    }

    /**
     * Applies the group to every view in a fixed order: layout mode, header styling, top action,
     * listeners, the nested list, and finally the preview text or insert animation. Later steps
     * rely on state set earlier, such as the expansion flag and the chosen interactions list.
     */
    @Override
    public void bindModel(final CallAssistInteractionsPerUser item) {
        this.item = item;
        if (perUserDisplay) {
            // Per-user mode shows the row with no foreground drawable.
            itemView.setForeground(null);
        }

        final CallAssistInteraction topInteraction = item.getTopInteraction();

        final ViewGroup topContentLayout = itemView.findViewById(R.id.ll_content_top);
        final ViewGroup nameLayout = itemView.findViewById(R.id.ll_name);
        final TextView name = itemView.findViewById(R.id.tv_name);
        final ImageView icon = itemView.findViewById(R.id.iv_icon);
        final TextView date = itemView.findViewById(R.id.tv_timestamp);
        final ContactIconView contactIconView = itemView.findViewById(R.id.iv_c_icon);
        final TextView lastInteraction = itemView.findViewById(R.id.last_interaction);
        final ImageView selectedIcon = itemView.findViewById(R.id.iv_selected);

        final ViewGroup actionsLayout = itemView.findViewById(R.id.ll_actions);
        final ViewGroup actionLayout = itemView.findViewById(R.id.ll_action);
        final FrameLayout moreLayout = itemView.findViewById(R.id.ll_icon);
        final ImageView actionIcon = itemView.findViewById(R.id.iv_action);
        final TextView actionName = itemView.findViewById(R.id.tv_action);
        final ImageView moreIcon = itemView.findViewById(R.id.iv_more);
        final ViewGroup historyLayout = itemView.findViewById(R.id.ll_history);
        final ViewGroup callLayout = itemView.findViewById(R.id.ll_action_call);
        final ViewGroup messageLayout = itemView.findViewById(R.id.ll_action_message);
        final ViewGroup historyLinearLayout = itemView.findViewById(R.id.ll_action_history);
        final ViewGroup repeatLayout = itemView.findViewById(R.id.ll_action_repeat);

        View separator = itemView.findViewById(R.id.ll_separator);
        View separatorHistory = itemView.findViewById(R.id.ll_separator_history);

        // Each toggle reads the visibility set just before it, so moreLayout follows nameLayout
        // and separatorHistory follows historyLayout. Reordering these lines would copy stale
        // values.
        nameLayout.setVisibility(perUserDisplay ? View.GONE : View.VISIBLE);
        moreLayout.setVisibility(nameLayout.getVisibility());
        historyLinearLayout.setVisibility(perUserDisplay ? View.GONE : View.VISIBLE);
        historyLayout.setVisibility(perUserDisplay ? View.VISIBLE : View.GONE);
        separatorHistory.setVisibility(historyLayout.getVisibility());
        lastInteraction.setVisibility(perUserDisplay ? View.GONE : View.VISIBLE);
        final Context context = content.getContext();
        separator.setBackgroundColor(perUserDisplay ? context.getColor(R.color.transparent) : context.getColor(R.color.divider_default));
        // updateLastInteractionText may switch an interaction to REPEAT_CALL later in this bind.
        // That change only affects this button on a later bind of the same object.
        repeatLayout.setVisibility(item.getTopInteraction().getType() == CallAssistInteraction.Type.REPEAT_CALL ? View.VISIBLE : View.GONE);

        ((ViewGroup.MarginLayoutParams) topContentLayout.getLayoutParams()).setMarginStart(content.getResources().getDimensionPixelSize(R.dimen.manage_menu_item_top_bottom_margin_small));
        // Only per-user mode pushes the actions row down; list mode keeps whatever margins the
        // layout gives it.
        if (perUserDisplay) {
            ((ViewGroup.MarginLayoutParams) actionsLayout.getLayoutParams()).setMargins(0, content.getResources().getDimensionPixelSize(R.dimen.fab_menu_bottom_margin), 0, 0);
        }

        final Resources res = content.getResources();
        // In tutorial mode the more button becomes an untinted video icon, and a tap on it opens
        // the tutorial instead of the menu.
        if (this.item.isShowTutorial()) {
            moreIcon.setImageDrawable(res.getDrawable(R.drawable.video_player, null));
            moreIcon.setImageTintList(null);
        } else {
            moreIcon.setImageDrawable(res.getDrawable(R.drawable.ic_more_vert_black_36dp, null));
            moreIcon.setImageTintList(ColorStateList.valueOf(res.getColor(R.color.conversation_list_details)));
        }

        if (phoneUtil == null) {
            phoneUtil = PhoneNumberUtil.createInstance(content.getContext());
        }

        final Typeface fontNormal = Typefaces.getFontNormal();
        final Typeface fontBold = Typefaces.getFontBold();
        // Contacts show the stored name or number; other senders show their number formatted for
        // display.
        String displayName = topInteraction.isSenderIsContact() ?
                topInteraction.getSenderNameOrNumber() :
                UiUtils.getDisplayablePhoneNumber(content.getContext(), phoneUtil, topInteraction.getSenderPhoneNumber());

        // Unread items use black and bold for the name, preview and date; read items use muted
        // colors and the normal font.
        name.setTextColor(res.getColor(topInteraction.isRead() ? R.color.conversation_list_item_read : R.color.black, null));
        name.setTypeface(topInteraction.isRead() ? fontNormal : fontBold);

        lastInteraction.setTextColor(res.getColor(topInteraction.isRead() ? R.color.conversation_list_details : R.color.black, null));
        lastInteraction.setTypeface(topInteraction.isRead() ? fontNormal : fontBold);

        date.setVisibility(View.VISIBLE);
        date.setAlpha(0.8f);
        date.setText(Dates.getMessageTimeString(topInteraction.getSentTimestamp()).toString());

        date.setTypeface(topInteraction.isRead() ? fontNormal : fontBold);
        date.setTextColor(res.getColor(topInteraction.isRead() ? R.color.conversation_list_details : R.color.black, null));

        // Picks the badge that shows which app the interaction came through.
        switch (topInteraction.getAppType()) {
            case DEFAULT:
                icon.setImageDrawable(res.getDrawable(R.mipmap.ic_launcher));
                break;
            case WHATSAPP:
                icon.setImageDrawable(res.getDrawable(R.drawable.ic_whatsapp_icon));
                break;
            case WHATSAPP_BUSINESS:
                icon.setImageDrawable(res.getDrawable(R.drawable.ic_whatsapp_business_icon));
                break;
        }

        final Uri contactAvatarUri = this.item.getContactAvatarUri();
        // The avatar is used only for DEFAULT app type interactions that have a contact avatar
        // URI.
        final boolean isContactAvatarUriAvail = contactAvatarUri != null &&
                topInteraction.getAppType() == CallAssist.Type.DEFAULT;

        // When the avatar shows, the app icon becomes INVISIBLE rather than GONE, so it keeps its
        // space in the layout.
        icon.setVisibility(topInteraction.isSenderIsContact() && isContactAvatarUriAvail ? View.INVISIBLE : View.VISIBLE);
        contactIconView.setVisibility(topInteraction.isSenderIsContact() && isContactAvatarUriAvail ? View.VISIBLE : View.GONE);

        if (isContactAvatarUriAvail) {
            String phoneNumber = topInteraction.getSenderPhoneNumber();
            contactIconView.setImageResourceUri(contactAvatarUri, this.item.getContactId(),
                    this.item.getContactLookupKey(),
                    phoneNumber);
        }

        actionLayout.setVisibility(View.VISIBLE);
        actionIcon.setVisibility(View.VISIBLE);
        actionName.setVisibility(View.VISIBLE);

        // The settings bot is cached on the parent adapter. The first row bound loads it from the
        // database with the common bot setting type, and later rows reuse it.
        CallAssistBot settingBot = adapterWeakReference.get().getSettingsBot();
        boolean isAutoReplyActive = false;

        if (settingBot == null) {
            settingBot = UiUtils.getDatabaseProxy().assistantBot(null, BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);
            adapterWeakReference.get().setSettingsBot(settingBot);
        }

        String number = topInteraction.getSenderPhoneNumber();
        // Despite the name, true here means auto reply is off for this number: either the number
        // is on the reply blacklist, or, failing that, its assist is in AI mode and paused.
        isAutoReplyActive = settingBot.getReplyToContactsBlacklist().contains(number);

        if (!isAutoReplyActive) {
            // Only reached when the number is not on the blacklist; asks the manager for the app
            // type of this interaction.
            CallAssistantManager callAssistantManager = new CallAssistantExternalAppManager();
            callAssistantManager.setAssistanceType(topInteraction.getAppType());
            CallAssist assist = callAssistantManager.getCallAssist(number);
            isAutoReplyActive = (assist != null && assist.isInAIMode() && assist.isPaused());
        }

        final boolean isIgnoreLandline = settingBot.isIgnoreLandline();
        final boolean isIgnoreInternational = settingBot.isIgnoreInternationCall();

        String topActionText = null;
        // Chooses the icon and label of the top action. A null label hides the action: sent
        // follow-ups and landline calls never get one, and the default case gets one only while
        // auto reply is still on. For example, a paused-autoreply interaction for a blacklisted
        // number shows the play icon and the blacklisted-number label.
        switch (topInteraction.getType()) {
            case INTERNATIONAL:
                actionIcon.setImageDrawable(res.getDrawable(isIgnoreInternational ? R.drawable.ic_btninboxplay : R.drawable.ic_btninboxpause, null));
                topActionText = res.getString(isIgnoreInternational ? R.string.assistant_interaction_menu_international : R.string.assistant_interaction_menu_international_ignore);
                break;
            case FOLLOW_UP:
                actionIcon.setImageDrawable(res.getDrawable(R.drawable.ic_send_note, null));
                topActionText = res.getString(R.string.interactions_follow_up_action);
                break;
            case PAUSED_AUTOREPLY:
                actionIcon.setImageDrawable(res.getDrawable(isAutoReplyActive ? R.drawable.ic_btninboxplay : R.drawable.ic_btninboxpause, null));
                topActionText = res.getString(isAutoReplyActive ? R.string.assistant_interaction_menu_blacklisted_number : R.string.assistant_interaction_menu_autoreply_ignore);
                break;
            case SENT_FOLLOW_UP:
            case SENT_SMART_FOLLOW_UP:
            case LANDLINE:
                break;
            default:
                actionIcon.setImageDrawable(res.getDrawable(isAutoReplyActive ? R.drawable.ic_btninboxplay : R.drawable.ic_btninboxpause, null));
                // No top action when auto reply is already ignored for this number
                if (!isAutoReplyActive) {
                    topActionText = res.getString(R.string.assistant_interaction_menu_autoreply_ignore);
                }
                break;
        }

        // Per-user mode forces the group expanded on the model, so the action row below is always
        // shown there.
        if (perUserDisplay) {
            item.setExpanded(true);
        }

        actionsLayout.setVisibility(item.isExpanded() ? View.VISIBLE : View.GONE);

        // Calling is offered only for DEFAULT app type interactions.
        callLayout.setVisibility(topInteraction.getAppType() == CallAssist.Type.DEFAULT ? View.VISIBLE : View.GONE);

        // Enabled and clickable follow expansion, so collapsed action buttons do not take taps.
        callLayout.setEnabled(item.isExpanded());
        messageLayout.setEnabled(item.isExpanded());
        historyLinearLayout.setEnabled(item.isExpanded());
        callLayout.setClickable(item.isExpanded());
        messageLayout.setClickable(item.isExpanded());
        historyLinearLayout.setClickable(item.isExpanded());

        // The number, ignore state and landline/international flags are captured at bind time. The
        // group itself is read when the click happens.
        if (topActionText != null) {
            actionLayout.setVisibility(View.VISIBLE);
            actionName.setText(topActionText);
            final boolean isIgnored = isAutoReplyActive;
            actionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // Debounce: drops a tap within 300 ms of the last recorded one.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();

                    AssistInteractionPerUserTopActionClickEvent event = new AssistInteractionPerUserTopActionClickEvent(AssistInteractionItemViewHolder.this.item);
                    event.setPosition(getLayoutPosition());
                    event.setPhoneNumber(number);
                    event.setIgnored(isIgnored);
                    event.setIgnoreLandline(isIgnoreLandline);
                    event.setIgnoreInternational(isIgnoreInternational);
                    EventBus.getDefault().post(event);
                }
            });
        } else {
            actionLayout.setVisibility(View.GONE);
        }
        if (topInteraction.isRead()) {
            name.setText(bidiFormatter.unicodeWrap(displayName));
        } else {
            // Unread groups show the name with the unread count, formatted by the unread-name
            // string resource.
            name.setText(String.format(content.getResources().getString(R.string.interaction_unread_name), bidiFormatter.unicodeWrap(displayName), item.getUnreadCount()));
        }
        selectedIcon.setVisibility(item.isInSelectMode() && item.isSelected() ? View.VISIBLE : View.GONE);

        // Listeners are reset before being set again, because recycled holders keep those from an
        // earlier bind. A non-clickable name lets its taps reach content.
        content.setOnClickListener(null);
        name.setClickable(false);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                AssistInteractionPerUserClickItemEvent event = new AssistInteractionPerUserClickItemEvent(AssistInteractionItemViewHolder.this.item);
                event.setPosition(getLayoutPosition());
                EventBus.getDefault().post(event);
            }
        };
        content.setOnClickListener(clickListener);
        // Long press, used to enter selection, is offered only in list mode and only when not
        // already selecting.
        if (!item.isInSelectMode() && !perUserDisplay) {
            View.OnLongClickListener longListener = new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(final View view) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
                        return false;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();

                    AssistInteractionPerUserLongClickItemEvent event = new AssistInteractionPerUserLongClickItemEvent(AssistInteractionItemViewHolder.this.item);
                    event.setPosition(getLayoutPosition());
                    EventBus.getDefault().post(event);
                    return true;
                }
            };

            content.setOnLongClickListener(longListener);
        }

        // Selected rows get a gray background; all others are cleared to transparent, which undoes
        // a recycled holder's selection color.
        content.setBackgroundColor(res.getColor(item.isSelected() ? R.color.google_gray : R.color.transparent, null));

        final List<CallAssistInteraction> interactions = this.item.getInteractions();
        CallAssistInteraction insertedInteraction = null;
        // Example: phone "X", id "i2", top sender "X", list [i3, i2, i1]. Per-user mode removes
        // i2, builds the adapter from [i3, i1], then re-adds i2 at position 0 so it animates in.
        // List mode leaves the list alone and previews i2. Both statics are cleared even if no id
        // matches.
        if (!TextUtils.isEmpty(INTERACTION_INSERTED_PHONE) &&
                this.item.getTopInteraction().getSenderPhoneNumber().equals(INTERACTION_INSERTED_PHONE)) {
            Iterator<CallAssistInteraction> iterator = interactions.iterator();
            while (iterator.hasNext()) {
                CallAssistInteraction interaction = iterator.next();
                if (interaction.getIdentifier().equals(INTERACTION_INSERTED_ID)) {
                    if (perUserDisplay) {
                        // The loop breaks right after the removal, so the iterator is never
                        // advanced over the changed list.
                        interactions.remove(interaction);
                    }
                    insertedInteraction = interaction;
                    break;
                }
            }
            INTERACTION_INSERTED_PHONE = null;
            INTERACTION_INSERTED_ID = null;
        }

        if (perUserDisplay) {
            // This holder is passed as the listener. A custom list size of zero makes canShowMore
            // always false (for example true && 0 > 0 gives false), even when the group has more
            // items.
            baseItemsAdapter = new AssistantInteractionSimpleTextItemsAdapter(interactions, this);
            baseItemsAdapter.setShowMoreEnabled(this.item.isHasMore());
            baseItemsAdapter.setShowMoreCustomListSize(0);
            baseItemsAdapter.setCanShowMore(baseItemsAdapter.isShowMoreEnabled() && baseItemsAdapter.getShowMoreCustomListSize() > 0);
            baseItemsAdapter.setPhoneNumber(this.item.getTopInteraction().getSenderPhoneNumber());

            rvList.setAdapter(baseItemsAdapter);
            // Nested scrolling is off so the outer list handles scrolling. Blocking descendant
            // focus keeps the nested rows from taking focus.
            ViewCompat.setNestedScrollingEnabled(rvList, false);
            rvList.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

            rvList.setVisibility(View.VISIBLE);
            // In select mode the nested list's layout is suppressed and it stops laying out its
            // children.
            rvList.suppressLayout(item.isInSelectMode());

        } else {
            rvList.setVisibility(View.GONE);
        }

        if (insertedInteraction != null) {
            if (perUserDisplay) {
                CallAssistInteraction finalInsertedInteraction = insertedInteraction;
                // The 300 ms delay lets the adapter set above lay out before the insert is
                // animated. The haptic pulse waits for the add animation plus 250 ms: with a 120
                // ms add duration it fires 370 ms after the insert.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    baseItemsAdapter.getItems().add(0, finalInsertedInteraction);
                    baseItemsAdapter.notifyItemInserted(0);
                    UiUtils.performHapticFeedback(rvList,
                            rvList.getItemAnimator().getAddDuration() + 250);
                }, 300);
            } else {
                UiUtils.performHapticFeedback(lastInteraction, 250);
            }
            // In per-user mode this call only hides the preview.
            updateLastInteractionText(lastInteraction, insertedInteraction);
        } else if (interactions.size() > 0) {
            // The first interaction in the list is the preview; an empty list hides the preview.
            updateLastInteractionText(lastInteraction, interactions.get(0));
        } else {
            lastInteraction.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the preview text with highlights. In per-user mode it only hides the view. Only
     * NOT_DEFINED and REPEAT_CALL interactions from missed calls are searched for the
     * settings-link phrase. The first language whose phrase appears in the text wins, marks the
     * interaction REPEAT_CALL, and colors that phrase blue.
     */
    private void updateLastInteractionText(final TextView textView, CallAssistInteraction item) {
        if (perUserDisplay) {
            textView.setVisibility(View.GONE);
            return;
        }

        textView.setVisibility(View.VISIBLE);
        String text = item.getText();
        SpannableString str = new SpannableString(item.getText());

        int lastIndexSearch = -1;
        // An interaction already marked REPEAT_CALL is searched again, so its phrase stays
        // highlighted on every bind.
        boolean shouldUpdateType = item.getType() == CallAssistInteraction.Type.REPEAT_CALL;

        if (item.getType() == CallAssistInteraction.Type.NOT_DEFINED || shouldUpdateType) {
            String lastIndexSearchString = null;
            if (item.isMissedCall()) {
                List<String> agreeAnswerList = BuglePrefs.getAppPrefs()
                        .getStringInAllSupportedLangs(R.string.conversation_assistant_settings_link, false);

                for (String answer : agreeAnswerList) {
                    lastIndexSearch = TextUtils.indexOf(item.getText(), answer);
                    if (lastIndexSearch != -1) {
                        lastIndexSearchString = answer;
                        item.setType(CallAssistInteraction.Type.REPEAT_CALL);
                        break;
                    }
                }
            }

            if (lastIndexSearch != -1) {
                try {
                    // Example: phrase found at index 10 with length 13 gives a blue span from 10
                    // to 23. Any failure from setSpan is only logged, and the text is still set
                    // without the color.
                    str.setSpan(new ForegroundColorSpan(content.getResources().getColor(R.color.blue, null)), lastIndexSearch, lastIndexSearchString.length() + lastIndexSearch, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Menu selection and answered interactions get a yellow background over the whole text, on
        // top of any blue span.
        if (item.getType() == CallAssistInteraction.Type.MENU_USER_SELECTION ||
                item.getType() == CallAssistInteraction.Type.MENU_USER_ANSWERED) {
            str.setSpan(new BackgroundColorSpan(Color.rgb(255, 255, 0)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(str);
        } else {
            textView.setText(str);
        }
    }

    /**
     * In tutorial mode posts the activities tutorial URL. Otherwise posts a more-menu event with
     * the top interaction, its position and the tapped view. Unlike the row listeners, this is not
     * debounced.
     */
    @OnClick(R.id.ll_icon)
    void moreClick(final View view) {
        if (this.item.isShowTutorial()) {
            AssistInteractionTutorialClickItemEvent event = new AssistInteractionTutorialClickItemEvent(UiUtils.TutorialType.ACTIVITIES.getURL());
            EventBus.getDefault().post(event);
        } else {
            AssistInteractionMoreClickItemEvent event = new AssistInteractionMoreClickItemEvent(this.item.getTopInteraction());
            event.setPosition(getLayoutPosition());
            event.setMoreView(view);
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Asks for the full history of the top sender's phone number.
     */
    @OnClick(R.id.ll_history)
    void historyClick(final View view) {
        AssistSeeMoreItemEvent event = new AssistSeeMoreItemEvent(this.item.getTopInteraction().getSenderPhoneNumber());
        EventBus.getDefault().post(event);
    }

    /**
     * Posts the whole group, so the receiver chooses whom to call.
     */
    @OnClick(R.id.ll_action_call)
    void callClick(final View view) {
        AssistInteractionCallEvent event = new AssistInteractionCallEvent(this.item);
        EventBus.getDefault().post(event);
    }

    /**
     * Posts the whole group for composing a message.
     */
    @OnClick(R.id.ll_action_message)
    void messageClick(final View view) {
        AssistInteractionMessageEvent event = new AssistInteractionMessageEvent(this.item);
        EventBus.getDefault().post(event);
    }

    /**
     * Posts the top interaction flagged as a call-setting interaction, which is how the repeat
     * action differs from a plain item click.
     */
    @OnClick(R.id.ll_action_repeat)
    void repeatClick(final View view) {
        AssistInteractionClickItemEvent event = new AssistInteractionClickItemEvent(this.item.getTopInteraction());
        event.setPosition(getLayoutPosition());
        event.setCallSettingInteraction(true);
        EventBus.getDefault().post(event);
    }

    /**
     * Every nested row is reported as on screen.
     */
    @Override
    public boolean isViewHolderOnScreen(BaseViewHolder viewHolder, int viewType) {
        return true;
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore, IBaseItemsAdapter adapter) {

    }

    @Override
    public boolean isCanLoadMore() {
        // Always false, which matches the empty setter above.
        return false;
    }

    @Override
    public void invalidateTotal(IBaseItemsAdapter adapter) {

    }

    @Override
    public int getChunkSize() {
        return 1;
    }

    @Override
    public boolean isDarkThemeEnabled() {
        return false;
    }
}
