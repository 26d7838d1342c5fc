package com.android.messaging.datamodel.binding;

/**
 * Bindable data which can only be bound once in its lifetime.
 */
public abstract class BindableOnceData extends BindableData {
    private boolean boundOnce = false;

    /**
     * Bind this data to the specific consumer.
     * @param bindingId The ID of the consumer to bind this data to.
     */
    @Override
    public void bind(final String bindingId) {
        if (boundOnce) {
            throw new IllegalStateException();
        }
        super.bind(bindingId);
        // Set only after super.bind succeeds, so a rejected bind can be retried. After any
        // successful bind, even once unbound, binding again throws.
        boundOnce = true;
    }

    /**
     * Widens the inherited protected check to public.
     */
    @Override
    public boolean isBound() {
        return super.isBound();
    }

}
