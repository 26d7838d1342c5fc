package com.android.messaging.datamodel.binding;

/**
 * Data which can be bound to a consumer.
 */
public abstract class BindableData {
    private String mBindingId;

    /**
     * Bind this data to the specific consumer.
     *
     * @param bindingId The ID of the consumer to bind this data to.
     */
    public void bind(final String bindingId) {
        // A second bind throws, even with the same ID. A null ID is rejected because it would
        // leave isBound() reporting unbound.
        if (isBound() || bindingId == null) {
            throw new IllegalStateException();
        }
        mBindingId = bindingId;
    }

    /**
     * Unbind this data from the specific consumer.
     *
     * @param bindingId The ID of the consumer to unbind this data from.
     */
    public void unbind(final String bindingId) {
        if (!isBound(bindingId)) {
            throw new IllegalStateException();
        }
        // Listeners are released while the data still counts as bound.
        unregisterListeners();
        mBindingId = null;
    }

    /**
     * Releases any listeners registered with the data; called when the data is unbound.
     */
    protected abstract void unregisterListeners();

    protected boolean isBound() {
        return mBindingId != null;
    }

    public boolean isBound(final String bindingId) {
        // A null ID throws rather than returning false.
        return bindingId.equals(mBindingId);
    }
}
