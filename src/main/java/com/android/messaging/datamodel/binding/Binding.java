/*
 * Binds an owner to one BindableData at a time under an id made of the owner's class name and this
 * binding's identity hash in hex; bind and unbind hand that id to the data.
 */
package com.android.messaging.datamodel.binding;

/**
 * Binds one BindableData at a time to its owner (a fragment or view).
 */
public class Binding<T extends BindableData> extends BindingBase<T> {
    private final String mBindingId;
    private T mData;

    Binding(final Object owner) {
        mBindingId = owner.getClass().getSimpleName() + "@"
                + Integer.toHexString(System.identityHashCode(this));
    }

    public void bind(final T data) {
        if (mData != null) {
            // Binding again before unbind throws, so each binding holds at most one data.
            throw new IllegalStateException("already bound; binding " + mBindingId);
        }
        data.bind(mBindingId);
        mData = data;
    }

    public void unbind() {
        ensureBound();
        mData.unbind(mBindingId);
        mData = null;
    }

    @Override
    public T getData() {
        ensureBound();
        return mData;
    }

    @Override
    public boolean isBound() {
        // Counts as bound only while this holds the data and the data still records this id as
        // bound.
        return mData != null && mData.isBound(mBindingId);
    }

    @Override
    public boolean isBound(final T data) {
        return isBound() && data == mData;
    }

    @Override
    public String getBindingId() {
        return mBindingId;
    }
}
