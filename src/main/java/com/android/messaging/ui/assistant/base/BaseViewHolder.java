/*
 * Base RecyclerView holder that binds annotated views with ButterKnife when constructed and offers
 * an inflate helper that leaves attaching to the RecyclerView; subclasses must implement
 * bindModel.
 */
package com.android.messaging.ui.assistant.base;

import android.text.BidiFormatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.android.messaging.datamodel.data.BaseViewHolderData;

public abstract class BaseViewHolder<M> extends RecyclerView.ViewHolder {
  protected BidiFormatter bidiFormatter = BidiFormatter.getInstance();

  public BaseViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  public static View inflate(ViewGroup parent, int resource) {
    return LayoutInflater.from(parent.getContext()).inflate(resource, parent, false);
  }

  public abstract void bindModel(M model);

  /**
   * The default throws, so any holder bound through this path, such as the sectioned adapter's
   * progress row, must override it.
   */
  public void bindModelAndData(M model, BaseViewHolderData data) {
    throw new IllegalStateException("method not overridden");
  }

}
