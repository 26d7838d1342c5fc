/*
 * Drives a sharing session through four states (NotStarted, Starting, SharingMedia and
 * SharingPaused) on top of the statemap FSMContext base class. Each public event method records
 * its name in the inherited _transition field, hands the event to the current state object and
 * clears the name afterwards; the state object calls actions on the SharingSessionFSMProxy owner
 * and picks the next state. The states are shared singletons held in static fields, and their
 * numeric ids index the _States table used to serialize the current state and the state stack,
 * while the owner is transient and must be set again with setOwner after deserialization. An event
 * a state does not handle falls to Default, which throws TransitionUndefinedException, except in
 * NotStarted, where Default is overridden to do nothing, and for selectedPhotoAtIndex and
 * shareLiveVideo, which SharingSessionProxyMap_Default ignores. A constructor only sets the
 * initial state; enterStartState must be called to run its entry actions.
 */
package com.belravan.client.sdk.internal.sharing;

import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.group.SharedMediaInfo;
import com.belravan.client.sdk.dataobjects.group.SharedPhoto;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Stack;

import statemap.FSMContext;
import statemap.State;
import statemap.StateUndefinedException;
import statemap.TransitionUndefinedException;

/**
 * Every event method is synchronized on this context, so one event's exit, actions, state change
 * and entry finish before another thread can dispatch. The same thread can still re-enter, but
 * while a transition's actions run the current state is cleared, so an owner action that fires
 * another event here gets StateUndefinedException from getState.
 */
public class SharingSessionFSMContext extends FSMContext implements Serializable
{
  //---------------------------------------------------------------
  // Member methods.
  //

    public SharingSessionFSMContext(SharingSessionFSMProxy owner)
    {
        // Starts in NotStarted without running its entry actions (resetAllSharingInfo and
        // markTaskAsEnded); those run only once enterStartState is called.
        super(SharingSessionProxyMap.NotStarted);

        // The owner is held here rather than in the states because the state objects are static
        // singletons shared by every context; each action reaches it through getOwner.
        _owner = owner;

        return;
    }

    /**
     * Lets the caller start in any of the four states, for example one obtained from valueOf for a
     * known id. As with the other constructor, no entry action runs until enterStartState, and a
     * null owner is accepted here, unlike in setOwner.
     */
    public SharingSessionFSMContext(SharingSessionFSMProxy owner, SharingSessionFSMProxyState initState)
    {
        super(initState);

        _owner = owner;

        return;
    }

    /**
     * Runs the current state's entry action; only NotStarted defines one, so for the other three
     * states this does nothing. Unlike the event methods it does not set _transition.
     */
    @Override
	public synchronized void enterStartState()
    {
        getState().entry(this);

        return;
    }

    /**
     * Handled in Starting, SharingMedia and SharingPaused, each of which moves to NotStarted; in
     * NotStarted it reaches the overridden Default and is ignored. The name is stored first
     * because Default reads it through getTransition to build the TransitionUndefinedException
     * message.
     */
    public synchronized void endSession()
    {
        _transition = "endSession";
        getState().endSession(this);
        // Reached only when the handler returns normally; if it throws, the name stays set until
        // the next event overwrites it.
        _transition = "";

        return;
    }

    /**
     * Only SharingPaused defines this event, moving to SharingMedia; Starting and SharingMedia
     * throw TransitionUndefinedException, and NotStarted ignores it.
     */
    public synchronized void mediaSharingResumed()
    {
        _transition = "mediaSharingResumed";
        getState().mediaSharingResumed(this);
        _transition = "";

        return;
    }

    /**
     * Starting clears the media sharing queue and stays; SharingMedia moves to SharingPaused;
     * SharingPaused cancels a pending resume call and stays; NotStarted ignores it.
     */
    public synchronized void pauseMediaSharing()
    {
        _transition = "pauseMediaSharing";
        getState().pauseMediaSharing(this);
        _transition = "";

        return;
    }

    /**
     * Only SharingPaused handles it, and it stays paused: it resumes live video and starts the
     * resume call, and the state changes to SharingMedia only when mediaSharingResumed arrives.
     * Starting and SharingMedia throw.
     */
    public synchronized void resumeMediaSharing()
    {
        _transition = "resumeMediaSharing";
        getState().resumeMediaSharing(this);
        _transition = "";

        return;
    }

    /**
     * index is passed on unchecked to refreshUploadWithSelectedPhotoAtIndex. SharingMedia stays,
     * SharingPaused moves to SharingMedia, and NotStarted and Starting fall to the no-op in
     * SharingSessionProxyMap_Default, so the event is dropped rather than thrown.
     */
    public synchronized void selectedPhotoAtIndex(int index)
    {
        _transition = "selectedPhotoAtIndex";
        getState().selectedPhotoAtIndex(this,index);
        _transition = "";

        return;
    }

    /**
     * SharingMedia and SharingPaused both pass sharedPhoto and index to
     * notifyClientOnSelectedPhotoCreated and keep their state; Starting throws and NotStarted
     * ignores it.
     */
    public synchronized void selectedPhotoCreated(SharedPhoto sharedPhoto,int index)
    {
        _transition = "selectedPhotoCreated";
        getState().selectedPhotoCreated(this,sharedPhoto,index);
        _transition = "";

        return;
    }

    /**
     * Ends the session from SharingMedia or SharingPaused, landing in NotStarted; Starting throws.
     */
    public synchronized void selectedPhotoCreationFailed()
    {
        _transition = "selectedPhotoCreationFailed";
        getState().selectedPhotoCreationFailed(this);
        _transition = "";

        return;
    }

    /**
     * Only SharingMedia handles it; in SharingPaused and Starting it throws
     * TransitionUndefinedException.
     */
    public synchronized void selectedPhotoSharingFailed()
    {
        _transition = "selectedPhotoSharingFailed";
        getState().selectedPhotoSharingFailed(this);
        _transition = "";

        return;
    }

    /**
     * SharingMedia and SharingPaused both start the share-photo call with mediaInfoToShare and
     * index, and SharingPaused also moves to SharingMedia. Starting throws.
     */
    public synchronized void shareCreatedPhoto(SharedMediaInfo mediaInfoToShare,int index)
    {
        _transition = "shareCreatedPhoto";
        getState().shareCreatedPhoto(this,mediaInfoToShare,index);
        _transition = "";

        return;
    }

    /**
     * SharingMedia starts live video and stays; SharingPaused marks the group resumed, starts
     * video and moves to SharingMedia; NotStarted and Starting drop it through the
     * SharingSessionProxyMap_Default override.
     */
    public synchronized void shareLiveVideo()
    {
        _transition = "shareLiveVideo";
        getState().shareLiveVideo(this);
        _transition = "";

        return;
    }

