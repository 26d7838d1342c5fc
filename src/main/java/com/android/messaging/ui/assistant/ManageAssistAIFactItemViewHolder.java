/*
 * Binds one CallAssistAIFact to a list row. It builds the caption from the fact's title and type,
 * draws an outline checkbox whose tint and selected state follow whether the fact is enabled and
 * of a known type, and shows a pro label when the fact is locked. Taps and long taps on the
 * content, and taps on the check area, post edit, long-click and switch events on the default
 * EventBus, each carrying the layout position and the locked flag. Lock state comes from
 * isItemUnlocked, which reads the premium flag and allowed types held by the holder; the setters
 * change these, but the views reflect them only on the next bindModel.
 */
package com.android.messaging.ui.assistant;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.android.messaging.R;
import com.android.messaging.ui.LinearLayoutConsumeTouch;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.events.EditAssistEditorAIFactActionItemEvent;
import com.android.messaging.ui.assistant.events.LongClickAssistEditorAIFactActionItemEvent;
import com.android.messaging.ui.assistant.events.SwitchAssistEditorAIFactActionItemEvent;
import com.android.messaging.util.BuglePrefs;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistAIFact;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ManageAssistAIFactItemViewHolder extends BaseViewHolder<CallAssistAIFact> {

    /**
     * The fact bound most recently. The listeners read this field when they fire, not when they
     * are set, so a recycled holder posts events for its current fact.
     */
    public CallAssistAIFact item;
    /**
     * Set to true only around the checkbox setup in bindModel; the check-area listener returns
     * early while it is true.
     */
    private boolean ignorecheck = false;
    private boolean isTutorialModeActive;
    private boolean isPremiumUnlocked;
    /**
     * Never null, because the constructor and the setter both replace null with an empty list, so
     * isItemUnlocked can call contains directly.
     */
    private List<CallAssistAIFact.Type> allowedPremiumTypes;

    ManageAssistAIFactItemViewHolder(ViewGroup group, boolean isTutorialMode,
            boolean isPremiumUnlocked, boolean isTutorialModeActive,
            List<CallAssistAIFact.Type> allowedPremiumTypes) {
        super(inflate(group, R.layout.manage_assist_menu_item));
        this.isPremiumUnlocked = isPremiumUnlocked;
        this.isTutorialModeActive = isTutorialModeActive;
        // The list is copied, so later changes to the caller's list do not affect this holder. A
        // null list becomes empty, which means no premium type is unlocked beyond the general
        // premium flag.
        this.allowedPremiumTypes = (allowedPremiumTypes != null ? new ArrayList<>(allowedPremiumTypes) : new ArrayList<>());
    }

    /**
     * The listeners call isItemUnlocked at click time, so the locked flag on events follows a new
     * value at once, while the pro label and backgrounds wait for the next bind.
     */
    public void setPremiumUnlocked(boolean premiumUnlocked) {
        isPremiumUnlocked = premiumUnlocked;
    }

    public void setTutorialModeActive(boolean tutorialModeActive) {
        isTutorialModeActive = tutorialModeActive;
    }

    public void setAllowedPremiumTypes(List<CallAssistAIFact.Type> allowedPremiumTypes) {
        this.allowedPremiumTypes = (allowedPremiumTypes != null ? new ArrayList<>(allowedPremiumTypes) : new ArrayList<>());
    }

    @Override
    public void bindModel(CallAssistAIFact currentItem) {
        item = currentItem;

        ViewGroup captionGroup = (ViewGroup) itemView
                .findViewById(R.id.cl_caption);
        TextView caption = (TextView) itemView
                .findViewById(R.id.tv_caption);
        View captionPro = itemView
                .findViewById(R.id.tv_caption_pro);
        TextView orderNum = (TextView) itemView.findViewById(R.id.tv_order_num);
        ImageView reorder = (ImageView) itemView.findViewById(R.id.iv_reorder);
        // The reorder handle, order number and switch are hidden on every bind; this row uses the
        // check group instead.
        reorder.setVisibility(View.GONE);
        orderNum.setVisibility(View.GONE);

        Switch sw = (Switch) itemView.findViewById(R.id.sw_enabled);
        sw.setVisibility(View.GONE);

        Resources res = caption.getResources();

        ViewGroup content = (ViewGroup) itemView.findViewById(R.id.content);

        caption.setMaxLines(2);

        // Custom facts are shown in quotes. A title longer than 25 characters is cut to its first
        // 25, trimmed, and given "..." on one line. For example, a 30-character title shows its
        // first 25 characters inside quotes, followed by the dots.
        if (item.getType() == CallAssistAIFact.Type.CUSTOM_FACT) {
            if (item.getTitle().length() > 25) {
                caption.setText(String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "\"%s...\"", bidiFormatter.unicodeWrap(item.getTitle().substring(0, 25).trim())));
                caption.setMaxLines(1);
            } else {
                caption.setText(String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "\"%s\"", bidiFormatter.unicodeWrap(item.getTitle().trim())));
            }
        } else {
            caption.setText(bidiFormatter.unicodeWrap(item.getTitle()));
        }
        // Runs after the title is set, so an UNKNOWN fact's title is replaced with a fixed name in
        // red. The else branch restores the normal color, which a recycled row needs.
        if (item.getType() == CallAssistAIFact.Type.UNKNOWN) {
            caption.setText(res.getString(R.string.assistant_unknown_type_name));
            caption.setTextColor(res.getColor(R.color.red, null));
        } else {
            caption.setTextColor(res.getColor(R.color.primary_text_color, null));
        }

        final ViewGroup.MarginLayoutParams captionLayoutParams = (ViewGroup.MarginLayoutParams) caption.getLayoutParams();
        // Top and bottom margins are reset to the same dimension on every bind.
        captionLayoutParams.setMargins(captionLayoutParams.leftMargin, res.getDimensionPixelOffset(R.dimen.manage_menu_item_top_bottom_margin), captionLayoutParams.rightMargin, res.getDimensionPixelOffset(R.dimen.manage_menu_item_top_bottom_margin));

        // Only the start padding comes from a dimension; the other three values are copied from
        // the caption, not from the group itself.
        captionGroup.setPaddingRelative(res.getDimensionPixelOffset(R.dimen.manage_menu_item_padding_start), caption.getPaddingTop(), caption.getPaddingEnd(), caption.getPaddingBottom());

        LinearLayoutConsumeTouch checkGroup = (LinearLayoutConsumeTouch) itemView
                .findViewById(R.id.ll_check);
        ImageView check = (ImageView) itemView
                .findViewById(R.id.iv_check);

        ignorecheck = true;
        boolean itemIsUnlocked = isItemUnlocked(item);
        // always use the outline version of checkbox
        checkGroup.setVisibility(View.VISIBLE);
        // we gray the checkbox when it is OFF or of unknown type
        boolean enabled = item.isEnabled() && item.getType() != CallAssistAIFact.Type.UNKNOWN;
        check.setImageDrawable(res.getDrawable(R.drawable.checkbox_selector_outline_material, null));
        // A null tint keeps the selector's own colors, and any other state gets a flat dark gray.
        ImageViewCompat.setImageTintList(check, enabled
                ? null
                : ColorStateList.valueOf(ContextCompat.getColor(check.getContext(), R.color.gray_dark)));
        captionPro.setVisibility(itemIsUnlocked ? View.GONE : View.VISIBLE);
        check.setAlpha(1f);
        check.setSelected(enabled);
        // In an RTL context the checkbox is hidden for locked facts; otherwise its visibility is
        // left as it already was.
        if (bidiFormatter.isRtlContext()) {
            check.setVisibility(itemIsUnlocked ? View.VISIBLE : View.GONE);
        }
        ignorecheck = false;

        content.setOnClickListener((v) -> {
            final EditAssistEditorAIFactActionItemEvent event = new EditAssistEditorAIFactActionItemEvent(item);
            event.setPosition(getLayoutPosition());
            event.setClickView(v);
            event.setLocked(!isItemUnlocked(item));
            EventBus.getDefault().post(event);
        });
        content.setOnLongClickListener((v) -> {
            final LongClickAssistEditorAIFactActionItemEvent event = new LongClickAssistEditorAIFactActionItemEvent(item);
            event.setPosition(getLayoutPosition());
            event.setClickView(v);
            event.setLocked(!isItemUnlocked(item));
            EventBus.getDefault().post(event);
            return true;
        });

        // True only for a locked fact that is also off. Such a row gets no ripple, does not
        // consume clicks and has no check listener, so it cannot be toggled. A locked fact that is
        // on can still be toggled, with the event marked as locked.
        final boolean noSelectableBackground = !itemIsUnlocked && !item.isEnabled();
        int selectableBackground = 0;
        if (!noSelectableBackground) {
            int[] attrs = new int[] { R.attr.selectableItemBackgroundBorderless };
            // Resolves the theme attribute to a drawable id. If it does not resolve, the id is 0,
            // and setBackgroundResource(0) clears the background. The TypedArray must be recycled
            // after use.
            TypedArray ta = checkGroup.getContext().obtainStyledAttributes(attrs);
            selectableBackground = ta.getResourceId(0, 0);
            ta.recycle();
        }
        checkGroup.setBackgroundResource(selectableBackground);

        checkGroup.setDontConsumeClicks(noSelectableBackground);
        if (noSelectableBackground) {
            checkGroup.setOnClickListener(null);
        } else {
            checkGroup.setOnClickListener(view -> {
                if (ignorecheck) return;
                // Requests the opposite of the current enabled state. The holder does not change
                // the item itself; whoever handles the event does.
                final SwitchAssistEditorAIFactActionItemEvent event = new SwitchAssistEditorAIFactActionItemEvent(item, !item.isEnabled());
                event.setPosition(getLayoutPosition());
                event.setLocked(!isItemUnlocked(item));
                EventBus.getDefault().post(event);
            });
        }

        LinearLayoutConsumeTouch tutorialGroup = (LinearLayoutConsumeTouch) itemView
                .findViewById(R.id.ll_tutorial);
        // The tutorial group is always hidden and its listener cleared, whatever the tutorial
        // flags say.
        tutorialGroup.setVisibility(View.GONE);
        tutorialGroup.setOnClickListener(null); // Noop click handler
    }

    /**
     * Unlocked if any one of these holds. For example, with premium off, a premium-profile fact
     * whose type is in allowedPremiumTypes is unlocked, while one whose type is not in the list is
     * locked.
     */
    private boolean isItemUnlocked(CallAssistAIFact item) {
        return isPremiumUnlocked || !item.isPremiumProfileType() || allowedPremiumTypes.contains(item.getType());
    }
}
