/*
 * Binds BaseSectionedHeaderData to the list header layout, showing the title and showing or hiding
 * the star icon and the sort group from the data's flags. The @BindView fields are assigned from
 * the view by BaseSectionedHeaderViewHolder_ViewBinding, and they must be set before the inflating
 * constructors' dark-theme code runs, since that code reads them right after super returns.
 */
package com.android.messaging.ui.assistant.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.android.messaging.R;

public class BaseSectionedHeaderViewHolder extends BaseViewHolder<BaseSectionedHeaderData> {

    @BindView(R.id.content)
    ViewGroup content;

    @BindView(R.id.tv_text)
    TextView text;

    @BindView(R.id.llSortBy)
    ViewGroup sortGroup;

    @BindView(R.id.tv_sort_by)
    TextView sortTextView;

    @BindView(R.id.iv_starred)
    ImageView starImageView;

    private BaseSectionedHeaderData data;

    /**
     * Wraps a view that is already inflated and applies no theme colors.
     */
    public BaseSectionedHeaderViewHolder(View view) {
        super(view);
    }

    public BaseSectionedHeaderViewHolder(ViewGroup parent, boolean isDarkThemeEnabled) {
        super(inflate(parent, R.layout.base_items_list_header));

        // Dark theme swaps the header background and the title color; otherwise the layout's own
        // colors stay.
        if (isDarkThemeEnabled) {
            content.setBackgroundColor(ContextCompat.getColor(content.getContext(), R.color.black_header));
            text.setTextColor(ContextCompat.getColor(content.getContext(), R.color.grey_300));
        }
    }

    public BaseSectionedHeaderViewHolder(ViewGroup parent, boolean isDarkThemeEnabled, boolean forceTop) {
        super(inflate(parent, R.layout.base_items_list_header));

        if (isDarkThemeEnabled) {
            content.setBackgroundColor(ContextCompat.getColor(content.getContext(), R.color.black_header));
            text.setTextColor(ContextCompat.getColor(content.getContext(), R.color.grey_300));
        }
    }

    /**
     * The title is always made visible, and the star and sort group use GONE, so when hidden they
     * take up no space.
     */
    @Override
    public void bindModel(BaseSectionedHeaderData headerData) {
        this.data = headerData;

        text.setText(headerData.getText());
        text.setVisibility(View.VISIBLE);
        starImageView.setVisibility(headerData.isStarred() ? View.VISIBLE : View.GONE);
        sortGroup.setVisibility(headerData.isShowSort() ? View.VISIBLE : View.GONE);
    }

}