    /**
     * Only SharingMedia handles it, ending the session into NotStarted; SharingPaused and Starting
     * throw.
     */
    public synchronized void sharingLiveVideoFailed()
    {
        _transition = "sharingLiveVideoFailed";
        getState().sharingLiveVideoFailed(this);
        _transition = "";

        return;
    }

    /**
     * NotStarted stores groupId, starts the session and moves to Starting, and a repeated start
     * while Starting is ignored. SharingMedia and SharingPaused throw, so a new session needs
     * endSession first.
     */
    public synchronized void start(GroupId groupId)
    {
        _transition = "start";
        getState().start(this,groupId);
        _transition = "";

        return;
    }

    /**
     * Only Starting handles it: errorType is forwarded to notifyClientOnStartSharingFailure and
     * the machine returns to NotStarted. SharingMedia and SharingPaused throw.
     */
    public synchronized void startFailed(String errorType)
    {
        _transition = "startFailed";
        getState().startFailed(this,errorType);
        _transition = "";

        return;
    }

    /**
     * Only Starting handles it, moving to SharingMedia; a late started in SharingMedia or
     * SharingPaused throws. This groupId is the one given to shareMedia and is not compared with
     * the id passed to start.
     */
    public synchronized void started(GroupId groupId)
    {
        _transition = "started";
        getState().started(this,groupId);
        _transition = "";

        return;
    }

    /**
     * Maps a state id back to its singleton: 0 is NotStarted, 1 Starting, 2 SharingMedia and 3
     * SharingPaused. Any other id throws ArrayIndexOutOfBoundsException.
     */
    public SharingSessionFSMProxyState valueOf(int stateId)
        throws ArrayIndexOutOfBoundsException
    {
        return(_States[stateId]);
    }

    /**
     * _state is null between clearState and setState inside a transition, so calling this from an
     * owner action throws StateUndefinedException. The cast holds as long as only the four states
     * here are ever set.
     */
    public SharingSessionFSMProxyState getState()
        throws StateUndefinedException
    {
        if (_state == null)
        {
            throw(
                new StateUndefinedException());
        }

        return((SharingSessionFSMProxyState) _state);
    }

    /**
     * Protected so the nested state classes can reach the owner. It returns null after
     * deserialization until setOwner runs, and an action that calls the owner would then throw
     * NullPointerException.
     */
    protected SharingSessionFSMProxy getOwner()
    {
        return _owner;
    }

    /**
     * Needed after readObject, because _owner is transient and comes back null.
     */
    public void setOwner(SharingSessionFSMProxy owner)
    {
        if (owner == null)
        {
            throw(
                new NullPointerException("null owner"));
        }
        else
        {
            _owner = owner;
        }

        return;
    }

    /**
     * @serialData Write state information
     */
    private void writeObject(ObjectOutputStream ostream)
        throws IOException
    {
        // Writes only ints: the stack size, each stacked state's id from bottom to top, then the
        // current state's id. For example a context in SharingPaused with an empty stack writes 0
        // then 3. _state must be non-null here, which is not the case while a transition's actions
        // run, and the owner is not written.
        int i;
        int size;
        Stack<State> stack;

        stack = _stateStack;
        // A null stack and an empty stack both write a size of 0.
        size = (stack == null ? 0 : stack.size());

        // Save the size of the state stack.
        // This is necessary because each element can be
        // of a different subclass.

        ostream.writeInt(size);

        // Now each element. Use the state ID to identify
        // which element belongs to which state.

        for (i = 0; i < size; ++i)
        {
            // Each element is cast to SharingSessionFSMProxyState for getId; the ids 0 to 3 are
            // the indexes readObject feeds back into _States.
            ostream.writeInt(((SharingSessionFSMProxyState) _stateStack.get(i)).getId());
        }

        // Now write the state.

        ostream.writeInt(_state.getId());

        return;
    }

    /**
     * @serialData Read state information
     */
    private void readObject(ObjectInputStream istream)
        throws IOException
    {
        // Reads the ints in the order writeObject wrote them and turns each id back into the
        // shared singleton through _States, so a deserialized context refers to the same state
        // objects as a live one. _owner stays null until setOwner.
        int i;
        int size;

        // Retrieve the size of the state stack.

        size = istream.readInt();

        // A size of 0 restores a null stack, so a context written with an empty stack comes back
        // with none at all.
        if (size == 0)
        {
            _stateStack = null;
        }
        else
        {
            _stateStack = new Stack<State>();

            for (i = 0; i < size; ++i)
            {
                // Adding at index i keeps the bottom-to-top order written by writeObject; an id
                // outside 0 to 3 throws ArrayIndexOutOfBoundsException.
                _stateStack.add(
                    i,
                    _States[istream.readInt()]);
            }
        }

        // Now read the state.

        _state = _States[istream.readInt()];

        return;
    }

  //---------------------------------------------------------------
  // Member data.
  //

    transient private SharingSessionFSMProxy _owner;
    /**
     * Each state's position here must equal the id given to it in SharingSessionProxyMap, since
     * valueOf, writeObject and readObject all index this array by id; a new state goes at the end
     * with the next id.
     */
    static transient private SharingSessionFSMProxyState[] _States =
    {
        SharingSessionProxyMap.NotStarted,
        SharingSessionProxyMap.Starting,
        SharingSessionProxyMap.SharingMedia,
        SharingSessionProxyMap.SharingPaused
    };
    private static final long serialVersionUID = 1L;

  //---------------------------------------------------------------
  // Inner classes.
  //

    abstract static class SharingSessionProxyMap
    {
      //-----------------------------------------------------------
      // Member data.
      //

        // NotStarted
        public static final SharingSessionProxyMap_NotStarted NotStarted = new SharingSessionProxyMap_NotStarted("SharingSessionProxyMap.NotStarted", 0);

        // Starting
        public static final SharingSessionProxyMap_Starting Starting = new SharingSessionProxyMap_Starting("SharingSessionProxyMap.Starting", 1);

        // SharingMedia
        public static final SharingSessionProxyMap_SharingMedia SharingMedia = new SharingSessionProxyMap_SharingMedia("SharingSessionProxyMap.SharingMedia", 2);

        // SharingPaused
        public static final SharingSessionProxyMap_SharingPaused SharingPaused = new SharingSessionProxyMap_SharingPaused("SharingSessionProxyMap.SharingPaused", 3);
    }

    /**
     * Sits between the abstract base and the four concrete states so that selectedPhotoAtIndex and
     * shareLiveVideo are ignored in every state that does not override them, which among these
     * states means NotStarted and Starting; the debug lines are the only effect.
     */
    protected static class SharingSessionProxyMap_Default extends SharingSessionFSMProxyState
    {
        private static final long serialVersionUID = 1L;

      //-----------------------------------------------------------
      // Member methods.
      //

        protected SharingSessionProxyMap_Default(String name, int id)
        {
            // The id passed here is the state's index in _States.
            super(name, id);
        }

