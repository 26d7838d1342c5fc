/*
 * Builds a per-message list of processing tasks for a chat message and tracks those tasks until
 * the list is used up. processMessage looks at the message's user mentions, and for users not yet
 * in the group it queues a group-update task. It stores the list under the message id and flags
 * the message when any task blocks sending. Callers then run the list with
 * startNextTaskForMessage, and each finished task reports back through onFinished. onFinished
 * drops the finished task, or the whole list on failure, and then either starts the next task or
 * tells the listener the message is done. The id-to-list map is guarded by one lock.
 */
package com.belravan.client.sdk.internal.modules.chat.processing;

import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.dataobjects.ObjectTextMention;
import com.belravan.client.sdk.dataobjects.chat.ChatMessage;
import com.belravan.client.sdk.dataobjects.chat.ChatTextMention;
import com.belravan.client.sdk.dataobjects.group.EditGroup;
import com.belravan.client.sdk.dataobjects.group.SdkGroup;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.belravan.client.sdk.internal.ApiProxy;
import com.belravan.client.sdk.internal.SdkProxy;
import com.belravan.client.sdk.internal.modules.chat.ChatDatabaseProxy;
import com.belravan.client.sdk.util.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.puremvc.java.multicore.interfaces.IFacade;

public class ChatMessageProcessing implements ChatMessageProcessingTask.Listener {

    public interface Listener {
        void onMessageProcessingFinished(String messageId, boolean failed, boolean canceled);
    }

    /**
     * Both the listener and the facade are held weakly. If the facade has been collected, get()
     * returns null and the proxy getters below throw NullPointerException.
     */
    private WeakReference<Listener> listenerWeakReference;
    private WeakReference<IFacade> facadeWeakReference;
    private Logger mLogger = new Logger(this);

    /**
     * Maps a message id to its ordered task list. The head of a list is the next task to start,
     * and an entry is removed once its list empties.
     */
    private final Map<String, List<ChatMessageProcessingTask>> tasks;
    private final Lock taskAccessLock;

    public ChatMessageProcessing(IFacade facade, Listener listener){

        tasks = new HashMap<>();
        taskAccessLock = new ReentrantLock();
        facadeWeakReference = new WeakReference<>(facade);
        listenerWeakReference = new WeakReference<>(listener);

    }

    /**
     * Proxies are looked up by their registered name on every call. These two getters satisfy the
     * task Listener interface so that tasks can reach the SDK.
     */
    @Override
    public SdkProxy getSdkProxy(){
        return ((SdkProxy)facadeWeakReference.get().retrieveProxy("SdkProxy"));
    }
    @Override
    public ApiProxy getApiProxy(){
        return ((ApiProxy)facadeWeakReference.get().retrieveProxy("ApiProxy"));
    }
    private ChatDatabaseProxy getDatabaseProxy(){
        return ((ChatDatabaseProxy)facadeWeakReference.get().retrieveProxy("ChatDatabaseProxy"));
    }
    private IConfigurationsProxy getConfigurationsProxy(){
        return ((IConfigurationsProxy)facadeWeakReference.get().retrieveProxy("ConfigurationsProxy"));
    }

    /**
     * @return A ChatMessage modified with any changes
     */
    public ChatMessage processMessage(ChatMessageProcessInputData inData){

        // Without a group no task is registered, and the message comes back unchanged.
        SdkGroup group = inData.getSdkGroup();
        ChatMessage message = inData.getChatMessage();

        if(group == null) {
            return message;
        }

        List<ChatMessageProcessingTask> messageProcessTasks = new ArrayList<>();

        // add any users mentioned in this message to group
        if(inData.shouldAddMentionedNewUsersToGroup()) {
            List<ChatTextMention> mentions = message.getTextMentions();
            List<UserId> usersToAdd = new ArrayList<>();
            for (ChatTextMention mention : mentions) {
                // Only USER mentions that carry both object info and an id count. Each qualifying
                // mention appends one id, so a new user mentioned twice appears twice in the list.
                if (mention.getObjectType() == ObjectTextMention.Type.USER && mention.getObjectInfo() != null && mention.getObjectId() != null) {
                    if (group.getGroup().userInGroupById(new UserId(mention.getObjectId())) == null) {
                        // new user
                        usersToAdd.add(new UserId(mention.getObjectId()));
                    }
                }
            }

            if (!usersToAdd.isEmpty()) {
                // A single update task per message carries all new user ids, which are passed
                // through setAddedEmails on a copy of the current group.
                EditGroup group2update = new EditGroup(group.getGroup());
                group2update.setAddedEmails(usersToAdd);

                UpdateGroupProcessingTask updateGroupTask = new UpdateGroupProcessingTask(message,this);
                updateGroupTask.setEditGroup(group2update);

                messageProcessTasks.add(updateGroupTask);
            }
        }

        if(!messageProcessTasks.isEmpty()) {

            // Only the put is locked. A second processMessage call for the same message id
            // replaces the list stored earlier.
            taskAccessLock.lock();

            tasks.put(message.getId(), messageProcessTasks);

            taskAccessLock.unlock();

            // check if this message should block sending until processed

            boolean isBlocking = false;
            // The message is flagged only if at least one task is blocking.
            // UpdateGroupProcessingTask always sets isBlocking, so any queued group update flags
            // the message.
            for (ChatMessageProcessingTask processTask : messageProcessTasks){
                if (processTask.isBlocking()){
                    isBlocking = true;
                    break;
                }
            }

            if(isBlocking) {
                message.setHasToBeProcessed(true);
            }
        }

        return message;
    }

