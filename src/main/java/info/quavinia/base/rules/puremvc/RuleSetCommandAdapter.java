/*
 * Connects a rule set to PureMVC notifications. The builder collects which inputs to skip, rename,
 * or tolerate without a rule set, and the private constructor registers one command per mapped
 * input with the facade, plus an optional command that replaces the current rule set. When a
 * notification arrives, its command wraps the type and body as parameter values and feeds a State
 * to the current rule set under a shared lock. Update notifications that arrive before any rule
 * set exists are either dropped or rejected with an exception, depending on the input.
 */
package info.quavinia.base.rules.puremvc;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Sets;

import info.quavinia.base.rules.ParameterDef;
import info.quavinia.base.rules.RuleInternalParams;
import info.quavinia.base.rules.RuleSet;
import info.quavinia.base.rules.RuleSetFactory;
import info.quavinia.base.rules.State;

import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.puremvc.java.multicore.interfaces.INotification;
import org.puremvc.java.multicore.patterns.command.SimpleCommand;
import org.puremvc.java.multicore.patterns.facade.Facade;

/**
 * RuleSetCommandAdapter is a helper class to connect a {@link RuleSet}
 * with a {@link Facade} (actually with the PureMVC-specific {@link INotification} system).
 * Notifications received by the facade will be mapped into inputs to the
 * RuleSet.
 */

public class RuleSetCommandAdapter<T extends RuleSet<T>> {

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A null createRuleSetCommand means no create command is registered. A non-null one must be
     * non-empty, must not name a rule set input, and must not already be bound in the facade.
     */
    private RuleSetCommandAdapter(final String createRuleSetCommand,
                                  final Set<String> doNotMapInputs,
                                  final BiMap<String, String> inputToNotification,
                                  final Set<String> ignoreWhenNoRuleset,
                                  final RuleSetFactory<T> factory,
                                  final Facade facade) {
        this.factory = Preconditions.checkNotNull(factory,
                "RuleSetCommandAdapter.factory");

        // The facade is only checked and used for registration, not stored; the registered
        // commands are inner-class instances that reach this adapter's lock, factory and current
        // rule set.
        Preconditions.checkNotNull(facade,
                "RuleSetCommandAdapter.facade");

        if (createRuleSetCommand != null) {
            Preconditions.checkArgument(!Strings.isNullOrEmpty(createRuleSetCommand),
                    "RuleSetCommandAdapter.createRuleSetCommand");

            Preconditions.checkArgument(!factory.getAllInputs().containsKey(createRuleSetCommand),
                    "RuleSetCommandAdapter.createRuleSetCommand should not be an input of the RuleSet");

            Preconditions.checkArgument(!facade.hasCommand(createRuleSetCommand),
                    "RuleSetCommandAdapter.createRuleSetCommand should not be registered with the facade");

            facade.registerCommand(createRuleSetCommand, new CreateRuleSetCommand());
        }

        registerUpdateCommands(doNotMapInputs, inputToNotification, ignoreWhenNoRuleset, facade);
    }

    /**
     * Guards currentRuleSet in createNewRuleSet, clearCurrentRuleSet and
     * UpdateInputsCommand.execute, so an update cannot interleave with a replacement. The false
     * argument makes the lock non-fair.
     */
    private final Lock ruleSetLock = new ReentrantLock(false);

    private T currentRuleSet;

    private final RuleSetFactory<T> factory;

    /**
     * Reads the field without taking ruleSetLock, and returns null before the first creation or
     * after clearCurrentRuleSet.
     */
    public T getCurrentRuleSet() {
        return currentRuleSet;
    }

    /**
     * The old rule set is cancelled before the factory builds its replacement, so this adapter
     * holds at most one live rule set. The new instance is both stored and returned.
     */
    public T createNewRuleSet() {
        ruleSetLock.lock();
        try {
            if (currentRuleSet != null) {
                currentRuleSet.cancel();
            }
            currentRuleSet = factory.create();
            return currentRuleSet;
        } finally {
            ruleSetLock.unlock();
        }
    }

    /**
     * Calling this when no rule set exists does nothing.
     */
    public void clearCurrentRuleSet() {
        ruleSetLock.lock();
        try {
            if (currentRuleSet != null) {
                currentRuleSet.cancel();
                currentRuleSet = null;
            }
        } finally {
            ruleSetLock.unlock();
        }
    }

