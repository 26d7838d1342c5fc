package info.quavinia.base.rules;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Map;
import java.util.Set;

/**
 * RuleSetFactory collects all the rules and inputs of its definition and
 * checks that rule names are unique and that inputs with the same name
 * have the same type.
 */
public abstract class RuleSetFactory<T extends RuleSet<T>> {

    private final ImmutableMap<String, RuleDef> allRuleDefs;
    private final ImmutableMap<String, ParameterDef<?>> allInputs;

    public RuleSetFactory() {
        Map<String, RuleDef> uniqueRuleDefs = Maps.newHashMap();
        Set<String> duplicatesRuleDefs = Sets.newHashSet();

        // Walks nested definitions recursively, so rule names must be unique across the whole
        // tree.
        addRules(getDefinition(), uniqueRuleDefs, duplicatesRuleDefs);

        Preconditions.checkArgument(duplicatesRuleDefs.size() == 0,
                "Shouldn't have any rules with duplicate name: " + duplicatesRuleDefs);

        this.allRuleDefs = ImmutableMap.copyOf(uniqueRuleDefs);

        Set<String> conflictingInputs = Sets.newHashSet();
        Map<String, ParameterDef<?>> allInputs = Maps.newHashMap();

        for (RuleDef ruleDef : allRuleDefs.values()) {
            for (ParameterDef<?> inputDef : ruleDef.parameterDefs()) {
                String name = inputDef.getName();
                ParameterDef<?> existingInput = allInputs.get(name);

                // Same-named inputs must share a type; the first seen wins and every conflicting
                // name is reported together.
                if (existingInput != null && !existingInput.getType().equals(inputDef.getType())) {
                    conflictingInputs.add(name);
                    continue;
                }

                allInputs.put(name, inputDef);
            }
        }

        Preconditions.checkArgument(conflictingInputs.size() == 0,
                "Shouldn't have any inputs with same name and different types: " + conflictingInputs);

        this.allInputs = ImmutableMap.copyOf(allInputs);
    }

    /**
     *
     * @return all the ruleDefs found in this factory
     */
    public ImmutableMap<String, RuleDef> getAllRuleDefs() {
        return allRuleDefs;
    }

    /**
     *
     * @return all the inputs found for this factory, i.e. all inputDefs from all RuleDefs.
     */
    public ImmutableMap<String, ParameterDef<?>> getAllInputs() {
        return allInputs;
    }

    private static void addRules(RuleSetDef ruleDef, Map<String, RuleDef> uniqueRules,
                                 Set<String> duplicateRuleNames) {
        for (IRuleOrRuleSetDef oneDef : ruleDef.getRules()) {
            if (oneDef instanceof RuleDef) {
                RuleDef one = (RuleDef) oneDef;
                String name = one.getName();

                if (uniqueRules.containsKey(name)) {
                    duplicateRuleNames.add(name);
                    continue;
                }

                uniqueRules.put(name, one);
            } else if (oneDef instanceof RuleSetDef) {
                addRules((RuleSetDef) oneDef, uniqueRules, duplicateRuleNames);
            } else {
                // Only RuleDef and RuleSetDef are accepted as entries.
                throw new RuntimeException("Unexpected IInputsAndOutputsDef class " + oneDef.getClass());
            }
        }
    }

    /**
     *
     * @return new instance of the RuleSet associated with this factory
     */
    public abstract T create();

    /**
     *
     * @return the definition of this factory
     */
    public abstract RuleSetDef getDefinition();
}
