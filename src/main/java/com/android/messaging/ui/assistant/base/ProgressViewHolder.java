/*
 * A list footer holder that shows either a pagination spinner or a retry button. Binding with
 * progress on posts a LoadMoreEvent to EventBus from the main looper, carrying the holder's layout
 * position and the data's unique id. If the footer is still marked visible and on screen, the
 * spinner is shown again 400 ms later through a weak reference. The retry button posts a
 * LoadMoreEvent without setting a unique id.
 */
package com.android.messaging.ui.assistant.base;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.datamodel.data.BaseViewHolderData;
import com.android.messaging.datamodel.data.ProgressViewHolderData;
import com.android.messaging.ui.assistant.events.LoadMoreEvent;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class ProgressViewHolder extends BaseViewHolder<Boolean> {
    @BindView(R.id.pb_pagination) public ProgressBar progressBar;
    @BindView(R.id.btRetry) public Button retryButton;
    private boolean showsRetry;
    private ProgressViewHolderData data;
    private boolean isVisible;

    public ProgressViewHolder(ViewGroup parent) {
        this(parent, false);
    }

    /**
     * With tint on, the spinner's indeterminate drawable is colored white using SRC_IN.
     */
    public ProgressViewHolder(ViewGroup parent, boolean tint) {
        super(inflate(parent, R.layout.footer_list_view));
        if (tint) {
            Drawable indeterminate = progressBar.getIndeterminateDrawable();
            @ColorInt int color = ContextCompat.getColor(progressBar.getContext(), R.color.white);
            indeterminate.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public void bindModel(Boolean item) {
        // Wraps the flag in data marked as on screen, so a plain bind counts as visible.
        ProgressViewHolderData data = new ProgressViewHolderData(item, true);
        bindModelAndData(item, data);
    }

    @Override
    public void bindModelAndData(Boolean showsProgress, BaseViewHolderData data) {
        ProgressViewHolderData pData = (ProgressViewHolderData) data;
        this.data = pData;
        // isVisible gates the delayed re-show; a later bind, including the two-argument bindModel,
        // can clear it before the 400 ms run.
        isVisible = showsProgress && pData.isViewOnScreen();
        progressBar.setVisibility(showsProgress ? View.VISIBLE : View.GONE);
        if (showsProgress) {
            Handler uiHandler = new Handler(Looper.getMainLooper());
            // The event is built on a later main-loop pass, so getLayoutPosition is read then
            // rather than during binding.
            Runnable r = () -> {
                final LoadMoreEvent event = new LoadMoreEvent(true, getLayoutPosition());
                event.setUniqueId(pData.getUniqueId());
                EventBus.getDefault().post(event);
                if (isVisible && pData.isViewOnScreen()) {
                    // Through the weak reference, the delayed task does nothing if the holder has
                    // been collected.
                    WeakReference<ProgressViewHolder> weakThis = new WeakReference<>(this);
                    Handler uiHandler1 = new Handler(Looper.getMainLooper());
                    Runnable r1 = () -> {
                        ProgressViewHolder th = weakThis.get();
                        if (th != null && th.isVisible) {
                            th.progressBar.setVisibility(View.VISIBLE);
                        }
                    };
                    uiHandler1.postDelayed(r1, 400);
                }
            };
            uiHandler.post(r);
        }
    }

    /**
     * Retry takes precedence: when showsRetry is true the spinner is hidden whatever item is;
     * otherwise item alone controls the spinner.
     */
    public void bindModel(Boolean item, boolean showsRetry) {
        this.isVisible = item;
        this.showsRetry = showsRetry;
        if (showsRetry) {
            retryButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        } else {
            retryButton.setVisibility(View.GONE);
            progressBar.setVisibility(item ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick(R.id.btRetry)
    void retryClick() {
        EventBus.getDefault().post(new LoadMoreEvent(true, getLayoutPosition()));
    }
}