    /**
     * Each factory input gets an UpdateInputsCommand unless it was passed to doNotMap. The command
     * is registered under the renamed notification if one exists, otherwise under the input name
     * itself. For example, with inputs {"speed","mode"}, renameInput("speed","SET_SPEED") and
     * doNotMap("mode"), only SET_SPEED is registered, and it forwards to input "speed".
     */
    private void registerUpdateCommands(final Set<String> doNotMapInputs,
                                        final BiMap<String, String> inputToNotification,
                                        final Set<String> ignoreWhenNoRuleset,
                                        final Facade facade) {
        final Set<String> allInputNames = factory.getAllInputs().keySet();

        // An empty difference means every excluded name is a real input, so a misspelt name fails
        // construction with IllegalArgumentException. Names in ignoreWhenNoRuleset are not checked
        // this way; one that is not an input is simply never looked up.
        Preconditions.checkArgument(Sets.difference(doNotMapInputs, allInputNames).size() == 0,
                "RuleSetCommandAdapter.registerUpdateCommands - all do to map should be in inputs");

        Preconditions.checkArgument(Sets.difference(inputToNotification.keySet(), allInputNames).size() == 0,
                "RuleSetCommandAdapter.registerUpdateCommands - renames should be in inputs");

        for (final String inputName : allInputNames) {
            if (doNotMapInputs.contains(inputName)) {
                continue;
            }

            final String notificationName;

            if (inputToNotification.containsKey(inputName)) {
                notificationName = inputToNotification.get(inputName);
            } else {
                notificationName = inputName;
            }

            // This throws if the target notification already has a command in the facade, so two
            // adapters cannot claim the same notification name.
            Preconditions.checkArgument(!facade.hasCommand(notificationName),
                    "RuleSetCommandAdapter.registerUpdateCommands notification " + notificationName + " should not be registered with the facade");

            facade.registerCommand(notificationName, new UpdateInputsCommand(inputName, ignoreWhenNoRuleset.contains(inputName)));
        }
    }


    /**
     * The builder's sets and map are handed directly to the adapter constructor. Its methods only
     * check consistency among themselves; checks against the factory's inputs happen at build
     * time.
     */
    public static class Builder {
        String createRuleSetCommand = null;

        Set<String> doNotMapInputs = Sets.newHashSet();

        Set<String> ignoreWhenNoRuleset = Sets.newHashSet();

        BiMap<String, String> inputToNotification = HashBiMap.create();

        private Builder() {
        }

        public Builder withCreateCommand(final String createRuleSetCommand) {
            this.createRuleSetCommand = createRuleSetCommand;
            return this;
        }

        /**
         * A name may be excluded or renamed, but not both; both methods reject a name that is
         * already in the other collection.
         */
        public Builder doNotMap(final String inputName) {
            Preconditions.checkArgument(!Strings.isNullOrEmpty(inputName),
                    "RuleSetCommandAdapter.Builder.doNotMap inputName not null or empty");

            Preconditions.checkArgument(!doNotMapInputs.contains(inputName),
                    "RuleSetCommandAdapter.Builder.doNotMap inputName not already mapped");

            Preconditions.checkArgument(!inputToNotification.containsKey(inputName),
                    "RuleSetCommandAdapter.Builder.doNotMap inputName not in rename inputs");

            doNotMapInputs.add(inputName);
            return this;
        }

        /**
         * Besides the input name, the notification name must be unique among renames. The BiMap
         * keeps the mapping one-to-one, so two inputs never share a notification.
         */
        public Builder renameInput(final String inputName, final String notificationName) {
            Preconditions.checkArgument(!Strings.isNullOrEmpty(inputName),
                    "RuleSetCommandAdapter.Builder.renameInput inputName not null or empty");

            Preconditions.checkArgument(!inputToNotification.containsKey(inputName),
                    "RuleSetCommandAdapter.Builder.renameInput inputName not already mapped");

            Preconditions.checkArgument(!doNotMapInputs.contains(inputName),
                    "RuleSetCommandAdapter.Builder.renameInput inputName not in do not map");

            Preconditions.checkArgument(!Strings.isNullOrEmpty(notificationName),
                    "RuleSetCommandAdapter.Builder.renameInput notificationName not null or empty");

            Preconditions.checkArgument(!inputToNotification.containsValue(notificationName),
                    "RuleSetCommandAdapter.Builder.renameInput notificationName not already mapped");

            inputToNotification.put(inputName, notificationName);
            return this;
        }

