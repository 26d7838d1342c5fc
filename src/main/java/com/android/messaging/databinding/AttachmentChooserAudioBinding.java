/*
 * Binds the attachment_chooser_audio layout, whose FrameLayout root also fills
 * audioAttachmentBackground and holds an AudioAttachmentView child. The inflate methods lead to
 * bind, which casts the root, looks up the audio view, and either builds the binding or throws a
 * NullPointerException naming the missing id.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.android.messaging.ui.AudioAttachmentView;

public final class AttachmentChooserAudioBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Holds the same object as rootView: bind passes the cast root for both parameters.
     */
    @NonNull
    public final FrameLayout audioAttachmentBackground;

    @NonNull
    public final AudioAttachmentView audioAttachmentView;

    private AttachmentChooserAudioBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout audioAttachmentBackground,
            @NonNull AudioAttachmentView audioAttachmentView) {
        this.rootView = rootView;
        this.audioAttachmentBackground = audioAttachmentBackground;
        this.audioAttachmentView = audioAttachmentView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AttachmentChooserAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AttachmentChooserAudioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attaching happens in the addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.attachment_chooser_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AttachmentChooserAudioBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a FrameLayout throws
            // ClassCastException before the missing-view check.
            FrameLayout castRootView = (FrameLayout) rootView;
            id = R.id.audio_attachment_view;
            // The background is the root itself and so needs no lookup, because findChildViewById
            // searches only beneath rootView.
            AudioAttachmentView audioAttachmentView = ViewBindings.findChildViewById(rootView, id);
            if (audioAttachmentView == null) {
                break missingId;
            }

            // The root is cast a second time for the rootView parameter and passed again as the
            // background, making both fields the same object.
            return new AttachmentChooserAudioBinding((FrameLayout) rootView, castRootView,
                    audioAttachmentView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
