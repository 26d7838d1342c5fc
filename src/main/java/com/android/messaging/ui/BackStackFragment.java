package com.android.messaging.ui;

import androidx.fragment.app.Fragment;

/**
 * A fragment whose child fragments make up the back stack of one tab.
 */
public abstract class BackStackFragment extends Fragment {
}
