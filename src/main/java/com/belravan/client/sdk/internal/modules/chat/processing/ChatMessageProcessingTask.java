/*
 * Base class for one unit of work attached to a chat message. It holds the message id, a blocking
 * flag, atomic state flags and a weakly held listener. Subclasses override start and cancel, call
 * super first so that the flags are set, and call completeTask once their work ends. completeTask
 * reports to the listener and then drops the listener reference.
 */
package com.belravan.client.sdk.internal.modules.chat.processing;

import com.belravan.client.sdk.dataobjects.chat.ChatMessage;
import com.belravan.client.sdk.internal.ApiProxy;
import com.belravan.client.sdk.internal.SdkProxy;
import com.belravan.client.sdk.util.Logger;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class ChatMessageProcessingTask{

    public interface Listener {
        void onFinished(ChatMessageProcessingTask task, boolean wasCanceled);

        SdkProxy getSdkProxy();

        ApiProxy getApiProxy();
    }

    protected Logger mLogger = new Logger(this);

    //state flags
    final AtomicBoolean mStarted = new AtomicBoolean();
    /**
     * The flags are package-visible so that ChatMessageProcessing can read them directly. They are
     * atomic so that a value set on one thread is seen on another.
     */
    final AtomicBoolean mCancelled = new AtomicBoolean();
    final AtomicBoolean mFailed = new AtomicBoolean();
    final AtomicBoolean mFinished = new AtomicBoolean();

    protected String messageId;
    protected boolean isBlocking;
    WeakReference<Listener> listenerWeakReference;

    public ChatMessageProcessingTask(ChatMessage message, Listener listener){

        messageId = message.getId();
        listenerWeakReference = new WeakReference<>(listener);
    }

    public String getMessageId() {
        return messageId;
    }
    public void setMessageId(String messageId){
        this.messageId = messageId;
    }

    public boolean isBlocking() {
        return isBlocking;
    }

    void start(){

        mStarted.set(true);
    }

    void cancel(){

        mCancelled.set(true);
    }


    /**
     * After notifying, the listener reference is set to null. A second completeTask call then hits
     * a NullPointerException that is caught and only logged, so the listener hears about each task
     * at most once.
     */
    protected void completeTask(){
        mFinished.set(true);

        mLogger.d("-completeTask : " + messageId);
        try {
            listenerWeakReference.get().onFinished(this, mCancelled.get());
        } catch (NullPointerException e){
            mLogger.d("no task listener onFinished : " + messageId);
        }

        listenerWeakReference = null;
    }

}
