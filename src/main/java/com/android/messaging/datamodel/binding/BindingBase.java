package com.android.messaging.datamodel.binding;

/**
 * A consumer's hold on one BindableData; the checks throw when the data is not the one bound.
 */
public abstract class BindingBase<T extends BindableData> {
    /**
     * The owner is used only to build the binding's id.
     */
    public static <T extends BindableData> Binding<T> createBinding(final Object owner) {
        return new Binding<T>(owner);
    }

    /** A reference that reads the binding's data but can't bind or unbind it. */
    public static <T extends BindableData> ImmutableBindingRef<T> createBindingReference(
            final BindingBase<T> binding) {
        return new ImmutableBindingRef<T>(binding);
    }

    public abstract T getData();

    public abstract boolean isBound();

    public abstract boolean isBound(T data);

    public abstract String getBindingId();

    /**
     * Call before using the data; Binding.getData already does.
     */
    public void ensureBound() {
        if (!isBound()) {
            throw new IllegalStateException("not bound; binding " + getBindingId());
        }
    }

    /**
     * Also fails when the binding holds a different data instance.
     */
    public void ensureBound(final T data) {
        if (!isBound(data)) {
            throw new IllegalStateException("not bound to this data; binding " + getBindingId());
        }
    }
}
