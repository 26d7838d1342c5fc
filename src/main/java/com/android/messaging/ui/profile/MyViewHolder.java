package com.android.messaging.ui.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.messaging.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder;

/**
 * A row of MySwipeableItemAdapter (group_detail_member_item): name, description, picture and a
 * delete button; the whole row slides when swiped.
 */
public class MyViewHolder extends AbstractSwipeableItemViewHolder {

    public final TextView mTextView;
    public final TextView mSecondTextView;
    public final SimpleDraweeView circleImageView;
    public final ImageView mDeleteImageView;

    public MyViewHolder(final View itemView) {
        super(itemView);
        mTextView = itemView.findViewById(R.id.member_name);
        mSecondTextView = itemView.findViewById(R.id.member_description);
        circleImageView = itemView.findViewById(R.id.profile_image);
        mDeleteImageView = itemView.findViewById(R.id.iv_delete);
    }

    @Override
    public View getSwipeableContainerView() {
        return itemView.findViewById(R.id.group_detail_member_content);
    }
}
