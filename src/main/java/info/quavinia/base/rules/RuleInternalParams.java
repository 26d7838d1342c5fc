package info.quavinia.base.rules;

/**
 * Supported input/output params by the {@link RuleSetFactory} engine internally.
 */
public interface RuleInternalParams {

    /**
     * Parameter name for the Sdk Action Type
     */
    String SDK_ACTION_TYPE_PARAM = "SdkActionTypeParam";
    /**
     * Always allowed through RuleDef.filterInputs, whether or not a rule declares it.
     */
    ParameterDef<String> SDK_ACTION_TYPE_PARAM_DEF =
            ParameterDef.of(SDK_ACTION_TYPE_PARAM, String.class);

    /**
     * Parameter name for the SDK error body
     */
    String SDK_ERROR_BODY_PARAM = "SdkErrorBodyParam";
    /**
     * Typed Object so any error payload fits; its presence alone lets every rule fire.
     */
    ParameterDef<Object> SDK_ERROR_BODY_PARAM_DEF =
            ParameterDef.of(SDK_ERROR_BODY_PARAM, Object.class);

    /**
     * Special subtype of the SDK error body.
     */
    String SDK_ERROR_BODY_SPECIAL_SUBTYPE = "RegularErrorInBodyType";
}
