/*
 * Binds a business category to the shared user_item row layout, hiding the profile image and using
 * the tv_check text view as the subcategory arrow. Flags passed to the constructor are fixed for
 * the holder and decide whether the arrow and the selected mark can appear at all, while bindModel
 * applies them to each category. Taps post an event carrying the last bound category and the row's
 * current layout position.
 */
package com.android.messaging.ui.assistant;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.base.BusinessCategoriesAdapter;
import com.android.messaging.ui.assistant.events.BusinessCategorySelectEvent;
import com.belravan.client.sdk.dataobjects.user.BusinessCategory;

import org.greenrobot.eventbus.EventBus;

/**
 * Row of one business category: its name, its full path below when it differs, a check mark
 * when the list is selectable and the category is selected, and an arrow when it opens
 * subcategories. A tap posts BusinessCategorySelectEvent.
 */
public class BusinessCategoryViewHolder extends BaseViewHolder<BusinessCategory> {

    private final TextView mNameTextView;
    private final TextView mDetailsTextView;
    private final TextView mSubcategoriesView;
    private final View mSelectedView;
    private final boolean isSelectable;
    /**
     * May be null; the selected mark then never shows.
     */
    private final BusinessCategoriesAdapter.CategorySelectionStateGetter selectionStateGetter;
    /**
     * When true, the subcategory arrow stays hidden even for categories that have subcategories.
     */
    private final boolean ignoreSubCategories;
    /**
     * Category most recently bound to this row; the click listener reads it at tap time.
     */
    private BusinessCategory item;

    public BusinessCategoryViewHolder(final ViewGroup parent, final boolean isSelectable,
            final BusinessCategoriesAdapter.CategorySelectionStateGetter selectionStateGetter,
            final boolean ignoreSubCategories, final boolean selectForSocial) {
        super(inflate(parent, R.layout.user_item));
        this.isSelectable = isSelectable;
        this.selectionStateGetter = selectionStateGetter;
        this.ignoreSubCategories = ignoreSubCategories;
        mNameTextView = itemView.findViewById(R.id.title_group);
        mDetailsTextView = itemView.findViewById(R.id.tv_details);
        mSubcategoriesView = itemView.findViewById(R.id.tv_check);
        mSelectedView = itemView.findViewById(R.id.iv_check);
        itemView.findViewById(R.id.profile_image).setVisibility(View.GONE);
        itemView.setOnClickListener(v -> {
            final BusinessCategorySelectEvent event = new BusinessCategorySelectEvent(item);
            event.setPosition(getLayoutPosition());
            EventBus.getDefault().post(event);
        });
    }

    @Override
    public void bindModel(final BusinessCategory category) {
        item = category;
        mNameTextView.setText(bidiFormatter.unicodeWrap(category.getName()));
        final String fullName = category.getFullName();
        // The full name shows only when it is present and differs from the name. For example, a
        // full name equal to the name, or a null one, hides the details line.
        final boolean showFullName = fullName != null && !fullName.equals(category.getName());
        mDetailsTextView.setVisibility(showFullName ? View.VISIBLE : View.GONE);
        if (showFullName) {
            mDetailsTextView.setText(bidiFormatter.unicodeWrap(fullName));
        }
        mSubcategoriesView.setVisibility(!ignoreSubCategories && category.isHasSubcategories() ? View.VISIBLE : View.GONE);
        // U+203A, the single right-pointing angle quotation mark, is used as the arrow glyph.
        mSubcategoriesView.setText("\u203A");
        // Any non-null answer from isItemSelected counts as selected; a null answer, a null getter
        // or a non-selectable list hides the mark.
        mSelectedView.setVisibility(isSelectable && selectionStateGetter != null
                && selectionStateGetter.isItemSelected(category) != null ? View.VISIBLE : View.GONE);
    }
}
