package com.android.messaging.datamodel.binding;

/**
 * A read-only view of another binding, for code that uses the data but doesn't own it.
 */
public class ImmutableBindingRef<T extends BindableData> extends BindingBase<T> {
    private final BindingBase<T> mBinding;

    ImmutableBindingRef(final BindingBase<T> binding) {
        // Keeps the binding, not its data, so it follows later binds and unbinds of that binding.
        mBinding = binding;
    }

    @Override
    public T getData() {
        return mBinding.getData();
    }

    @Override
    public boolean isBound() {
        return mBinding.isBound();
    }

    @Override
    public boolean isBound(final T data) {
        return mBinding.isBound(data);
    }

    @Override
    public String getBindingId() {
        return mBinding.getBindingId();
    }
}
