package info.quavinia.base.rules;

/**
 * The associated code to execute for each step of a reaction.
 */
public interface IRuleBodyExecutor<T extends RuleSet<T>> {

    /**
     * Runs the rule body once the rule has fired.
     * @param ruleSet is the localized RuleSet in which the rule is referenced
     * @param inputs to populate the rule with new data
     */
    void execute(T ruleSet, State inputs);

}
