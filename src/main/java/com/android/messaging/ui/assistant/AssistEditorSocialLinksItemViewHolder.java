/*
 * Binds a website's social-links entry as a row whose place in the list is set by its social-link
 * position. A row is shown in full only at position 0 for TOP, or at any other position for
 * BOTTOM; otherwise it shrinks to one pixel high and binding stops early. For example, a TOP entry
 * bound at position 3 collapses. A shown row posts EventBus events: the arrow asks to move the
 * entry, tapping the content asks to edit it, a long press posts a long-click event, and the
 * checkbox asks to switch links on or off.
 */
package com.android.messaging.ui.assistant;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.messaging.R;
import com.android.messaging.ui.SimpleItemTouchHelperCallback;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.events.EditWebsiteSocialLinkPositionEvent;
import com.android.messaging.ui.assistant.events.EditWebsiteSocialLinksItemEvent;
import com.android.messaging.ui.assistant.events.LongClickWebsiteSocialLinkPositionEvent;
import com.android.messaging.ui.assistant.events.SwitchWebsiteSocialLinksItemEvent;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsite;

import org.greenrobot.eventbus.EventBus;

public class AssistEditorSocialLinksItemViewHolder extends BaseViewHolder<CallAssistWebsite>
        implements SimpleItemTouchHelperCallback.ItemHolderClear {
    /**
     * True only while bindModel sets the checkbox state; the toggle listener ignores clicks while
     * it is set.
     */
    private boolean ignorecheck = false;
    /**
     * Last bound website; the listeners read it when clicked.
     */
    public CallAssistWebsite item;

    AssistEditorSocialLinksItemViewHolder(ViewGroup parent) {
        super(inflate(parent, R.layout.manage_assist_social_links_item));
    }

    @Override
    public void bindModel(CallAssistWebsite item) {
        this.item = item;

        RecyclerView.LayoutParams rlp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if ((getLayoutPosition() != 0 && item.getSocialLinkPosition() == CallAssistWebsite.SocialLinkPosition.TOP) ||
                (getLayoutPosition() == 0 && item.getSocialLinkPosition() == CallAssistWebsite.SocialLinkPosition.BOTTOM)) {
            // A collapsed row also hides its checkbox area and skips the listener setup below.
            rlp.height = 1;
            ViewGroup mCheckLL = (ViewGroup) itemView.findViewById(R.id.ll_check);
            mCheckLL.setVisibility(View.GONE);
            return;
        } else {
            // Restores normal height on a recycled row that was collapsed before.
            rlp.height = RecyclerView.LayoutParams.WRAP_CONTENT;
        }

        final ViewGroup content = (ViewGroup) itemView.findViewById(R.id.content);
        TextView mDetailsTextView = (TextView) itemView.findViewById(R.id.tv_caption);
        ImageView mReorderImageView = (ImageView) itemView.findViewById(R.id.iv_reorder);

        Resources rs = content.getResources();
        Drawable drawable = rs.getDrawable(R.drawable.ic_arrow_move_bottom, null);
        // Auto-mirroring flips the arrow horizontally in right-to-left layouts.
        drawable.setAutoMirrored(true);
        mReorderImageView.setImageDrawable(drawable);
        // A scale of -1 flips the arrow vertically for BOTTOM entries, and TOP keeps it as drawn.
        mReorderImageView.setScaleY(item.getSocialLinkPosition() == CallAssistWebsite.SocialLinkPosition.TOP ? 1:-1);
        mDetailsTextView.setText(rs.getString(R.string.editor_new_website_item_social_links));
        mDetailsTextView.setTextColor(rs.getColor(R.color.primary_text_color, null));

        // The arrow reports only the tapped view and position; any change to the position is left
        // to the event's receiver.
        mReorderImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditWebsiteSocialLinkPositionEvent socialsEvt = new EditWebsiteSocialLinkPositionEvent(AssistEditorSocialLinksItemViewHolder.this.item);
                socialsEvt.setPosition(getLayoutPosition());
                socialsEvt.setClickView(view);
                EventBus.getDefault().post(socialsEvt);

            }
        });

        content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                LongClickWebsiteSocialLinkPositionEvent displayNumberEvt = new LongClickWebsiteSocialLinkPositionEvent(AssistEditorSocialLinksItemViewHolder.this.item);
                displayNumberEvt.setPosition(getLayoutPosition());
                displayNumberEvt.setClickView(v);
                EventBus.getDefault().post(displayNumberEvt);
                return true;
            }
        });

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mDetailsTextView.getLayoutParams();
        // Left and right margins are kept, and only the top and bottom margins are set.
        lp.setMargins(lp.leftMargin, rs.getDimensionPixelOffset(R.dimen.manage_menu_item_top_bottom_margin), lp.rightMargin, rs.getDimensionPixelOffset(R.dimen.manage_menu_item_top_bottom_margin));


        final ViewGroup mCheckLL = (ViewGroup) itemView.findViewById(R.id.ll_check);

        ImageView mCheckIV = (ImageView) itemView.findViewById(R.id.iv_check);
        ignorecheck = true;
        mCheckLL.setVisibility(View.VISIBLE);
        // The box is checked when the website has a link that is non-empty and enabled.
        mCheckIV.setSelected(item.hasLinkNotEmptyAndEnabled());
        ignorecheck = false;
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditWebsiteSocialLinksItemEvent editEvt = new EditWebsiteSocialLinksItemEvent(AssistEditorSocialLinksItemViewHolder.this.item);
                editEvt.setPosition(getLayoutPosition());
                editEvt.setClickView(v);
                EventBus.getDefault().post(editEvt);
            }
        });
        mCheckLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ignorecheck)
                    return;
                // The requested state is the opposite of the checkbox's selected state, read at
                // click time.
                SwitchWebsiteSocialLinksItemEvent switchEvt = new SwitchWebsiteSocialLinksItemEvent(AssistEditorSocialLinksItemViewHolder.this.item, !mCheckIV.isSelected());
                switchEvt.setPosition(getLayoutPosition());
                EventBus.getDefault().post(switchEvt);

            }
        });
    }

    @Override
    public void onItemSelected() {
        // Light gray marks the row while the touch helper has it selected; onItemClear sets color
        // 0, which is transparent.
        itemView.setBackgroundColor(Color.LTGRAY);
    }

    @Override
    public void onItemClear() {
        itemView.setBackgroundColor(0);
    }
}