        /**
         * No exit, entry or state change happens and the owner is never called, so this runs even
         * when the owner is null.
         */
        @Override
        protected void selectedPhotoAtIndex(SharingSessionFSMContext context, int index)
        {
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("LEAVING STATE   : SharingSessionProxyMap.Default");
            }
            // do nothing // (_do_nothing_)
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("ENTER TRANSITION: SharingSessionProxyMap.Default.selectedPhotoAtIndex(int index)");
            }
            // do nothing // (_do_nothing_)
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("EXIT TRANSITION : SharingSessionProxyMap.Default.selectedPhotoAtIndex(int index)");
            }

            return;
        }

        /**
         * Same no-op pattern for shareLiveVideo; nothing reaches the owner or the client.
         */
        @Override
        protected void shareLiveVideo(SharingSessionFSMContext context)
        {
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("LEAVING STATE   : SharingSessionProxyMap.Default");
            }
            // do nothing // (_do_nothing_)
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("ENTER TRANSITION: SharingSessionProxyMap.Default.shareLiveVideo()");
            }
            // do nothing // (_do_nothing_)
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("EXIT TRANSITION : SharingSessionProxyMap.Default.shareLiveVideo()");
            }

            return;
        }
    }

    /**
     * Idle state, id 0: both the start state and the target of every path that ends a session. Its
     * entry action runs each time the machine arrives here, after the arriving transition's own
     * actions.
     */
    private static final class SharingSessionProxyMap_NotStarted
        extends SharingSessionProxyMap_Default
    {
        private static final long serialVersionUID = 1L;

        private SharingSessionProxyMap_NotStarted(String name, int id)
        {
            super(name, id);
        }

        /**
         * Runs after every transition into NotStarted and from enterStartState. Because it follows
         * the transition actions, SharingMedia.endSession for example calls endSharingSession
         * first and only then resetAllSharingInfo and markTaskAsEnded.
         */
        @Override
        protected void entry(SharingSessionFSMContext context)
        {
            SharingSessionFSMProxy ctxt = context.getOwner();

            // reset sharing session info // (_do_sharing_session_reset_info_)
            ctxt.resetAllSharingInfo();
            // mark task as complete // (_do_start_sharing_session_mark_task_as_complete_)
ctxt.markTaskAsEnded();
            return;
        }

        /**
         * Replaces the throwing Default for this state only, so every event NotStarted does not
         * define, such as endSession or started, is ignored here instead of raising
         * TransitionUndefinedException.
         */
        @Override
        protected void Default(SharingSessionFSMContext context)
        {
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("LEAVING STATE   : SharingSessionProxyMap.NotStarted");
            }
            // do nothing // (_do_nothing_)
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("ENTER TRANSITION: SharingSessionProxyMap.NotStarted.Default()");
            }
            // do nothing // (_do_nothing_)
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("EXIT TRANSITION : SharingSessionProxyMap.NotStarted.Default()");
            }

            return;
        }

        /**
         * The only way out of NotStarted. It runs exit (empty for every state here), clears the
         * state, sets the group id before starting the session, and in finally enters Starting
         * even if an action threw; that exception then propagates after the state change.
         */
        @Override
        protected void start(SharingSessionFSMContext context, GroupId groupId)
        {
            SharingSessionFSMProxy ctxt = context.getOwner();
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("LEAVING STATE   : SharingSessionProxyMap.NotStarted");
            }
            // release sharing session task // (release_sharing_session_task)
            context.getState().exit(
                context);

            // start // (_do_start_sharing_session_)
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("ENTER TRANSITION: SharingSessionProxyMap.NotStarted.start(GroupId groupId)");
            }
            // From here until setState in the finally block the context has no current state.
            context.clearState();
            try
            {
                // set session group id // (_do_set_session_group_id_)
                ctxt.setSessionGroupId(groupId);
                // start sharing session // (_do_start_sharing_session_)
                ctxt.startSharingSession(groupId);
            }
            finally
            {
                if (context.getDebugFlag() == true)
                {
                    context.getDebugStream().println("EXIT TRANSITION : SharingSessionProxyMap.NotStarted.start(GroupId groupId)");
                }
                // Starting defines no entry action, so the entry call that follows does nothing.
                context.setState(SharingSessionProxyMap.Starting);
                context.getState().entry(
                    context);
            }

            return;
        }
    }

    /**
     * Waits for the outcome of startSharingSession: started moves on to SharingMedia, startFailed
     * and endSession go back to NotStarted, and a second start or a pause is absorbed without
     * leaving.
     */
    private static final class SharingSessionProxyMap_Starting
        extends SharingSessionProxyMap_Default
    {
        private static final long serialVersionUID = 1L;

        private SharingSessionProxyMap_Starting(String name, int id)
        {
            super(name, id);
        }

        /**
         * Cancels the start in progress before updating the group, notifying the client and
         * calling endSharingSession; entering NotStarted afterwards adds resetAllSharingInfo and
         * markTaskAsEnded.
         */
        @Override
        protected void endSession(SharingSessionFSMContext context)
        {
            SharingSessionFSMProxy ctxt = context.getOwner();
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("LEAVING STATE   : SharingSessionProxyMap.Starting");
            }
            // release sharing session task // (release_sharing_session_task)
            context.getState().exit(
                context);

            // end sharing session // (_do_end_sharing_session_)
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("ENTER TRANSITION: SharingSessionProxyMap.Starting.endSession()");
            }
            context.clearState();
            try
            {
                // cancel starting session // (cancel_starting_session)
                ctxt.cancelStartingSession();
                // update group on sharing session ended // (_do_update_group_on_sharing_session_ended_)
                ctxt.updateGroupOnSharingSessionEnded();
                // notify session end to client // (do_notify_client_on_sharing_session_ended)
                ctxt.notifyClientOnSharingSessionEnded();
                // mark sharing session as ended // (_do_end_sharing_session_mark_task_as_complete_)
ctxt.endSharingSession();
            }
            finally
            {
                if (context.getDebugFlag() == true)
                {
                    context.getDebugStream().println("EXIT TRANSITION : SharingSessionProxyMap.Starting.endSession()");
                }
                // NotStarted's entry runs after the actions in try, even if one of them threw.
                context.setState(SharingSessionProxyMap.NotStarted);
                context.getState().entry(
                    context);
            }

            return;
        }

        /**
         * Internal transition: the current state is saved, no exit or entry runs, and the same
         * state is restored in finally, so Starting stays Starting. Only the media sharing queue
         * is cleared; the start in progress is not cancelled.
         */
        @Override
        protected void pauseMediaSharing(SharingSessionFSMContext context)
        {
            SharingSessionFSMProxy ctxt = context.getOwner();
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("LEAVING STATE   : SharingSessionProxyMap.Starting");
            }
            // Saved before clearState so the finally block can put the same state back.
            SharingSessionFSMProxyState endStateTemp = context.getState();

            // do nothing // (_do_nothing_)
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("ENTER TRANSITION: SharingSessionProxyMap.Starting.pauseMediaSharing()");
            }
            context.clearState();
            try
            {
                // clear media sharing queue // (_do_clear_media_sharing_queue_)
                ctxt.clearMediaSharingQueue();
            }
            finally
            {
                if (context.getDebugFlag() == true)
                {
                    context.getDebugStream().println("EXIT TRANSITION : SharingSessionProxyMap.Starting.pauseMediaSharing()");
                }
                // No entry call follows, since the state never changed.
                context.setState(endStateTemp);
            }

            return;
        }

        /**
         * A second start while one is in progress does nothing; its groupId is dropped and
         * setSessionGroupId is not called again.
         */
        @Override
        protected void start(SharingSessionFSMContext context, GroupId groupId)
        {
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("LEAVING STATE   : SharingSessionProxyMap.Starting");
            }
            // do nothing // (_do_nothing_)
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("ENTER TRANSITION: SharingSessionProxyMap.Starting.start(GroupId groupId)");
            }
            // do nothing // (_do_nothing_)
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("EXIT TRANSITION : SharingSessionProxyMap.Starting.start(GroupId groupId)");
            }

            return;
        }

        /**
         * Unlike endSession from Starting, this path calls neither cancelStartingSession nor
         * endSharingSession; the task is marked ended by NotStarted's entry action after the
         * client receives errorType.
         */
        @Override
        protected void startFailed(SharingSessionFSMContext context, String errorType)
        {
            SharingSessionFSMProxy ctxt = context.getOwner();
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("LEAVING STATE   : SharingSessionProxyMap.Starting");
            }
            // release sharing session task // (release_sharing_session_task)
            context.getState().exit(
                context);

            // do nothing // (_do_nothing_)
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("ENTER TRANSITION: SharingSessionProxyMap.Starting.startFailed(String errorType)");
            }
            context.clearState();
            try
            {
                // update group on sharing session ended // (_do_update_group_on_sharing_session_ended_)
                ctxt.updateGroupOnSharingSessionEnded();
                // notify client on start sharing failure // (_do_notify_client_on_start_sharing_failure_)
                ctxt.notifyClientOnStartSharingFailure(errorType);
            }
            finally
            {
                if (context.getDebugFlag() == true)
                {
                    context.getDebugStream().println("EXIT TRANSITION : SharingSessionProxyMap.Starting.startFailed(String errorType)");
                }
                context.setState(SharingSessionProxyMap.NotStarted);
                context.getState().entry(
                    context);
            }

            return;
        }

        /**
         * Marks the group started, notifies the client, starts media sharing with this groupId and
         * marks the task ended, in that order, then enters SharingMedia, which has no entry action
         * of its own.
         */
        @Override
        protected void started(SharingSessionFSMContext context, GroupId groupId)
        {
            SharingSessionFSMProxy ctxt = context.getOwner();
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("LEAVING STATE   : SharingSessionProxyMap.Starting");
            }
            // release sharing session task // (release_sharing_session_task)
            context.getState().exit(
                context);

            // start sharing media // (_do_start_sharing_media_)
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("ENTER TRANSITION: SharingSessionProxyMap.Starting.started(GroupId groupId)");
            }
            context.clearState();
            try
            {
                // update group on sharing session started // (_do_update_group_on_sharing_session_started_)
                ctxt.updateGroupOnSharingSessionStarted();
                // notify client on sharing session started // (_do_notify_client_on_sharing_session_started_)
                ctxt.notifyClientOnSharingSessionStarted();
                // share media start // (_do_start_media_sharing_)
                ctxt.shareMedia(groupId);
                // mark sharing session task as complete // (_do_start_sharing_session_mark_task_as_complete_)
ctxt.markTaskAsEnded();
            }
            finally
            {
                if (context.getDebugFlag() == true)
                {
                    context.getDebugStream().println("EXIT TRANSITION : SharingSessionProxyMap.Starting.started(GroupId groupId)");
                }
                // Set in finally, so even if shareMedia throws the machine is in SharingMedia when
                // the exception leaves.
                context.setState(SharingSessionProxyMap.SharingMedia);
                context.getState().entry(
                    context);
            }

            return;
        }
    }

    /**
     * Active state, id 2, where photo uploads and live video run. Photo and video events keep the
     * state, a pause goes to SharingPaused, and endSession or any of the three failure events
     * tears everything down into NotStarted.
     */
    private static final class SharingSessionProxyMap_SharingMedia
        extends SharingSessionProxyMap_Default
    {
        private static final long serialVersionUID = 1L;

        private SharingSessionProxyMap_SharingMedia(String name, int id)
        {
            super(name, id);
        }

        /**
         * The flag passed to cancelUploadingPhotosAndClearCache is true here and false in
         * pauseMediaSharing; live video is cancelled before the group and client are told the
         * session ended.
         */
        @Override
        protected void endSession(SharingSessionFSMContext context)
        {
            SharingSessionFSMProxy ctxt = context.getOwner();
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("LEAVING STATE   : SharingSessionProxyMap.SharingMedia");
            }
            // release sharing session // (release_sharing_session_task)
            context.getState().exit(
                context);

            // end sharing session // (_do_end_sharing_session_)
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("ENTER TRANSITION: SharingSessionProxyMap.SharingMedia.endSession()");
            }
            context.clearState();
            try
            {
                // clean queues and cache // (_do_cancel_media_sharing_and_clean_photo_cache_)
                ctxt.cancelUploadingPhotosAndClearCache(true);
                // stop sharing live video // (do_cancel_live_video_streaming)
                ctxt.cancelSharingLiveVideo();
                // update group sharing session ended // (_do_update_group_on_sharing_session_ended_)
                ctxt.updateGroupOnSharingSessionEnded();
                // notify client sharing session ended // (_do_notify_client_on_sharing_session_ended_)
                ctxt.notifyClientOnSharingSessionEnded();
                // mark sharing session task as complete // (_do_end_sharing_session_mark_task_as_complete_)
ctxt.endSharingSession();
            }
            finally
            {
                if (context.getDebugFlag() == true)
                {
                    context.getDebugStream().println("EXIT TRANSITION : SharingSessionProxyMap.SharingMedia.endSession()");
                }
                context.setState(SharingSessionProxyMap.NotStarted);
                context.getState().entry(
                    context);
            }

            return;
        }

        /**
         * Cancels uploads with false, stops live video, starts the pause call on the server and
         * updates the group before notifying the client. The state becomes SharingPaused in
         * finally however startPauseMediaSharingCall ends; no later event confirms the pause,
         * unlike a resume, which waits for mediaSharingResumed.
         */
        @Override
        protected void pauseMediaSharing(SharingSessionFSMContext context)
        {
            SharingSessionFSMProxy ctxt = context.getOwner();
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("LEAVING STATE   : SharingSessionProxyMap.SharingMedia");
            }
            // release sharing session // (release_sharing_session_task)
            context.getState().exit(
                context);

            // pause media sharing // (_do_pause_media_sharing_)
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("ENTER TRANSITION: SharingSessionProxyMap.SharingMedia.pauseMediaSharing()");
            }
            context.clearState();
            try
            {
                // cancel pending requests but let shared photos // (_do_cancel_media_sharing_and_clean_photo_cache_)
                ctxt.cancelUploadingPhotosAndClearCache(false);
                // stop sharing live video // (do_cancel_live_video_streaming)
                ctxt.cancelSharingLiveVideo();
                // call Pause media sharing server // (do_call_pause_media_sharing_server)
                ctxt.startPauseMediaSharingCall();
                // send pause state to server // (do_update_group_on_sharing_session_paused)
                ctxt.updateGroupOnSharingSessionPaused();
                // notify sharing session paused to client // (do_notify_client_on_sharing_session_paused)
                ctxt.notifyClientOnSharingSessionPaused();
            }
            finally
            {
                if (context.getDebugFlag() == true)
                {
                    context.getDebugStream().println("EXIT TRANSITION : SharingSessionProxyMap.SharingMedia.pauseMediaSharing()");
                }
                context.setState(SharingSessionProxyMap.SharingPaused);
                context.getState().entry(
                    context);
            }

            return;
        }

        /**
         * Internal transition: live video is stopped before uploads restart from index, so
         * selecting a photo replaces any live preview, and the state stays SharingMedia.
         */
        @Override
        protected void selectedPhotoAtIndex(SharingSessionFSMContext context, int index)
        {
            SharingSessionFSMProxy ctxt = context.getOwner();
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("LEAVING STATE   : SharingSessionProxyMap.SharingMedia");
            }
            SharingSessionFSMProxyState endStateTemp = context.getState();

            // do nothing // (_do_nothing_)
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("ENTER TRANSITION: SharingSessionProxyMap.SharingMedia.selectedPhotoAtIndex(int index)");
            }
            context.clearState();
            try
            {
                // stop any live preview sharing in progress // (do_cancel_live_video_streaming)
                ctxt.cancelSharingLiveVideo();
                // refresh upload // (do_refresh_upload_of_selected_photos)
                ctxt.refreshUploadWithSelectedPhotoAtIndex(index);
            }
            finally
            {
                if (context.getDebugFlag() == true)
                {
                    context.getDebugStream().println("EXIT TRANSITION : SharingSessionProxyMap.SharingMedia.selectedPhotoAtIndex(int index)");
                }
                context.setState(endStateTemp);
            }

            return;
        }

        /**
         * Internal transition that only notifies the client; the state does not change.
         */
        @Override
        protected void selectedPhotoCreated(SharingSessionFSMContext context, SharedPhoto sharedPhoto, int index)
        {
            SharingSessionFSMProxy ctxt = context.getOwner();
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("LEAVING STATE   : SharingSessionProxyMap.SharingMedia");
            }
            SharingSessionFSMProxyState endStateTemp = context.getState();

            // do nothing // (_do_nothing_)
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("ENTER TRANSITION: SharingSessionProxyMap.SharingMedia.selectedPhotoCreated(SharedPhoto sharedPhoto, int index)");
            }
            context.clearState();
            try
            {
                // do notify client // (do_notify_selected_photo_created)
                ctxt.notifyClientOnSelectedPhotoCreated(sharedPhoto,index);
            }
            finally
            {
                if (context.getDebugFlag() == true)
                {
                    context.getDebugStream().println("EXIT TRANSITION : SharingSessionProxyMap.SharingMedia.selectedPhotoCreated(SharedPhoto sharedPhoto, int index)");
                }
                context.setState(endStateTemp);
            }

            return;
        }

        /**
         * Cancels with cache clearing, updates the group, calls notifyClientOnSharingFailure and
         * endSharingSession, then NotStarted's entry runs. Unlike endSession, this path does not
         * call cancelSharingLiveVideo.
         */
        @Override
        protected void selectedPhotoCreationFailed(SharingSessionFSMContext context)
        {
            SharingSessionFSMProxy ctxt = context.getOwner();
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("LEAVING STATE   : SharingSessionProxyMap.SharingMedia");
            }
            // release sharing session // (release_sharing_session_task)
            context.getState().exit(
                context);

            // do nothing // (_do_nothing_)
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("ENTER TRANSITION: SharingSessionProxyMap.SharingMedia.selectedPhotoCreationFailed()");
            }
            context.clearState();
            try
            {
                // cancel upload and clean cache // (_do_cancel_media_sharing_and_clean_photo_cache_)
                ctxt.cancelUploadingPhotosAndClearCache(true);
                // update group on sharing session ended // (_do_update_group_on_sharing_session_ended_)
                ctxt.updateGroupOnSharingSessionEnded();
                // notify selected photo creation failure // (do_notify_selected_photo_creation_failure)
                ctxt.notifyClientOnSharingFailure();
                // end sharing session // (_do_end_sharing_session_mark_task_as_complete_)
ctxt.endSharingSession();
            }
            finally
            {
                if (context.getDebugFlag() == true)
                {
                    context.getDebugStream().println("EXIT TRANSITION : SharingSessionProxyMap.SharingMedia.selectedPhotoCreationFailed()");
                }
                context.setState(SharingSessionProxyMap.NotStarted);
                context.getState().entry(
                    context);
            }

            return;
        }

        /**
         * Same actions as selectedPhotoCreationFailed, including the same
         * notifyClientOnSharingFailure call, and the same landing in NotStarted.
         */
        @Override
        protected void selectedPhotoSharingFailed(SharingSessionFSMContext context)
        {
            SharingSessionFSMProxy ctxt = context.getOwner();
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("LEAVING STATE   : SharingSessionProxyMap.SharingMedia");
            }
            // release sharing session // (release_sharing_session_task)
            context.getState().exit(
                context);

            // do nothing // (_do_nothing_)
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("ENTER TRANSITION: SharingSessionProxyMap.SharingMedia.selectedPhotoSharingFailed()");
            }
            context.clearState();
            try
            {
                // cancel sharing photos and clear cache // (_do_cancel_media_sharing_and_clean_photo_cache_)
                ctxt.cancelUploadingPhotosAndClearCache(true);
                // update group on sharing session ended // (_do_update_group_on_sharing_session_ended_)
                ctxt.updateGroupOnSharingSessionEnded();
                // notify session failure to client // (do_notify_selected_photo_sharing_failure)
                ctxt.notifyClientOnSharingFailure();
                // mark session as finished // (_do_end_sharing_session_mark_task_as_complete_)
ctxt.endSharingSession();
            }
            finally
            {
                if (context.getDebugFlag() == true)
                {
                    context.getDebugStream().println("EXIT TRANSITION : SharingSessionProxyMap.SharingMedia.selectedPhotoSharingFailed()");
                }
                context.setState(SharingSessionProxyMap.NotStarted);
                context.getState().entry(
                    context);
            }

            return;
        }

        /**
         * Internal transition that hands mediaInfoToShare and index to startSharePhotoCall without
         * checking either; the state stays SharingMedia.
         */
        @Override
        protected void shareCreatedPhoto(SharingSessionFSMContext context, SharedMediaInfo mediaInfoToShare, int index)
        {
            SharingSessionFSMProxy ctxt = context.getOwner();
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("LEAVING STATE   : SharingSessionProxyMap.SharingMedia");
            }
            SharingSessionFSMProxyState endStateTemp = context.getState();

            // do nothing // (_do_nothing_)
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("ENTER TRANSITION: SharingSessionProxyMap.SharingMedia.shareCreatedPhoto(SharedMediaInfo mediaInfoToShare, int index)");
            }
            context.clearState();
            try
            {
                // call start share media service // (_do_call_start_share_photo)
                ctxt.startSharePhotoCall(mediaInfoToShare,index);
            }
            finally
            {
                if (context.getDebugFlag() == true)
                {
                    context.getDebugStream().println("EXIT TRANSITION : SharingSessionProxyMap.SharingMedia.shareCreatedPhoto(SharedMediaInfo mediaInfoToShare, int index)");
                }
                context.setState(endStateTemp);
            }

            return;
        }

        /**
         * Internal transition; startSharingLiveVideo is called whether or not video is already
         * being shared, as nothing here checks.
         */
        @Override
        protected void shareLiveVideo(SharingSessionFSMContext context)
        {
            SharingSessionFSMProxy ctxt = context.getOwner();
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("LEAVING STATE   : SharingSessionProxyMap.SharingMedia");
            }
            SharingSessionFSMProxyState endStateTemp = context.getState();

            // do nothing // (_do_nothing_)
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("ENTER TRANSITION: SharingSessionProxyMap.SharingMedia.shareLiveVideo()");
            }
            context.clearState();
            try
            {
                // do start live video streaming // (do_start_live_video_streaming)
                ctxt.startSharingLiveVideo();
            }
            finally
            {
                if (context.getDebugFlag() == true)
                {
                    context.getDebugStream().println("EXIT TRANSITION : SharingSessionProxyMap.SharingMedia.shareLiveVideo()");
                }
                context.setState(endStateTemp);
            }

            return;
        }

        /**
         * Ends the whole session, not just the video: uploads are cancelled with cache clearing,
         * the group is updated and notifyClientOnSharingVideoFailure is sent before
         * endSharingSession and NotStarted's entry.
         */
        @Override
        protected void sharingLiveVideoFailed(SharingSessionFSMContext context)
        {
            SharingSessionFSMProxy ctxt = context.getOwner();
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("LEAVING STATE   : SharingSessionProxyMap.SharingMedia");
            }
            // release sharing session // (release_sharing_session_task)
            context.getState().exit(
                context);

            // end sharing session // (_do_end_sharing_session_)
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("ENTER TRANSITION: SharingSessionProxyMap.SharingMedia.sharingLiveVideoFailed()");
            }
            context.clearState();
            try
            {
                // clean queue and cache // (_do_cancel_media_sharing_and_clean_photo_cache_)
                ctxt.cancelUploadingPhotosAndClearCache(true);
                // update group on sharing session ended // (_do_update_group_on_sharing_session_ended_)
                ctxt.updateGroupOnSharingSessionEnded();
                // notify failure to client // (do_notify_live_video_sharing_failure)
                ctxt.notifyClientOnSharingVideoFailure();
                // mark sharing session task as complete // (_do_end_sharing_session_mark_task_as_complete_)
ctxt.endSharingSession();
            }
            finally
            {
                if (context.getDebugFlag() == true)
                {
                    context.getDebugStream().println("EXIT TRANSITION : SharingSessionProxyMap.SharingMedia.sharingLiveVideoFailed()");
                }
                context.setState(SharingSessionProxyMap.NotStarted);
                context.getState().entry(
                    context);
            }

            return;
        }
    }

    /**
     * Paused state, id 3. Resuming takes two steps: resumeMediaSharing starts the resume call
     * while staying paused, and mediaSharingResumed completes the move to SharingMedia. Selecting
     * a photo, sharing a created photo or sharing live video also move straight to SharingMedia.
     */
    private static final class SharingSessionProxyMap_SharingPaused
        extends SharingSessionProxyMap_Default
    {
        private static final long serialVersionUID = 1L;

        private SharingSessionProxyMap_SharingPaused(String name, int id)
        {
            super(name, id);
        }

        /**
         * Same five actions in the same order as SharingMedia.endSession, ending in NotStarted.
         */
        @Override
        protected void endSession(SharingSessionFSMContext context)
        {
            SharingSessionFSMProxy ctxt = context.getOwner();
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("LEAVING STATE   : SharingSessionProxyMap.SharingPaused");
            }
            // release sharing session // (release_sharing_session_task)
            context.getState().exit(
                context);

            // end sharing session // (_do_end_sharing_session_)
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("ENTER TRANSITION: SharingSessionProxyMap.SharingPaused.endSession()");
            }
            context.clearState();
            try
            {
                // stop shared photos and clean upload cache // (_do_cancel_media_sharing_and_clean_photo_cache_)
                ctxt.cancelUploadingPhotosAndClearCache(true);
                // stop sharing live video // (do_cancel_live_video_streaming)
                ctxt.cancelSharingLiveVideo();
                // update group on sharing session ended // (_do_update_group_on_sharing_session_ended_)
                ctxt.updateGroupOnSharingSessionEnded();
                // notify client on sharing session ended // (_do_notify_client_on_sharing_session_ended_)
                ctxt.notifyClientOnSharingSessionEnded();
                // mark task as complete // (_do_end_sharing_session_mark_task_as_complete_)
ctxt.endSharingSession();
            }
            finally
            {
                if (context.getDebugFlag() == true)
                {
                    context.getDebugStream().println("EXIT TRANSITION : SharingSessionProxyMap.SharingPaused.endSession()");
                }
                context.setState(SharingSessionProxyMap.NotStarted);
                context.getState().entry(
                    context);
            }

            return;
        }

        /**
         * Completes a resume begun by resumeMediaSharing: marks the group resumed and notifies the
         * client, then enters SharingMedia. It does not restart video itself; resumeMediaSharing
         * already called resumeSharingLiveVideo.
         */
        @Override
        protected void mediaSharingResumed(SharingSessionFSMContext context)
        {
            SharingSessionFSMProxy ctxt = context.getOwner();
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("LEAVING STATE   : SharingSessionProxyMap.SharingPaused");
            }
            // release sharing session // (release_sharing_session_task)
            context.getState().exit(
                context);

            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("ENTER TRANSITION: SharingSessionProxyMap.SharingPaused.mediaSharingResumed()");
            }
            context.clearState();
            try
            {
                // update group on sharing session resumed // (_do_update_group_on_sharing_session_resumed_)
                ctxt.updateGroupOnSharingSessionResumed();
                // notify client on sharing session resumed // (_do_notify_client_on_sharing_session_resumed_)
                ctxt.notifyClientOnSharingSessionResumed();
            }
            finally
            {
                if (context.getDebugFlag() == true)
                {
                    context.getDebugStream().println("EXIT TRANSITION : SharingSessionProxyMap.SharingPaused.mediaSharingResumed()");
                }
                context.setState(SharingSessionProxyMap.SharingMedia);
                context.getState().entry(
                    context);
            }

            return;
        }

        /**
         * A second pause while paused cancels any resume call begun by resumeMediaSharing and
         * keeps the state, so a pause after a resume request undoes it before mediaSharingResumed
         * can arrive.
         */
        @Override
        protected void pauseMediaSharing(SharingSessionFSMContext context)
        {
            SharingSessionFSMProxy ctxt = context.getOwner();
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("LEAVING STATE   : SharingSessionProxyMap.SharingPaused");
            }
            SharingSessionFSMProxyState endStateTemp = context.getState();

            // do nothing // (_do_nothing_)
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("ENTER TRANSITION: SharingSessionProxyMap.SharingPaused.pauseMediaSharing()");
            }
            context.clearState();
            try
            {
                // cancel start resume media sharing call // (_do_cancel_resume_media_sharing_call)
                ctxt.cancelResumeMediaSharingCall();
            }
            finally
            {
                if (context.getDebugFlag() == true)
                {
                    context.getDebugStream().println("EXIT TRANSITION : SharingSessionProxyMap.SharingPaused.pauseMediaSharing()");
                }
                context.setState(endStateTemp);
            }

            return;
        }

        /**
         * Video is resumed and the server call started, but the state stays SharingPaused until
         * mediaSharingResumed arrives; calling this twice starts the call twice, as nothing here
         * checks for a pending one.
         */
        @Override
        protected void resumeMediaSharing(SharingSessionFSMContext context)
        {
            SharingSessionFSMProxy ctxt = context.getOwner();
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("LEAVING STATE   : SharingSessionProxyMap.SharingPaused");
            }
            SharingSessionFSMProxyState endStateTemp = context.getState();

            // do nothing // (_do_nothing_)
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("ENTER TRANSITION: SharingSessionProxyMap.SharingPaused.resumeMediaSharing()");
            }
            context.clearState();
            try
            {
                // do restart live video streaming // (do_start_live_video_streaming)
                ctxt.resumeSharingLiveVideo();
                // start resume service call // (do_start_resume_media_sharing_call)
                ctxt.startResumeMediaSharingCall();
            }
            finally
            {
                if (context.getDebugFlag() == true)
                {
                    context.getDebugStream().println("EXIT TRANSITION : SharingSessionProxyMap.SharingPaused.resumeMediaSharing()");
                }
                context.setState(endStateTemp);
            }

            return;
        }

        /**
         * Leaves the pause without the server resume call: marks the group resumed, restarts
         * uploads from index and notifies the client, then enters SharingMedia. Unlike the
         * SharingMedia version it does not call cancelSharingLiveVideo.
         */
        @Override
        protected void selectedPhotoAtIndex(SharingSessionFSMContext context, int index)
        {
            SharingSessionFSMProxy ctxt = context.getOwner();
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("LEAVING STATE   : SharingSessionProxyMap.SharingPaused");
            }
            // release sharing session // (release_sharing_session_task)
            context.getState().exit(
                context);

            // do nothing // (_do_nothing_)
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("ENTER TRANSITION: SharingSessionProxyMap.SharingPaused.selectedPhotoAtIndex(int index)");
            }
            context.clearState();
            try
            {
                // update group on sharing session resumed // (_do_update_group_on_sharing_session_resumed_)
                ctxt.updateGroupOnSharingSessionResumed();
                // restart upload of selected photo // (do_refresh_upload_of_selected_photos)
                ctxt.refreshUploadWithSelectedPhotoAtIndex(index);
                // notify client on session resumed
                ctxt.notifyClientOnSharingSessionResumed();
            }
            finally
            {
                if (context.getDebugFlag() == true)
                {
                    context.getDebugStream().println("EXIT TRANSITION : SharingSessionProxyMap.SharingPaused.selectedPhotoAtIndex(int index)");
                }
                context.setState(SharingSessionProxyMap.SharingMedia);
                context.getState().entry(
                    context);
            }

            return;
        }

        /**
         * Internal transition with the same single action as the SharingMedia version, so creation
         * results still reach the client while paused.
         */
        @Override
        protected void selectedPhotoCreated(SharingSessionFSMContext context, SharedPhoto sharedPhoto, int index)
        {
            SharingSessionFSMProxy ctxt = context.getOwner();
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("LEAVING STATE   : SharingSessionProxyMap.SharingPaused");
            }
            SharingSessionFSMProxyState endStateTemp = context.getState();

            // do nothing // (_do_nothing_)
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("ENTER TRANSITION: SharingSessionProxyMap.SharingPaused.selectedPhotoCreated(SharedPhoto sharedPhoto, int index)");
            }
            context.clearState();
            try
            {
                // do notify client // (do_notify_selected_photo_created)
                ctxt.notifyClientOnSelectedPhotoCreated(sharedPhoto,index);
            }
            finally
            {
                if (context.getDebugFlag() == true)
                {
                    context.getDebugStream().println("EXIT TRANSITION : SharingSessionProxyMap.SharingPaused.selectedPhotoCreated(SharedPhoto sharedPhoto, int index)");
                }
                context.setState(endStateTemp);
            }

            return;
        }

        /**
         * Ends the session from the pause with the same four actions as in SharingMedia, then
         * NotStarted's entry runs.
         */
        @Override
        protected void selectedPhotoCreationFailed(SharingSessionFSMContext context)
        {
            SharingSessionFSMProxy ctxt = context.getOwner();
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("LEAVING STATE   : SharingSessionProxyMap.SharingPaused");
            }
            // release sharing session // (release_sharing_session_task)
            context.getState().exit(
                context);

            // do nothing // (_do_nothing_)
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("ENTER TRANSITION: SharingSessionProxyMap.SharingPaused.selectedPhotoCreationFailed()");
            }
            context.clearState();
            try
            {
                // cancel media upload and clear cache // (_do_cancel_media_sharing_and_clean_photo_cache_)
                ctxt.cancelUploadingPhotosAndClearCache(true);
                // update sharing session on server // (_do_update_group_on_sharing_session_ended_)
                ctxt.updateGroupOnSharingSessionEnded();
                // notify client on sharing failure // (do_notify_selected_photo_creation_failure)
                ctxt.notifyClientOnSharingFailure();
                // mark sharing session as finished // (_do_end_sharing_session_mark_task_as_complete_)
ctxt.endSharingSession();
            }
            finally
            {
                if (context.getDebugFlag() == true)
                {
                    context.getDebugStream().println("EXIT TRANSITION : SharingSessionProxyMap.SharingPaused.selectedPhotoCreationFailed()");
                }
                context.setState(SharingSessionProxyMap.NotStarted);
                context.getState().entry(
                    context);
            }

            return;
        }

        /**
         * Sharing a created photo leaves the pause: the call starts and the machine enters
         * SharingMedia, but neither updateGroupOnSharingSessionResumed nor
         * notifyClientOnSharingSessionResumed is called on this path.
         */
        @Override
        protected void shareCreatedPhoto(SharingSessionFSMContext context, SharedMediaInfo mediaInfoToShare, int index)
        {
            SharingSessionFSMProxy ctxt = context.getOwner();
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("LEAVING STATE   : SharingSessionProxyMap.SharingPaused");
            }
            // release sharing session // (release_sharing_session_task)
            context.getState().exit(
                context);

            // do nothing // (_do_nothing_)
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("ENTER TRANSITION: SharingSessionProxyMap.SharingPaused.shareCreatedPhoto(SharedMediaInfo mediaInfoToShare, int index)");
            }
            context.clearState();
            try
            {
                // call start share photo service // (_do_call_start_share_photo)
                ctxt.startSharePhotoCall(mediaInfoToShare,index);
            }
            finally
            {
                if (context.getDebugFlag() == true)
                {
                    context.getDebugStream().println("EXIT TRANSITION : SharingSessionProxyMap.SharingPaused.shareCreatedPhoto(SharedMediaInfo mediaInfoToShare, int index)");
                }
                context.setState(SharingSessionProxyMap.SharingMedia);
                context.getState().entry(
                    context);
            }

            return;
        }

        /**
         * Leaves the pause by way of live video: the group is marked resumed before streaming
         * starts, the client is notified last, then SharingMedia is entered.
         */
        @Override
        protected void shareLiveVideo(SharingSessionFSMContext context)
        {
            SharingSessionFSMProxy ctxt = context.getOwner();
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("LEAVING STATE   : SharingSessionProxyMap.SharingPaused");
            }
            // release sharing session // (release_sharing_session_task)
            context.getState().exit(
                context);

            // do nothing // (_do_nothing_)
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("ENTER TRANSITION: SharingSessionProxyMap.SharingPaused.shareLiveVideo()");
            }
            context.clearState();
            try
            {
                // update sharing session on server // (_do_update_group_on_sharing_session_resumed_)
                ctxt.updateGroupOnSharingSessionResumed();
                // do start live video streaming // (do_start_live_video_streaming)
                ctxt.startSharingLiveVideo();
                // notify client on session resumed // (_do_notify_client_on_sharing_session_resumed_)
                ctxt.notifyClientOnSharingSessionResumed();
            }
            finally
            {
                if (context.getDebugFlag() == true)
                {
                    context.getDebugStream().println("EXIT TRANSITION : SharingSessionProxyMap.SharingPaused.shareLiveVideo()");
                }
                context.setState(SharingSessionProxyMap.SharingMedia);
                context.getState().entry(
                    context);
            }

            return;
        }
    }

    /**
     * Every event has a hook here that calls Default, so a concrete state overrides only the
     * events it handles. Entry and exit are empty unless overridden; among these states only
     * NotStarted overrides entry, and none overrides exit.
     */
    public abstract static class SharingSessionFSMProxyState
        extends State
    {
        private static final long serialVersionUID = 1L;

      //-----------------------------------------------------------
      // Member methods.
      //

        protected SharingSessionFSMProxyState(String name, int id)
        {
            super(name, id);
        }

        /**
         * Transitions that change state still call exit and entry, so an override here applies to
         * every such change.
         */
        protected void entry(SharingSessionFSMContext context) {}
        protected void exit(SharingSessionFSMContext context) {}

        /**
         * In Starting, for example, endSession is overridden, but mediaSharingResumed is not and
         * so reaches its hook here and throws.
         */
        protected void endSession(SharingSessionFSMContext context)
        {
            Default(context);

            return;
        }

        protected void mediaSharingResumed(SharingSessionFSMContext context)
        {
            Default(context);

            return;
        }

        protected void pauseMediaSharing(SharingSessionFSMContext context)
        {
            Default(context);

            return;
        }

        protected void resumeMediaSharing(SharingSessionFSMContext context)
        {
            Default(context);

            return;
        }

        protected void selectedPhotoAtIndex(SharingSessionFSMContext context, int index)
        {
            Default(context);

            return;
        }

        protected void selectedPhotoCreated(SharingSessionFSMContext context, SharedPhoto sharedPhoto, int index)
        {
            Default(context);

            return;
        }

        protected void selectedPhotoCreationFailed(SharingSessionFSMContext context)
        {
            Default(context);

            return;
        }

        protected void selectedPhotoSharingFailed(SharingSessionFSMContext context)
        {
            Default(context);

            return;
        }

        protected void shareCreatedPhoto(SharingSessionFSMContext context, SharedMediaInfo mediaInfoToShare, int index)
        {
            Default(context);

            return;
        }

        protected void shareLiveVideo(SharingSessionFSMContext context)
        {
            Default(context);

            return;
        }

        protected void sharingLiveVideoFailed(SharingSessionFSMContext context)
        {
            Default(context);

            return;
        }

        protected void start(SharingSessionFSMContext context, GroupId groupId)
        {
            Default(context);

            return;
        }

        protected void startFailed(SharingSessionFSMContext context, String errorType)
        {
            Default(context);

            return;
        }

        protected void started(SharingSessionFSMContext context, GroupId groupId)
        {
            Default(context);

            return;
        }

        /**
         * Fallback for any event a state does not define. The message joins the current state's
         * name with the name the event method stored in _transition, for example State:
         * SharingSessionProxyMap.SharingMedia, Transition: started. It runs before any clearState,
         * so getState still has a value here.
         */
        protected void Default(SharingSessionFSMContext context)
        {
            if (context.getDebugFlag() == true)
            {
                context.getDebugStream().println("TRANSITION   : Default");
            }

            throw (
                new TransitionUndefinedException(
                    "State: " +
                    context.getState().getName() +
                    ", Transition: " +
                    context.getTransition()));
        }
    }
}
