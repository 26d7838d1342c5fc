/*
 * Builds the media picker sheet through view binding and hides the document and contact rows when
 * only photos are requested. Each row's tap goes through open, which dismisses the sheet and then
 * posts the matching media type on the default EventBus. The sheet keeps no reference to whichever
 * screen receives the event.
 */
package com.android.messaging.ui.assistant;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.android.messaging.databinding.ChatFragmentBottomSheetBinding;
import com.android.messaging.ui.assistant.events.UIOpenMediaEvent;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Bottom sheet of the media sources (camera, gallery, and for chats a document or a contact); the
 * choice is posted as UIOpenMediaEvent for the screen that opened it.
 */
public class ChatBottomSheetDialogFragment extends BottomSheetDialogFragment {

    /**
     * Argument key read in onCreateView, so the sheet must be created through newInstance;
     * otherwise getArguments returns null.
     */
    private static final String EXTRA_PHOTOS_ONLY = "extra_photos_only";

    /**
     * @param photosOnly offer only the camera and the gallery
     * @param unused kept for the callers' signature
     */
    public static ChatBottomSheetDialogFragment newInstance(final boolean photosOnly, final int unused) {
        final ChatBottomSheetDialogFragment fragment = new ChatBottomSheetDialogFragment();
        final Bundle args = new Bundle();
        args.putBoolean(EXTRA_PHOTOS_ONLY, photosOnly);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState) {
        final ChatFragmentBottomSheetBinding binding = ChatFragmentBottomSheetBinding.inflate(inflater, container, false);
        final boolean photosOnly = getArguments().getBoolean(EXTRA_PHOTOS_ONLY);
        // Camera and gallery are always offered; only the document and contact rows depend on the
        // flag.
        binding.lyDocument.setVisibility(photosOnly ? View.GONE : View.VISIBLE);
        binding.lyShare.setVisibility(photosOnly ? View.GONE : View.VISIBLE);
        binding.lyCamera.setOnClickListener(v -> open(UIOpenMediaEvent.MediaTypeEvent.OPEN_CAMERA));
        binding.lyGallery.setOnClickListener(v -> open(UIOpenMediaEvent.MediaTypeEvent.OPEN_GALLERY));
        binding.lyDocument.setOnClickListener(v -> open(UIOpenMediaEvent.MediaTypeEvent.OPEN_DOCUMENT));
        binding.lyShare.setOnClickListener(v -> open(UIOpenMediaEvent.MediaTypeEvent.SHARE_CONTACT));
        return binding.getRoot();
    }

    private void open(final UIOpenMediaEvent.MediaTypeEvent type) {
        // dismissAllowingStateLoss does not throw if the host's state has already been saved, and
        // the sheet is dismissed before the event is posted.
        dismissAllowingStateLoss();
        EventBus.getDefault().post(new UIOpenMediaEvent(type));
    }
}
