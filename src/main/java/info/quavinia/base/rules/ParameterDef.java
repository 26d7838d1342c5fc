package info.quavinia.base.rules;

import com.google.common.base.Function;
import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

/**
 * Input or output definition for rules
 *
 * @param <T> is the type associated with the input
 */
public class ParameterDef<T> {

    /**
     * Used to index input definitions by name, as RuleDef does.
     */
    public static final Function<ParameterDef<?>, String> GET_NAME = new Function<ParameterDef<?>, String>() {
        @Override
        public String apply(ParameterDef<?> paramDef) {
            return paramDef.getName();
        }
    };


    private final String name;
    private final Class<?> type;

    /**
     * Typed factory; the constructor takes Class<?> so T is tied to the class only here.
     */
    public static <T> ParameterDef<T> of(String name, Class<T> type) {
        return new ParameterDef<>(name, type);
    }

    public ParameterDef(String name, Class<?> type) {
        Preconditions.checkArgument(!Strings.isNullOrEmpty(name));
        Preconditions.checkNotNull(type);

        this.name = name;
        this.type = type;
    }

    public String getName() {
        return this.name;
    }

    public Class<?> getType() {
        return this.type;
    }

    /**
     *
     * @param inputs state
     * @throws IllegalStateException if no value is found for this input
     * @return input value as T
     */
    @SuppressWarnings("unchecked")
    public T from(State inputs) {
        // Lookup is by exact name; the state key must match this definition's name.
        Parameter<?> parameter = inputs.parametersWithNames().get(name);
        if (parameter == null || !parameter.hasValue()) throw new IllegalStateException("No value for " + this);

        Object value = parameter.getValue();
        // The type is checked at runtime because the unchecked cast below cannot catch a mismatch.
        if (!type.isInstance(value)) {
            throw new IllegalArgumentException(
                    "Value has type " + value.getClass() + " doesn't match definition " + type);
        }

        return (T) value;
    }

    /**
     *
     * @param value is the concrete value associated with this parameter
     * @return newly created Input with a concrete value
     */
    public Parameter<T> val(T value) {
        return Parameter.forValue(this, value);
    }

    /**
     * @return newly created Input with no concrete value associated
     */
    public Parameter<T> val() {
        // Only Void-typed definitions may be created without a value through val(); others use
        // noValue().
        Preconditions.checkArgument(type.equals(Void.class),
                "ParameterDef.val() can be called only when ParameterDef.type is "
                        + Void.class + " was " + type);
        return Parameter.noValue(this);
    }

    /**
     * @return newly created Input with no concrete value associated
     */
    public Parameter<T> noValue() {
        return Parameter.noValue(this);
    }

    /**
     * Equality and hash use only the name, so two definitions with the same name and different
     * types are equal.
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

        ParameterDef other = (ParameterDef) obj;
        if (name == null) {
            if (other.name != null) {
                return false;
            }
        } else if (!name.equals(other.name)) {
            return false;
        }

        return true;
    }


    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("name", name)
                .add("type", type)
                .toString();
    }
}
