/*
 * Flattens sections into one list of adapter positions. Each section adds an optional header row,
 * then its item rows, then an optional footer row. setupIndices builds four parallel arrays
 * indexed by adapter position, and it rebuilds them only when the observer registered in the
 * constructor has marked them stale. getItemCount, getItemViewType and onBindViewHolder call it
 * before they read the arrays. onCreateViewHolder chooses a create callback from the view type
 * alone.
 */
package com.android.messaging.ui.sectionedrecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter of sections, each an optional header, its items and an optional footer.
 * Subclasses give the sections and their view types; positions are mapped to (section, position
 * in section) from the counts, recomputed whenever the data changes.
 */
public abstract class SectionedRecyclerViewAdapter<H extends RecyclerView.ViewHolder,
        VH extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These negative defaults are the types the isSection checks recognise. A subclass that
     * returns other header or footer types must also override those checks, or onCreateViewHolder
     * builds an item holder for them.
     */
    protected static final int TYPE_SECTION_HEADER = -1;
    protected static final int TYPE_ITEM = -2;
    protected static final int TYPE_SECTION_FOOTER = -3;

    /**
     * The arrays are parallel, one slot per adapter position. This one gives the section index of
     * each row.
     */
    private int[] sectionForPosition = new int[0];
    /**
     * The index of the item within its section. It is 0 for header and footer rows.
     */
    private int[] positionWithinSection = new int[0];
    private boolean[] isHeader = new boolean[0];
    private boolean[] isFooter = new boolean[0];
    private int count;
    /**
     * False means the arrays are stale. It starts false, so the first call builds them.
     */
    private boolean indicesValid;

    public SectionedRecyclerViewAdapter(final boolean useStableIds) {
        setHasStableIds(useStableIds);
        // Any notify call clears the flag. A subclass that changes its sections without notifying
        // keeps reading the old arrays.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                indicesValid = false;
            }

            @Override
            public void onItemRangeChanged(final int positionStart, final int itemCount) {
                indicesValid = false;
            }

            @Override
            public void onItemRangeInserted(final int positionStart, final int itemCount) {
                indicesValid = false;
            }

            @Override
            public void onItemRangeRemoved(final int positionStart, final int itemCount) {
                indicesValid = false;
            }

            @Override
            public void onItemRangeMoved(final int fromPosition, final int toPosition, final int itemCount) {
                indicesValid = false;
            }
        });
    }

    private void setupIndices() {
        if (indicesValid) {
            return;
        }
        indicesValid = true;
        // The arrays are sized from countItems, and the loop below writes exactly that many slots.
        // For that, both must get the same answers from the section callbacks.
        count = countItems();
        sectionForPosition = new int[count];
        positionWithinSection = new int[count];
        isHeader = new boolean[count];
        isFooter = new boolean[count];
        int index = 0;
        // Example: section 0 has a header and 2 items, and section 1 has 1 item and a footer. This
        // gives 0 = header of 0, 1 = item 0/0, 2 = item 0/1, 3 = item 1/0, 4 = footer of 1, and
        // count = 5.
        for (int s = 0; s < getSectionCount(); s++) {
            if (hasHeaderInSection(s)) {
                set(index++, s, 0, true, false);
            }
            for (int i = 0; i < getItemCountForSection(s); i++) {
                set(index++, s, i, false, false);
            }
            if (hasFooterInSection(s)) {
                set(index++, s, 0, false, true);
            }
        }
    }

    private void set(final int index, final int section, final int position, final boolean header, final boolean footer) {
        sectionForPosition[index] = section;
        positionWithinSection[index] = position;
        isHeader[index] = header;
        isFooter[index] = footer;
    }

    /**
     * The number of rows of all sections, headers and footers included, counted afresh.
     */
    protected int countItems() {
        int total = 0;
        for (int s = 0; s < getSectionCount(); s++) {
            total += getItemCountForSection(s) + (hasHeaderInSection(s) ? 1 : 0) + (hasFooterInSection(s) ? 1 : 0);
        }
        return total;
    }

    @Override
    public int getItemCount() {
        setupIndices();
        return count;
    }

    @Override
    public int getItemViewType(final int position) {
        setupIndices();
        // The position must be below count, as RecyclerView guarantees after getItemCount.
        final int section = sectionForPosition[position];
        if (isHeader[position]) {
            return getSectionHeaderViewType(section);
        } else if (isFooter[position]) {
            return getSectionFooterViewType(section);
        }
        return getSectionItemViewType(section, positionWithinSection[position]);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // This looks only at the type, so custom header and footer types are routed by the
        // isSection overrides.
        if (isSectionHeaderViewType(viewType)) {
            return onCreateSectionHeaderViewHolder(parent, viewType);
        } else if (isSectionFooterViewType(viewType)) {
            return onCreateSectionFooterViewHolder(parent, viewType);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    /**
     * The casts hold only while header types create H holders and footer types create F holders. A
     * mismatch throws ClassCastException here.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        setupIndices();
        final int section = sectionForPosition[position];
        if (isHeader[position]) {
            onBindSectionHeaderViewHolder((H) holder, section);
        } else if (isFooter[position]) {
            onBindSectionFooterViewHolder((F) holder, section);
        } else {
            onBindItemViewHolder((VH) holder, section, positionWithinSection[position]);
        }
    }

    protected int getSectionHeaderViewType(final int section) {
        return TYPE_SECTION_HEADER;
    }

    protected int getSectionFooterViewType(final int section) {
        return TYPE_SECTION_FOOTER;
    }

    protected int getSectionItemViewType(final int section, final int position) {
        return TYPE_ITEM;
    }

    protected boolean isSectionHeaderViewType(final int viewType) {
        return viewType == TYPE_SECTION_HEADER;
    }

    protected boolean isSectionFooterViewType(final int viewType) {
        return viewType == TYPE_SECTION_FOOTER;
    }

    /**
     * This is called many times during each rebuild, and it must return stable values between
     * notifications.
     */
    protected abstract int getSectionCount();

    protected abstract int getItemCountForSection(int section);

    protected abstract boolean hasHeaderInSection(int section);

    protected abstract boolean hasFooterInSection(int section);

    protected abstract H onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract F onCreateSectionFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindSectionHeaderViewHolder(H holder, int section);

    protected abstract void onBindSectionFooterViewHolder(F holder, int section);

    protected abstract void onBindItemViewHolder(VH holder, int section, int position);
}
