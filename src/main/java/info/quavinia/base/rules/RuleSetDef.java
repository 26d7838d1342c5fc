package info.quavinia.base.rules;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;

/**
 * A RuleSet definition groups the reactions of a rule set.
 * A single {@link RuleDef} and/or {@link RuleSetDef} can be added recursively
 * to a single RuleSet definition.
 */
public class RuleSetDef implements IRuleOrRuleSetDef {

    private final ImmutableSet<IRuleOrRuleSetDef> rules;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * An empty definition is rejected at build time.
     */
    private RuleSetDef(ImmutableSet<IRuleOrRuleSetDef> rules) {
        this.rules = Preconditions.checkNotNull(rules, "RuleSetDef.rules");
        Preconditions.checkArgument(this.rules.size() > 0, "RuleSetDef should have at least one rule");
    }

    /**
     *
     * @return the group of rules this RuleSetDef is described as
     */
    public ImmutableSet<IRuleOrRuleSetDef> getRules() {
        return rules;
    }

    /**
     * Builder for a RuleSet definition.
     */
    public static class Builder {
        private ImmutableSet.Builder<IRuleOrRuleSetDef> rules = ImmutableSet.builder();

        private Builder() { }

        /**
         *
         * @param ruleDef is the rule to be added
         * @return builder instance
         */
        public Builder addRule(IRuleOrRuleSetDef ruleDef) {
            Preconditions.checkNotNull(ruleDef);
            // Set semantics: an equal entry added twice is kept once.
            this.rules.add(ruleDef);
            return this;
        }

        /**
         * Equivalent of {@link #addRule(IRuleOrRuleSetDef)} for an iterable.
         *
         * @param ruleDefs iterable
         * @return builder instance
         */
        public Builder addRules(Iterable<IRuleOrRuleSetDef> ruleDefs) {
            for (IRuleOrRuleSetDef ruleDef : ruleDefs) {
                addRule(ruleDef);
            }
            return this;
        }

        /**
         * Equivalent of {@link #addRule(IRuleOrRuleSetDef)} for variable
         * number of arguments.
         *
         * @param ruleDefs rules varargs
         * @return builder instance
         */
        public Builder addRules(IRuleOrRuleSetDef... ruleDefs) {
            for (IRuleOrRuleSetDef ruleDef : ruleDefs) {
                addRule(ruleDef);
            }
            return this;
        }

        /**
         *
         * @return the newly created definition
         */
        public RuleSetDef build() {
            return new RuleSetDef(rules.build());
        }
    }
}
