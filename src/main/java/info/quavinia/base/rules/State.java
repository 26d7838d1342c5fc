/*
 * Holds an immutable map from parameter name to Parameter, and derives new states instead of
 * changing one. Every factory and add method goes through a map keyed by the definition name.
 * Guava rejects a repeated key, so a name occurs at most once per state. This is why RuleSet
 * checks for overlapping names before it extends its current state with addState.
 */
package info.quavinia.base.rules;

import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Maps;

/**
 * State is an immutable snapshot of parameters indexed by their names.
 * <ul>
 *   <li>Each {@link Parameter} is stored under the name of its definition
 *   <li>A state is always immutable
 * </ul>
 * <p>
 * A rule definition uses the inputs from this state, when all of the needed inputs
 * are present (as a logical AND of the inputs).
 *
 * New values are {@link #addState(State) added} by deriving a new state which is then
 * used by all involved {@link RuleDef definitions}.
 */
public class State {

    /**
     * Shared by every call to the no-argument of().
     */
    private static final State EMPTY = new State(ImmutableMap.<String, Parameter<?>>of());

    private final ImmutableMap<String, Parameter<?>> parameters;

    /**
     * Derived from the parameter map's hash alone, in step with equals.
     */
    private Supplier<Integer> hashCodeSupplier = new Supplier<Integer>() {
        @Override
        public Integer get() {
            final int prime = 31;
            int result = 1;
            result = prime * result + parameters.hashCode();
            return result;
        }
    };

    public static State of() {
        return EMPTY;
    }

    public static State of(Parameter<?> input) {
        // A single parameter takes the Iterable path through uniqueIndex.
        return of(ImmutableList.<Parameter<?>>of(input));
    }

    public static State of(Parameter<?>... inputs) {
        return builder().addParameters(inputs).build();
    }

    public static State of(Iterable<Parameter<?>> inputs) {
        // uniqueIndex throws IllegalArgumentException if two parameters share a definition name.
        return new State(Maps.<String, Parameter<?>>uniqueIndex(inputs, Parameter.GET_NAME));
    }

    public static Builder builder() {
        return new Builder(ImmutableMap.<String, Parameter<?>>builder());
    }

    public static Builder builder(ImmutableList<Parameter<?>> inputs) {
        return new Builder(Maps.<String, Parameter<?>>uniqueIndex(inputs, Parameter.GET_NAME));
    }

    public State(ImmutableMap<String, Parameter<?>> parameters) {
        this.parameters = Preconditions.checkNotNull(parameters);
    }

    public ImmutableMap<String, Parameter<?>> parametersWithNames() {
        return parameters;
    }

    public ImmutableList<Parameter<?>> parameters() {
        // Values in the map's insertion order, as a new list.
        return ImmutableList.copyOf(parameters.values());
    }

    public ImmutableSet<String> names() {
        return parameters.keySet();
    }

    public Builder toBuilder() {
        // Seeds a new builder with all current entries; the state itself is unaffected by what is
        // added later.
        return new Builder(parameters);
    }

    public State addParameter(Parameter<?> parameter) {
        return toBuilder()
                .addParameter(parameter)
                .build();
    }

    public State addParameters(ImmutableList<Parameter<?>> parameters) {
        return toBuilder()
                .addParameters(parameters)
                .build();
    }

    public State addState(State otherState) {
        // Appends the other state's parameters after this one's. Example: {a} plus {b} gives {a,
        // b}. {a} plus {a, c} throws IllegalArgumentException at build, because a is keyed twice.
        return toBuilder()
                .addParameters(otherState.parameters())
                .build();
    }


    @Override
    public int hashCode() {
        return Suppliers.memoize(this.hashCodeSupplier).get();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        if (getClass() != obj.getClass()) {
            return false;
        }

        State other = (State) obj;

        // Parameter does not override equals, so two states are equal only when they hold the same
        // Parameter instances under the same names.
        if (!parameters.equals(other.parameters)) {
            return false;
        }

        return true;
    }

    @Override
    public String toString() {
        return "State: " + this.parameters;
    }

    public static class Builder {
        private final ImmutableMap.Builder<String, Parameter<?>> parameters;

        private Builder(ImmutableMap.Builder<String, Parameter<?>> parameters) {
            this.parameters = Preconditions.checkNotNull(parameters);
        }

        private Builder(ImmutableMap<String, Parameter<?>> oldParameters) {
            this(ImmutableMap.<String, Parameter<?>>builder().putAll(oldParameters));
        }

        public Builder addParameter(Parameter<?> parameter) {
            // Keys by the definition name, the same key Parameter.GET_NAME yields, so states from
            // the builder and from uniqueIndex agree.
            this.parameters.put(parameter.getDef().getName(), parameter);
            return this;
        }

        public Builder addParameters(Iterable<Parameter<?>> parameters) {
            for (Parameter<?> parameter : parameters) {
                addParameter(parameter);
            }
            return this;
        }

        public Builder addParameters(Parameter<?>... parameters) {
            for (Parameter<?> parameter : parameters) {
                addParameter(parameter);
            }
            return this;
        }

        public State build() {
            // Repeated names surface here: ImmutableMap.Builder throws IllegalArgumentException on
            // duplicate keys.
            return new State(this.parameters.build());
        }
    }
}
