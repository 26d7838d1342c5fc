/*
 * Child list adapter for business categories. Items count as equal when one category can be found
 * by the other. View type 2 gets a progress holder, and every other type gets a category holder
 * built with this adapter's selection settings.
 */
package com.android.messaging.ui.assistant.base;

import android.view.ViewGroup;

import com.android.messaging.ui.assistant.BusinessCategoryViewHolder;
import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.user.BusinessCategory;
import com.belravan.client.sdk.dataobjects.user.UserContact;

import java.lang.ref.WeakReference;
import java.util.List;

public class BusinessCategoriesAdapter extends BaseItemsAdapter<BaseViewHolder, BusinessCategory> {
    private final boolean isSelectable;
    /**
     * Held weakly so the adapter does not keep the selection getter alive; once it is collected,
     * new holders receive null.
     */
    private final WeakReference<CategorySelectionStateGetter> selectionStateGetter;
    private final boolean ignoreSubCategories;
    private boolean selectForSocial;

    public BusinessCategoriesAdapter(ISdkProxy sdkProxy, List<BusinessCategory> dataItems, BaseItemsAdapterListener listener, boolean isSelectable, CategorySelectionStateGetter selectionStateGetter, boolean ignoreSubCategories) {
        super(dataItems, listener, ignoreSubCategories);
        this.isSelectable = isSelectable;
        this.selectionStateGetter = new WeakReference<>(selectionStateGetter);
        this.ignoreSubCategories = ignoreSubCategories;
    }

    /**
     * Read only when a holder is created, so a change reaches holders created afterwards.
     */
    public void setSelectForSocial(boolean selectForSocial) {
        this.selectForSocial = selectForSocial;
    }

    @Override
    protected boolean itemEquals(BusinessCategory itemA, BusinessCategory itemB) {
        return itemA.canBeFoundBy(itemB);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != 2) {
            return new BusinessCategoryViewHolder(parent, isSelectable, selectionStateGetter.get(), ignoreSubCategories, selectForSocial);
        } else {
            return new ProgressViewHolder(parent);
        }
    }

    public interface CategorySelectionStateGetter {
        UserContact isItemSelected(BusinessCategory category);
    }
}
