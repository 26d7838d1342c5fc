/*
 * Task that sends a group edit, adding the mentioned users, through the SDK proxy, and always
 * marks itself as blocking. start issues the update and completes when the callback arrives,
 * failing when an error message is returned. cancel aborts the request and completes at once.
 */
package com.belravan.client.sdk.internal.modules.chat.processing;

import com.belravan.client.sdk.dataobjects.SdkErrorMessage;
import com.belravan.client.sdk.dataobjects.chat.ChatMessage;
import com.belravan.client.sdk.dataobjects.group.EditGroup;
import com.belravan.client.sdk.internal.ApiUtil;
import com.belravan.client.sdk.internal.IApiProxy;
import com.belravan.client.sdk.internal.SdkProxy;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;

public class UpdateGroupProcessingTask extends ChatMessageProcessingTask {
    private EditGroup editGroup;

    /**
     * Holds the in-flight HTTP call that start created, so that cancel can abort it through
     * ApiUtil.
     */
    private final AtomicReference<Call> call;

    public UpdateGroupProcessingTask(ChatMessage message, Listener listener){
        super(message,listener);

        isBlocking = true;
        this.call = new AtomicReference<>();
    }

    public EditGroup getEditGroup() {
        return editGroup;
    }
    public void setEditGroup(EditGroup editGroup) {
        this.editGroup = editGroup;
    }

    @Override
    void start() {
        super.start();

        try {
            // A missing listener, whether collected or already released by completeTask, lands in
            // the catch below, and the task then completes as failed.
            SdkProxy proxy = listenerWeakReference.get().getSdkProxy();

            IApiProxy.onGroupDetailsUpdatedListener listener = new IApiProxy.onGroupDetailsUpdatedListener() {
                @Override
                public void onGroupDetailsUpdated(Map<String, ?> map, SdkErrorMessage errorMessage) {

                    // A callback that arrives after cancel is ignored, because cancel has already
                    // completed the task. Handling it would mean a second completion.
                    if (!mCancelled.get()){

                        // check if finished successfully
                        mFailed.set(errorMessage != null);

                        completeTask();
                    }
                }
            };

            call.set(proxy.updateGroup(editGroup, listener));
        } catch (NullPointerException e) {
            mFailed.set(true);
            completeTask();
        }

    }

    @Override
    void cancel(){
        super.cancel();

        try {
            SdkProxy proxy = listenerWeakReference.get().getSdkProxy();
            proxy.cancelCurrentUpdateGroup();
            ApiUtil.cancelOperation(call, "update group", mLogger);
        } catch (NullPointerException ignored){
        } finally {
            // Completion runs even when the proxy cannot be reached. It then reports
            // canceled=true, because super.cancel set the flag first.
            completeTask();
        }
    }
}