    @Override
    public void onFinished(ChatMessageProcessingTask task, boolean wasCanceled) {

        // The stored list is copied, the copy is changed, and the copy is then put back. A list
        // already handed out to startNextTaskForMessage is therefore never modified. A task whose
        // message has no entry is ignored. For example, with [A, B], A succeeding stores [B] and
        // starts B, while A failing clears the list and reports failed=true, so B never runs.
        taskAccessLock.lock();
        List<ChatMessageProcessingTask> tasksForMessage = tasks.get(task.getMessageId());
        if (tasksForMessage == null){
            taskAccessLock.unlock();
            return;
        }
        List<ChatMessageProcessingTask> remainingTasksForMessage = new ArrayList<>(tasksForMessage);
        if ( task.mFailed.get()){
            remainingTasksForMessage.clear();
        } else {
            remainingTasksForMessage.remove(task);
        }

        if ( remainingTasksForMessage.isEmpty() ){
            tasks.remove(task.getMessageId());
        } else {
            tasks.put(task.getMessageId(), remainingTasksForMessage);
        }
        taskAccessLock.unlock();

        // The next task is started, or the listener called, after the lock is released, so no task
        // or listener code runs while it is held. The canceled flag sent to the listener is read
        // from the finishing task itself, not from the wasCanceled argument.
        if ( !remainingTasksForMessage.isEmpty() ){
            startNextTaskForMessage(task.getMessageId());
        } else {
            completeProcessingForMessage(task.getMessageId(), task.mFailed.get(), task.mCancelled.get());
        }
    }

    /**
     * True only while a non-empty list is stored. Lists are removed as soon as they empty, so
     * after the last task finishes this returns false.
     */
    public boolean messageHasRegisteredTasksToProcess(ChatMessage message){

        taskAccessLock.lock();
        List<ChatMessageProcessingTask> processTasks = tasks.get(message.getId());
        taskAccessLock.unlock();

        return (processTasks != null) && (!processTasks.isEmpty());
    }

    /**
     * When no list is registered, completion is reported right away as success. Otherwise only the
     * head task is started, and the mStarted check keeps repeated calls from restarting a task
     * that is already running. A started task stays at the head until onFinished removes it.
     */
    public void startNextTaskForMessage(String messageId){

        taskAccessLock.lock();
        List<ChatMessageProcessingTask> processTasks = tasks.get(messageId);
        taskAccessLock.unlock();

        if (processTasks == null || processTasks.isEmpty()){
            completeProcessingForMessage(messageId, false, false);
            return;
        }

        ChatMessageProcessingTask nextTaskToStart = processTasks.get(0);

        if(!nextTaskToStart.mStarted.get()) {
            nextTaskToStart.start();
        }
    }

    /**
     * If the listener has been collected, get() returns null. The resulting NullPointerException
     * is caught and logged, so the completion is dropped.
     */
    private void completeProcessingForMessage(String messageId, boolean failed, boolean canceled){

        mLogger.d("-completeProcessingForMessage : " + messageId);
        try {
            listenerWeakReference.get().onMessageProcessingFinished(messageId,failed, canceled);
        } catch (NullPointerException e){
            mLogger.d("no listener onFinished : " + messageId);
        }
    }
}
