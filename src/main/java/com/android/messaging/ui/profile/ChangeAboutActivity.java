/*
 * Screen for editing the logged-in user's about text, built on the shared text-editing activity. A
 * combined mediator wraps a single update-user mediator, which reports the SDK's profile-update
 * result to the two listener callbacks here. check sends an update only when the trimmed text
 * differs from the stored value. On success it posts a sticky user event, resyncs assistant bots
 * and closes. On failure it shows an error dialog and keeps the screen open. finish hands the
 * current user back to the caller.
 */
package com.android.messaging.ui.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.events.UpdateUserEvent;
import com.android.messaging.ui.mediators.UpdateUserMediator;
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.Vendor;
import com.google.common.collect.ImmutableList;

import org.greenrobot.eventbus.EventBus;

public class ChangeAboutActivity extends BaseChangeTextActivity implements UpdateUserMediator.Listener {

    @Override
    protected void createMediator() {
        // The name is made from this class before the mediator is built, because the combined
        // mediator takes it in its constructor.
        mediatorName = UiUtils.createUniqueMediatorName(this.getClass());
        mMediator = new CombinedMediator(mediatorName, this, new ImmutableList.Builder()
                .add(new UpdateUserMediator(this))
                .build()
        );
    }

    @Override
    protected void initAboutText(Bundle savedInstanceState) {
        // The editor starts from the logged-in user's stored about text, which may be null.
        mAboutText = UiUtils.getSdkProxy().loggedInUser().getAbout();
    }

    @Override
    protected void updateActionBar(ActionBar actionBar) {
        super.updateActionBar(actionBar);
        actionBar.setTitle(R.string.about);
    }

    @Override
    public void finish() {
        Intent i = getIntent();
        Bundle b = new Bundle();
        // The caller gets the current logged-in user back in both the saved and the cancelled
        // path, with RESULT_OK.
        b.putParcelable("EXTRA_USER", UiUtils.getSdkProxy().loggedInUser());
        i.putExtras(b);
        setResult(Activity.RESULT_OK, i);
        super.finish();
    }

    @Override
    protected void check() {
        if (!isAnythingChanged()) {
            finish();
            return;
        }

        // The update is sent on a merged copy of the logged-in user with only the about text
        // replaced. Null stays null and other text is trimmed, so " hi " is saved as "hi".
        User user = Vendor.createMergedContactsAppUser(UiUtils.getSdkProxy().loggedInUser(), false);
        user.setAbout(mAboutText == null ? null : mAboutText.trim());

        // The progress display is forced on before the request. The error callback ends it with an
        // error; on success the screen closes.
        mMediator.actionInProgressForceDisplay();
        UiUtils.getSdkProxy().updateUser(user);

    }

    @Override
    public boolean isAnythingChanged() {
        String about = Vendor.createMergedContactsAppUser(UiUtils.getSdkProxy().loggedInUser(), false).getAbout();
        // Changed when the text is null but a stored value exists, or when the trimmed text
        // differs from the stored value. For example, stored "hi" with text "hi " counts as
        // unchanged, and both null counts as unchanged.
        return (mAboutText == null && about != null) || (mAboutText != null && !mAboutText.trim().equals(about));
    }

    @Override
    public void onLoggedUserProfileUpdated() {
        // Posted sticky so that subscribers registered later still get the updated user.
        EventBus.getDefault().postSticky(new UpdateUserEvent(UiUtils.getSdkProxy().loggedInUser()));
        hideNotification();
        UiUtils.getSdkProxy().syncAssistantBots(false);
        finish();
    }

    @Override
    public void onLoggedUserProfileUpdateError(User u) {
        // Ends the progress display before the dialog appears; the activity stays open so the user
        // can retry.
        mMediator.actionDoneWithError(null);
        showDialog(getResources().getString(R.string.error_saving_profile));
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.change_about_activity;
    }

}
