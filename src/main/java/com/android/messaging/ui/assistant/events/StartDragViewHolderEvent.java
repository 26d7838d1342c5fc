/*
 * Select event whose payload is a RecyclerView.ViewHolder, passed to the SelectEvent base with no
 * other state.
 */
package com.android.messaging.ui.assistant.events;

import androidx.recyclerview.widget.RecyclerView;

import com.android.messaging.datamodel.assistant.SelectEvent;

public class StartDragViewHolderEvent extends SelectEvent<RecyclerView.ViewHolder> {

    public StartDragViewHolderEvent(RecyclerView.ViewHolder data) {
        super(data);
    }
}