        /**
         * This set is independent of the other two and only sets the flag passed to each
         * UpdateInputsCommand.
         */
        public Builder ignoreWhenNoRuleSet(final String inputName) {
            Preconditions.checkArgument(!Strings.isNullOrEmpty(inputName),
                    "RuleSetCommandAdapter.Builder.ignoreWhenNoRuleSet inputName not null or empty");
            Preconditions.checkArgument(!ignoreWhenNoRuleset.contains(inputName),
                    "RuleSetCommandAdapter.Builder.ignoreWhenNoRuleSet inputName not already ignored");
            ignoreWhenNoRuleset.add(inputName);
            return this;
        }

        /**
         * The factory's type fixes the adapter's type parameter. This method performs all
         * registration as a side effect of construction.
         */
        public <U extends RuleSet<U>> RuleSetCommandAdapter<U> build(final RuleSetFactory<U> factory,
                                                                     final Facade facade) {
            return new RuleSetCommandAdapter<>(createRuleSetCommand, doNotMapInputs, inputToNotification, ignoreWhenNoRuleset, factory, facade);
        }
    }

    /**
     * Ignores the notification's body and type; any notification under the create name replaces
     * the current rule set.
     */
    class CreateRuleSetCommand extends SimpleCommand {
        @Override
        public void execute(INotification notification) {
            createNewRuleSet();
        }
    }

    /**
     * Each instance is bound to one input name and its ignore flag when it is registered.
     */
    class UpdateInputsCommand extends SimpleCommand {
        private final String inputName;

        private final boolean ignoreWhenNoRuleset;

        public UpdateInputsCommand(final String inputName, final boolean ignoreWhenNoRuleset) {
            Preconditions.checkArgument(!Strings.isNullOrEmpty(inputName),
                    "RuleSetCommandAdapter.UpdateInputsCommand.<init> inputName");
            this.inputName = inputName;
            this.ignoreWhenNoRuleset = ignoreWhenNoRuleset;
        }

        @Override
        public void execute(INotification notification) {
            // The definition is looked up on every execution. If the factory does not list the
            // input, def is null and nothing is sent, although the null rule set check below still
            // runs first.
            final ParameterDef def = factory.getAllInputs().get(inputName);
            final Object body = notification.getBody();

            ruleSetLock.lock();
            try {
                // With no rule set, an input flagged ignoreWhenNoRuleSet is dropped silently; any
                // other input raises IllegalStateException back to the notifier.
                if (currentRuleSet == null) {
                    if (ignoreWhenNoRuleset) {
                        return;
                    } else {
                        throw new IllegalStateException("Current rule set null but ignore flag not set");
                    }
                }

                if (def != null) {
                    final ImmutableList.Builder builder = new ImmutableList.Builder();
                    final String type = notification.getType();

                    // A non-empty notification type travels as an extra action-type parameter
                    // alongside the input value.
                    if (!Strings.isNullOrEmpty(type)) {
                        builder.add(RuleInternalParams.SDK_ACTION_TYPE_PARAM_DEF.val(type));
                    }

                    if (body != null) {
                        // A type containing that marker sends the body as the error-body parameter
                        // instead of the input's own value. For example, type
                        // "RegularErrorInBodyType" with body e yields a State holding the action
                        // type and the error body, but no value for def.
                        if (type != null && type.contains("RegularErrorInBodyType")) {
                            builder.add(RuleInternalParams.SDK_ERROR_BODY_PARAM_DEF.val(body));
                        } else {
                            builder.add(def.val(body));
                        }
                    } else {
                        // A null body still produces an entry, using the definition's no-argument
                        // val.
                        builder.add(def.val());
                    }

                    // One State per notification is built and applied while the lock is held, so
                    // the rule set receives updates one at a time from these commands.
                    currentRuleSet.update(State.of(builder.build()));
                }
            } finally {
                ruleSetLock.unlock();
            }
        }
    }
}
