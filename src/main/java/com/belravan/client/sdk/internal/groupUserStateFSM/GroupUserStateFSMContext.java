/*
 * Tracks one group member's call and presence state as a table of named events over seven shared
 * state objects. Each public event method is synchronized and passes its event name to transition,
 * which asks the current state for its successor through next; a null or unchanged successor does
 * nothing. On a real change, the old state's exit actions run first, then the owner updates tied
 * to the event, then the state is switched and the new state's entry actions and new-state report
 * run. The ringing and missed-call timers start on entry and are invalidated on exit, so leaving
 * Ringing or MissedCall by any event stops its timer.
 */
package com.belravan.client.sdk.internal.groupUserStateFSM;

import statemap.FSMContext;
import statemap.State;

/**
 * State machine of one user's avatar in a group: Offline, OfflineLocked (offline, does not ring),
 * Ringing, MissedCall, Online, InPhoneCall and Muted. Each transition method looks up the next
 * state of the current one; a transition a state does not define changes nothing. Leaving a state
 * runs its exit actions, entering one its entry actions and then the owner's new-state report.
 */
public class GroupUserStateFSMContext extends FSMContext {

    /**
     * Receives every entry and exit action and every notification; it is transient, so it is
     * excluded when the context is serialized.
     */
    private final transient IGroupUserStateFSMProxy _owner;

    public GroupUserStateFSMContext(IGroupUserStateFSMProxy owner, GroupUserStateFSMProxyState initState) {
        super(initState);
        _owner = owner;
    }

    @Override
    public synchronized void enterStartState() {
        getState().entry(_owner);
    }

    public GroupUserStateFSMProxyState getState() {
        return (GroupUserStateFSMProxyState) _state;
    }

    public synchronized void receivedCall() {
        transition("receivedCall");
    }

    public synchronized void ringingTimeEnded() {
        transition("ringingTimeEnded");
    }

    public synchronized void missedCallTimeEnded() {
        transition("missedCallTimeEnded");
    }

    public synchronized void toOnline() {
        transition("toOnline");
    }

    public synchronized void muted() {
        transition("muted");
    }

    public synchronized void unmute() {
        transition("unmute");
    }

    public synchronized void phoneCallInterruption() {
        transition("phoneCallInterruption");
    }

    public synchronized void disconnected() {
        transition("disconnected");
    }

    private void transition(String name) {
        // Holds the event name only while it is being handled, and is reset to the empty string at
        // the end.
        _transition = name;
        GroupUserStateFSMProxyState from = getState();
        GroupUserStateFSMProxyState to = from.next(name, _owner);
        if (getDebugFlag()) {
            getDebugStream().println("TRANSITION : " + from.getName() + "." + name + " -> " + (to != null ? to.getName() : "none"));
        }
        // The identity check matters for toOnline, which returns the same state from Online or
        // Muted, so no exit, entry or setUserIsOnline happens then.
        if (to != null && to != from) {
            from.exit(_owner);
            // Checked before setState because it depends on the old state: only InPhoneCall
            // followed by disconnected sends this report, while Muted followed by disconnected
            // goes to Offline without it.
            if (from == GroupUserStateMap.InPhoneCall && name.equals("disconnected")) {
                _owner.notifyAboutUserWentOfflineFromPhoneCallState();
            }
            // Only the two presence events touch the owner's online flag, and only on an actual
            // change; for example Ringing plus toOnline calls setUserIsOnline(true), and
            // MissedCall plus disconnected calls it with false.
            if (name.equals("toOnline") || name.equals("disconnected")) {
                _owner.setUserIsOnline(name.equals("toOnline"));
            }
            // The state is switched before entry, so entry actions run with the context already in
            // its new state.
            setState(to);
            to.entry(_owner);
        }
        _transition = "";
    }

    public static class GroupUserStateFSMProxyState extends State {

        GroupUserStateFSMProxyState(String name, int id) {
            super(name, id);
        }

        void entry(IGroupUserStateFSMProxy owner) {
            // A state-specific action comes first, and notifyAboutNewState always runs last for
            // every state, Offline included.
            if (this == GroupUserStateMap.Ringing) {
                owner.startRingingCallTimer();
            } else if (this == GroupUserStateMap.MissedCall) {
                owner.startMissedCallTimer();
            } else if (this == GroupUserStateMap.InPhoneCall) {
                owner.notifyAboutInPhoneCallState();
            }
            owner.notifyAboutNewState();
        }

        void exit(IGroupUserStateFSMProxy owner) {
            if (this == GroupUserStateMap.Ringing) {
                owner.invalidateRingingCallTimer();
            } else if (this == GroupUserStateMap.MissedCall) {
                owner.invalidateMissedCallTimer();
            }
        }

        GroupUserStateFSMProxyState next(String transition, IGroupUserStateFSMProxy owner) {
            boolean offline = this == GroupUserStateMap.Offline || this == GroupUserStateMap.OfflineLocked;
            boolean online = this == GroupUserStateMap.Online || this == GroupUserStateMap.Muted;
            switch (transition) {
                case "toOnline":
                    // Going online picks Muted when the owner reports it is muted, else Online;
                    // for example Offline with isMuted true goes straight to Muted.
                    return online ? this : (owner.isMuted() ? GroupUserStateMap.Muted : GroupUserStateMap.Online);
                case "receivedCall":
                    // OfflineLocked, Ringing and the online states all ignore receivedCall, which
                    // is how OfflineLocked never rings.
                    return this == GroupUserStateMap.Offline || this == GroupUserStateMap.MissedCall ? GroupUserStateMap.Ringing : null;
                case "ringingTimeEnded":
                    return this == GroupUserStateMap.Ringing ? GroupUserStateMap.MissedCall : null;
                case "missedCallTimeEnded":
                    return this == GroupUserStateMap.MissedCall ? GroupUserStateMap.Offline : null;
                case "muted":
                    return this == GroupUserStateMap.Online || this == GroupUserStateMap.InPhoneCall ? GroupUserStateMap.Muted : null;
                case "unmute":
                    return this == GroupUserStateMap.Muted ? GroupUserStateMap.Online : null;
                case "phoneCallInterruption":
                    return online ? GroupUserStateMap.InPhoneCall : null;
                case "disconnected":
                    // Every state other than Offline and OfflineLocked, including Ringing,
                    // MissedCall and InPhoneCall, falls back to Offline.
                    return offline ? null : GroupUserStateMap.Offline;
                default:
                    return null;
            }
        }
    }

    /**
     * The ids run from 0 to 6, and the names carry the map prefix that shows up in debug output.
     */
    public static class GroupUserStateMap {
        public static final GroupUserStateFSMProxyState Offline = new GroupUserStateFSMProxyState("GroupUserStateMap.Offline", 0);
        public static final GroupUserStateFSMProxyState OfflineLocked = new GroupUserStateFSMProxyState("GroupUserStateMap.OfflineLocked", 1);
        public static final GroupUserStateFSMProxyState Ringing = new GroupUserStateFSMProxyState("GroupUserStateMap.Ringing", 2);
        public static final GroupUserStateFSMProxyState MissedCall = new GroupUserStateFSMProxyState("GroupUserStateMap.MissedCall", 3);
        public static final GroupUserStateFSMProxyState Online = new GroupUserStateFSMProxyState("GroupUserStateMap.Online", 4);
        public static final GroupUserStateFSMProxyState InPhoneCall = new GroupUserStateFSMProxyState("GroupUserStateMap.InPhoneCall", 5);
        public static final GroupUserStateFSMProxyState Muted = new GroupUserStateFSMProxyState("GroupUserStateMap.Muted", 6);
    }
}
