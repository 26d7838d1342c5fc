package info.quavinia.base.rules;

/**
 * Abstract interface for a rule definitions in a rule set.
 */
public interface IRuleOrRuleSetDef {

}
