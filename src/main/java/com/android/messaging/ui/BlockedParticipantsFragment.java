/*
 * A CursorLoader queries the participants table for rows whose blocked column is 1. Each result
 * cursor is swapped into a CursorAdapter, which inflates one item view per row and binds it from a
 * ParticipantListItemData built from that row. The loader owns the cursors; the adapter only
 * borrows them between onLoadFinished and onLoaderReset. The loader is started in onViewCreated,
 * after onCreateView has made the adapter it feeds.
 */
package com.android.messaging.ui;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.android.messaging.databinding.BlockedParticipantListItemViewBinding;
import com.android.messaging.databinding.BlockedParticipantsFragmentBinding;
import com.android.messaging.datamodel.MessagingContentProvider;
import com.android.messaging.datamodel.data.ParticipantData;
import com.android.messaging.datamodel.data.ParticipantListItemData;

/**
 * The participants the SMS database marks blocked; a row unblocks its number when tapped.
 */
public class BlockedParticipantsFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {
    private CursorAdapter mAdapter;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        final BlockedParticipantsFragmentBinding binding =
                BlockedParticipantsFragmentBinding.inflate(inflater, container, false);
        // Starts with no cursor; rows appear once the loader delivers its first result.
        mAdapter = new CursorAdapter(getActivity(), null, 0) {
            @Override
            public View newView(final Context context, final Cursor cursor, final ViewGroup parent) {
                return BlockedParticipantListItemViewBinding.inflate(LayoutInflater.from(context), parent, false)
                        .getRoot();
            }

            // The cast holds only if the item layout's root is a BlockedParticipantListItemView.
            @Override
            public void bindView(final View view, final Context context, final Cursor cursor) {
                ((BlockedParticipantListItemView) view).bind(
                        new ParticipantListItemData(ParticipantData.getFromCursor(cursor)));
            }
        };
        binding.list.setAdapter(mAdapter);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loader id 0 is this fragment's only loader; after recreation initLoader reconnects to
        // the existing loader and redelivers its last cursor instead of querying again.
        LoaderManager.getInstance(this).initLoader(0, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {
        return new CursorLoader(getActivity(), MessagingContentProvider.PARTICIPANTS_URI,
                ParticipantData.PROJECTION, "blocked=?", new String[] {"1"}, null);
    }

    @Override
    public void onLoadFinished(final Loader<Cursor> loader, final Cursor cursor) {
        mAdapter.swapCursor(cursor);
    }

    @Override
    public void onLoaderReset(final Loader<Cursor> loader) {
        // Drops the adapter's reference before the loader closes the cursor it had handed over.
        mAdapter.swapCursor(null);
    }
}
