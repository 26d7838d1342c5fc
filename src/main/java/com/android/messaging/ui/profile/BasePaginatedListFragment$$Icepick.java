package com.android.messaging.ui.profile;

import com.android.messaging.ui.BaseFragment$$Icepick;

/**
 * Icepick state binder for BasePaginatedListFragment, which keeps no state of its own beyond
 * BaseFragment's.
 */
public class BasePaginatedListFragment$$Icepick<T extends BasePaginatedListFragment> extends BaseFragment$$Icepick<T> {
}
