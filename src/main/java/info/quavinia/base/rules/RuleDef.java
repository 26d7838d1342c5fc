/*
 * Defines a named rule: a set of input parameter definitions indexed by name, plus a body
 * executor. A RuleSet calls stateProvidesInputs to decide whether its current state can trigger
 * the rule. It then hands the body only the parameters that filterInputs keeps. Instances come
 * from the Builder and are immutable afterwards, and their identity is the name alone.
 */
package info.quavinia.base.rules;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterables;
import com.google.common.collect.Maps;

/**
 * A reaction, like a formula, declares input used during the execution.
 *
 * <ul>
 *     <li>It can only fire when the state provides {@link #stateProvidesInputs(State) the given inputs}
 *     <li>It can only access the {@link #filterInputs(State) defined inputs} when {@link #getRuleBody() running}
 * </ul>
 *
 * A reaction is defined as a tuple of a name, input and reaction body.
 */
public class RuleDef implements IRuleOrRuleSetDef {

    public static final Function<RuleDef, String> GET_NAME =
            new Function<RuleDef, String>() {
                @Override
                public String apply(RuleDef ruleDef) {
                    return ruleDef.getName();
                }
            };

    private final String name;
    /**
     * Every key equals the getName() of the ParameterDef stored under it.
     */
    private final ImmutableMap<String, ParameterDef<?>> nameToParameterDef;
    private final IRuleBodyExecutor<?> ruleBody;

    public static Builder builder() {
        return new Builder();
    }

    private RuleDef(String name, ImmutableSet<ParameterDef<?>> inputs, IRuleBodyExecutor<?> ruleBody) {
        Preconditions.checkArgument(!Strings.isNullOrEmpty(name), "RuleDef.name");
        this.name = name;

        Preconditions.checkNotNull(inputs, "RuleDef.inputs");
        // uniqueIndex would reject two inputs with one name. The ImmutableSet has already dropped
        // any ParameterDef equal by name to an earlier one, so the first definition for a name
        // wins.
        this.nameToParameterDef = Maps.uniqueIndex(inputs, ParameterDef.GET_NAME);

        // RuleSet invokes this body with itself and the filtered state.
        this.ruleBody = Preconditions.checkNotNull(ruleBody, "RuleDef.ruleBody");
    }

    public ImmutableSet<String> names() {
        return nameToParameterDef.keySet();
    }

    public ImmutableCollection<ParameterDef<?>> parameterDefs() {
        return nameToParameterDef.values();
    }

    public ImmutableMap<String, ParameterDef<?>> parametersWithNames() {
        return nameToParameterDef;
    }

    public String getName() {
        return name;
    }

    public IRuleBodyExecutor<?> getRuleBody() {
        return ruleBody;
    }

    /**
     * True when every input name is present, or when the error body parameter is present, whatever
     * else is missing. Example: with inputs {a, b}, a state holding only a gives false, and one
     * holding a and SdkErrorBodyParam gives true. A rule with no inputs matches any state,
     * including the empty one.
     */
    public boolean stateProvidesInputs(State state) {
        return state.names().containsAll(names())
                || state.names().contains(RuleInternalParams.SDK_ERROR_BODY_PARAM);
    }

    public State filterInputs(State state) {
        // The internal action type and error body parameters always pass the filter.
        final String actionTypeParamDefName = RuleInternalParams.SDK_ACTION_TYPE_PARAM_DEF.getName();
        final String errorBodyParamDefName = RuleInternalParams.SDK_ERROR_BODY_PARAM_DEF.getName();

        // The internal names compare ignoring case, while input names must match exactly. Example:
        // with inputs {a}, a state with a, A, b and sdkactiontypeparam keeps a and
        // sdkactiontypeparam, and drops A and b.
        return State.of(
                Iterables.filter(state.parameters(), new Predicate<Parameter<?>>() {
                    @Override
                    public boolean apply(Parameter<?> parameter) {
                        String parameterName = parameter.getDef().getName();
                        return parameterName.equalsIgnoreCase(actionTypeParamDefName)
                                || parameterName.equalsIgnoreCase(errorBodyParamDefName)
                                || nameToParameterDef.containsKey(parameterName);
                    }
                }));
    }

    @Override
    public String toString() {
        return "RuleDef name=" + name;
    }

    /**
     * Hash and equality use only the name. This matches RuleSetFactory's rule that names are
     * unique, and lets RuleDef serve as the key of RuleSet's state map.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        return result;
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

        RuleDef other = (RuleDef) obj;
        if (name == null) {
            if (other.name != null) {
                return false;
            }
        } else if (!name.equals(other.name)) {
            return false;
        }

        return true;
    }

    public static class Builder {
        protected String name;
        /**
         * Because this is a set and ParameterDef equality is by name, re-adding a definition is
         * ignored. Adding one with the same name and a different type is also ignored, and the
         * first added is kept. Adding null throws NullPointerException.
         */
        protected ImmutableSet.Builder<ParameterDef<?>> inputs = ImmutableSet.builder();

        private Builder() { }

        /**
         * The name must be unique for the {@link RuleSetFactory}, otherwise
         * the factory rejects the definition.
         *
         * @param name for the rule
         * @return builder instance
         */
        public Builder setName(String name) {
            // Rejects a null or empty name at once. If setName is never called, build fails in the
            // constructor instead.
            Preconditions.checkArgument(!Strings.isNullOrEmpty(name));
            this.name = name;
            return this;
        }

        public Builder addInput(ParameterDef<?> parameterDef) {
            inputs.add(parameterDef);
            return this;
        }

        public Builder addInputs(Iterable<ParameterDef<?>> parameterDefs) {
            for (ParameterDef<?> parameterDef :parameterDefs) {
                addInput(parameterDef);
            }
            return this;
        }

        public Builder addInputs(ParameterDef<?>... parameterDefs) {
            for (ParameterDef<?> parameterDef : parameterDefs) {
                addInput(parameterDef);
            }
            return this;
        }

        /**
         * The executor must not be null. The builder stays usable, so build can run again with
         * another body over the same inputs.
         */
        public RuleDef build(IRuleBodyExecutor<?> ruleBody) {
            return new RuleDef(name, inputs.build(), ruleBody);
        }
    }
}
