/*
 * Renders one mass-message row in a list: bindModel stores the item, sets its name, shows or hides
 * the action row from the item's expanded flag, optionally widens margins and installs a row tap
 * handler. Each user action (row tap, more icon, send, preview, edit) becomes its own EventBus
 * event carrying the bound item and the holder's current layout position, so a subscriber
 * elsewhere does the actual work. The button methods are wired through the companion binding class
 * and read the item field, so they depend on bindModel having run first.
 */
package com.android.messaging.ui.assistant;

import android.content.res.Resources;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.events.AssistMassMessageClickItemEvent;
import com.android.messaging.ui.assistant.events.AssistMassMessageEditEvent;
import com.android.messaging.ui.assistant.events.AssistMassMessageMoreClickItemEvent;
import com.android.messaging.ui.assistant.events.AssistMassMessagePreviewEvent;
import com.android.messaging.ui.assistant.events.AssistMassMessageSendEvent;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;

import org.greenrobot.eventbus.EventBus;

public class AssistantMassMessageItemViewHolder extends BaseViewHolder<CallAssistMassMessage> {

    public static String INTERACTION_INSERTED_PHONE = null;
    public static String INTERACTION_INSERTED_ID = null;

    /**
     * Fixed at construction for the life of the holder, so every bind of the same holder makes the
     * same margin choice.
     */
    private boolean isBotsPaddingVersion;

    @BindView(R.id.content)
    ViewGroup content;

    private CallAssistMassMessage item;

    /**
     * Time in elapsedRealtime milliseconds of the last accepted row tap; it lives on the holder,
     * so the 300 ms window also spans a rebind.
     */
    private long mLastClickTime = 0;


    AssistantMassMessageItemViewHolder(ViewGroup parent, boolean isBotsPaddingVersion) {
        super(inflate(parent, R.layout.assistant_mass_messaging_item));
        this.isBotsPaddingVersion = isBotsPaddingVersion;
    }

    @Override
    public void bindModel(CallAssistMassMessage item) {
        this.item = item;

        final ViewGroup topLayout = (ViewGroup) itemView.findViewById(R.id.ll_content_top);
        final ViewGroup bottomLayout = (ViewGroup) itemView.findViewById(R.id.ll_name);
        final TextView name = (TextView) itemView.findViewById(R.id.tv_name);
        final ImageView menuIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
        final ViewGroup actions = (ViewGroup) itemView.findViewById(R.id.ll_actions);
        final ImageView expandCollapse = (ImageView) itemView.findViewById(R.id.iv_more);
        final View divider = itemView.findViewById(R.id.ll_separator);

        Resources resources = content.getResources();

        ViewGroup.MarginLayoutParams bottomLayoutParams = (ViewGroup.MarginLayoutParams) bottomLayout.getLayoutParams();

        // Margins are only written when the flag is set; since the flag never changes for a
        // holder, writing the same pixel values on each rebind has no cumulative effect.
        if (isBotsPaddingVersion) {
            bottomLayoutParams.setMarginStart(resources.getDimensionPixelSize(R.dimen.spacing_large));

            ViewGroup.MarginLayoutParams dividerLayoutParams = (ViewGroup.MarginLayoutParams) divider.getLayoutParams();
            dividerLayoutParams.setMarginStart(resources.getDimensionPixelSize(R.dimen.spacing_large));
            dividerLayoutParams.setMarginEnd(resources.getDimensionPixelSize(R.dimen.spacing_large));
        }

        name.setText(item.getName());

        // Collapsed items use GONE so the action row takes no space.
        actions.setVisibility(item.isExpanded() ? View.VISIBLE : View.GONE);


        name.setClickable(false);

        // A fresh listener is made on each bind and captures this bind's item, replacing the
        // previous listener on content.
        View.OnClickListener OnClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                // Drops taps that come within 300 ms of the last accepted one; e.g. taps at 1000
                // and 1250 ms give one event, and a third at 1310 ms (310 ms later) posts again.
                if ((SystemClock.elapsedRealtime() - mLastClickTime) < 300) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                AssistMassMessageClickItemEvent e = new AssistMassMessageClickItemEvent(item);
                // Position is read at tap time, not bind time, so it reflects moves since the last
                // bind.
                e.setPosition(getLayoutPosition());
                EventBus.getDefault().post(e);
            }
        };


        content.setOnClickListener(OnClickListener);
    }


    @OnClick(R.id.iv_more)
    void moreClick(View more) {
        AssistMassMessageMoreClickItemEvent e = new AssistMassMessageMoreClickItemEvent(item);
        e.setPosition(getLayoutPosition());
        // The tapped view travels with the event so a subscriber can anchor its UI to it.
        e.setMoreView(more);
        EventBus.getDefault().post(e);
    }

    @OnClick(R.id.btn_send)
    void sendClick(View btm) {
        AssistMassMessageSendEvent e = new AssistMassMessageSendEvent(item);
        e.setPosition(getLayoutPosition());
        EventBus.getDefault().post(e);
    }

    @OnClick(R.id.btn_preview)
    void previewClick(View btm) {
        AssistMassMessagePreviewEvent e = new AssistMassMessagePreviewEvent(item);
        e.setPosition(getLayoutPosition());
        EventBus.getDefault().post(e);
    }

    @OnClick(R.id.btn_edit)
    void editClick(View btm) {
        AssistMassMessageEditEvent e = new AssistMassMessageEditEvent(item);
        e.setPosition(getLayoutPosition());
        EventBus.getDefault().post(e);
    }
}
