/*
 * Shows one row per CallAssistTitleTemplate, with its title and its text followed by the current
 * menu text. A tap on either of two controls in a row posts an AssistTitleTemplateClickItemEvent
 * on the default EventBus. Changing the menu text redraws every row.
 */
package com.android.messaging.ui.assistant;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.events.AssistTitleTemplateClickItemEvent;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistTitleTemplate;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The welcome-text examples of a bot: each one previewed above the bot's menu; picking one posts
 * AssistTitleTemplateClickItemEvent (for the sub bot when isForSubBot).
 */
public class TitleTemplatesAdapter extends BaseItemsAdapter<BaseViewHolder, CallAssistTitleTemplate> {

    private final boolean isForSubBot;
    /**
     * Empty until setMenuText(); read by every row at bind time.
     */
    private String menuText = "";

    public TitleTemplatesAdapter(final List<CallAssistTitleTemplate> items, final BaseItemsAdapterListener listener,
            final boolean isLoadMoreEnabled, final boolean isForSubBot) {
        super(items, listener);
        setLoadMoreEnabled(isLoadMoreEnabled);
        this.isForSubBot = isForSubBot;
    }

    public void setMenuText(final String menuText) {
        this.menuText = menuText;
        // Rebinds all rows, since each row's text embeds menuText.
        notifyDataSetChanged();
    }

    @Override
    protected boolean itemEquals(final CallAssistTitleTemplate oldItem, final CallAssistTitleTemplate newItem) {
        // Templates with the same text count as the same item even if their titles differ.
        return TextUtils.equals(oldItem.getText(), newItem.getText());
    }

    @Override
    public BaseViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return viewType == PROGRESS_TYPE ? null : new TemplateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        // Only item rows are bound; shiftedPosition turns the adapter position into an index into
        // items.
        if (getItemViewType(position) == VIEW_TYPE) {
            holder.bindModel(items.get(shiftedPosition(position)));
        }
    }

    private class TemplateViewHolder extends BaseViewHolder<CallAssistTitleTemplate> {
        private final TextView title;
        private final TextView text;
        private CallAssistTitleTemplate item;

        TemplateViewHolder(final ViewGroup parent) {
            super(inflate(parent, R.layout.title_template_item));
            title = itemView.findViewById(R.id.template_title);
            text = itemView.findViewById(R.id.template_text);
            itemView.findViewById(R.id.template1).setOnClickListener(v -> select());
            // The row body and the done button make the same selection.
            itemView.findViewById(R.id.btn_done).setOnClickListener(v -> select());
        }

        private void select() {
            final AssistTitleTemplateClickItemEvent event = new AssistTitleTemplateClickItemEvent(item);
            event.isSubbot = isForSubBot;
            // The event carries the item last bound to this row and the row's current layout
            // position; isSubbot copies the adapter's flag.
            event.setPosition(getLayoutPosition());
            EventBus.getDefault().post(event);
        }

        @Override
        public void bindModel(final CallAssistTitleTemplate model) {
            item = model;
            title.setText(model.getTitle());
            // A null or empty menuText shows the template text alone; otherwise "Hello" and "1.
            // Book" show as "Hello", a line break, then "1. Book".
            text.setText(TextUtils.isEmpty(menuText) ? model.getText() : model.getText() + "\n" + menuText);
        }
    }
}
