package info.quavinia.base.rules;

import com.google.common.base.Function;
import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;

/**
 * Input to a rule or output of a rule.
 * @param <T> type of the parameter
 */
public class Parameter<T> {

    /**
     * Lets a collection of parameters be indexed by definition name, as State does.
     */
    public static final Function<Parameter<?>, String> GET_NAME = new Function<Parameter<?>, String>() {
        @Override
        public String apply(Parameter<?> param) {
            return param.getDef().getName();
        }
    };

    private final ParameterDef<T> def;

    private final T value;

    public static <T> Parameter<T> forValue(ParameterDef<T> def, T value) {
        return new Parameter<T>(def, value);
    }

    /**
     * A parameter without a value; hasValue is false and getValue throws.
     */
    public static <T> Parameter<T> noValue(ParameterDef<T> def) {
        return new Parameter<T>(def, null);
    }

    /**
     * The definition is required; the value may be null, which means "no value".
     */
    private Parameter(ParameterDef<T> def, T value) {
        this.def = Preconditions.checkNotNull(def);
        this.value = value;
    }

    /**
     * @return definition associated with the parameter
     */
    public ParameterDef<T> getDef() {
        return def;
    }

    /**
     *
     * @return true if a concrete value is associated with the parameter
     */
    public boolean hasValue() {
        return value != null;
    }

    /**
     * @return concrete value associated with the parameter or an exception will be thrown
     */
    public T getValue() {
        // Null is treated as absence, so a parameter can never carry null as a real value.
        if (value == null) throw new IllegalStateException("Cannot get value if not having one");
        return value;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("def", def)
                .add("value", value)
                .toString();
    }
}
