package info.quavinia.base.rules;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * RuleSet represents the localized implementation of the {@link RuleSetFactory}
 * defined workflow, holding the current state and the state of each rule.
 *
 * @param <T> is the localized RuleSet
 */
public abstract class RuleSet<T extends RuleSet<T>> {

    /**
     * Simple state machine for each step of a reaction
     */
    public enum RuleState {
        /**
         * The reaction has not been triggered yet
         */
        INITIAL,

        /**
         * At least all the inputs were received, reaction was triggered.
         */
        FIRED
    }

    protected final RuleSetFactory<T> factory;
    /**
     * Concurrent map because isFinished and execute read it outside updateLock.
     */
    protected final Map<RuleDef, RuleState> ruleStates = Maps.newConcurrentMap();
    protected State currentState = State.of();
    protected Lock updateLock = new ReentrantLock(false);
    protected AtomicBoolean cancelled = new AtomicBoolean(false);

    protected RuleSet(RuleSetFactory<T> factory) {
        this.factory = Preconditions.checkNotNull(factory, "RuleSet.factory");
        // Every rule starts INITIAL; a rule moves to FIRED once and never back.
        for (RuleDef ruleDef : factory.getAllRuleDefs().values()) {
            ruleStates.put(ruleDef, RuleState.INITIAL);
        }
    }

    /**
     *
     * @return the factory of this RuleSet
     */
    public RuleSetFactory<T> getFactory() {
        return this.factory;
    }

    /**
     *
     * @return all the states from the workflow
     */
    public State getCurrentState() {
        return currentState;
    }

    /**
     *
     * @return true if this RuleSet was cancelled, false otherwise
     */
    public boolean isCancelled() {
        return cancelled.get();
    }

    /**
     *
     * @return all the current rules with their state
     */
    ImmutableMap<RuleDef, RuleState> getRuleStates() {
        return ImmutableMap.copyOf(ruleStates);
    }

    /**
     * Adds the given state to the current one and fires every rule that has not
     * fired yet and whose inputs are now provided. A state sharing any parameter
     * name with the current state is ignored.
     *
     * @param state to update
     */
    public void update(State state) {
        if (isCancelled()) {
            return;
        }

        // Rejects states that reuse a name, since State.Builder would throw on duplicate keys;
        // checked outside the lock, so addState may still fail in a race.
        if (Sets.intersection(currentState.names(), state.names()).size() != 0) {
            // Already has some outputs computed for this state!
            return;
        }

        List<RuleDef> rulesToFire = Lists.newArrayList();
        updateLock.lock();

        State updatedState;
        try {
            // Cancellation is rechecked at each stage because cancel can run on another thread at
            // any time.
            if (isCancelled()) {
                return;
            }

            currentState = currentState.addState(state);

            // A snapshot kept so rule bodies see the state as of this update, even if later
            // updates change currentState.
            updatedState = currentState;

            for (Map.Entry<RuleDef, RuleState> entry : ruleStates.entrySet()) {
                RuleDef rule = entry.getKey();
                RuleState ruleState = entry.getValue();

                if (ruleState.equals(RuleState.INITIAL)
                        && rule.stateProvidesInputs(currentState)) {
                    rulesToFire.add(rule);
                }
            }

            if (isCancelled()) {
                return;
            }

            // It must be changed only if it can be executed.
            for (RuleDef rule : rulesToFire) {
                // Marked FIRED under the lock so a concurrent update cannot pick the same rule
                // twice.
                ruleStates.put(rule, RuleState.FIRED);
            }
        } finally {
            updateLock.unlock();
        }

        if (isCancelled()) {
            return;
        }

        // Bodies run outside the lock, so a body can call update again without deadlock.
        for (RuleDef ruleDef : rulesToFire) {
            execute(updatedState, ruleDef);
        }
    }

    /**
     * Run the rule body with a state after filtering it.
     *
     * @param state is the current state to filter
     * @param ruleDef is the rule from which the body will be executed
     */
    protected void execute(State state, RuleDef ruleDef) {
        State changedState = ruleDef.filterInputs(state);

        try {
            if (!isCancelled()) {
                IRuleBodyExecutor executor = ruleDef.getRuleBody();
                executor.execute(this, changedState);
            }
        } catch (Throwable exception) {
            // Any error in a body is printed and swallowed, so other rules still run.
            exception.printStackTrace();
        }
    }

    /**
     *
     * @return true if the RuleSet execution is finished
     */
    public boolean isFinished() {
        for (Map.Entry<RuleDef, RuleState> entry : ruleStates.entrySet()) {
            if (entry.getValue().equals(RuleState.INITIAL)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Cancel the RuleSet. It will prevent further updates but
     * it might not abort a running reaction.
     */
    public void cancel() {
        // A second call throws IllegalStateException.
        boolean cancelled = this.cancelled.compareAndSet(false, true);
        Preconditions.checkState(cancelled, "Cancel should be called only once for any RuleSet");
    }

}
