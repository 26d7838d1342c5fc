/*
 * Delivers each value passed to setValue at most once to each observer added through observe, so a
 * new subscriber does not receive a value that was already set. Each such observer is wrapped, and
 * the wrappers are stored per LifecycleOwner. setValue flags every stored wrapper as pending
 * before dispatch, and a wrapper forwards a value only if it can clear that flag. Removal goes
 * through this map so that wrappers and empty owner entries are dropped together.
 */
package com.synevik.library

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

internal class SingleEventLiveData<T> : MediatorLiveData<T>() {
    private val observersByOwner =
        ConcurrentHashMap<LifecycleOwner, MutableSet<ObserverWrapper<T>>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val observerWrapper = ObserverWrapper(observer)
        // Adds the wrapper to the owner's existing set; for a new owner, it creates a concurrent
        // set and stores it.
        observersByOwner[owner]?.add(observerWrapper)
            ?: (Collections.newSetFromMap(ConcurrentHashMap<ObserverWrapper<T>, Boolean>())
                .also {
                    it.add(observerWrapper)
                    observersByOwner[owner] = it
                })
        // LiveData only sees the wrapper, so removing the raw observer has to go through the map.
        super.observe(owner, observerWrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        for (entry in observersByOwner.entries) {
            // The set holds wrappers, so removal matches either the wrapper instance or the
            // observer it wraps; empty sets are dropped with their owner.
            val matches = entry.value.filter { it.wraps(observer) }
            if (entry.value.removeAll(matches) && entry.value.isEmpty()) {
                observersByOwner.remove(entry.key)
            }
            matches.forEach { super.removeObserver(it) }
        }
        // observeForever is not overridden, so those observers are never wrapped and are removed
        // here directly.
        super.removeObserver(observer)
    }

    override fun removeObservers(owner: LifecycleOwner) {
        observersByOwner.remove(owner)
        super.removeObservers(owner)
    }

    /**
     * Flags are set before super.setValue dispatches; an inactive wrapper keeps its flag until it
     * becomes active and then receives the value once.
     */
    override fun setValue(value: T) {
        observersByOwner.forEach {
            it.value.forEach {
                it.markPending()
            }
        }
        super.setValue(value)
    }


    private class ObserverWrapper<T>(private val observer: Observer<in T>) : Observer<T> {

        private val pending = AtomicBoolean(false)

        fun markPending() {
            pending.set(true)
        }

        fun wraps(other: Observer<*>): Boolean = this === other || observer === other

        override fun onChanged(t: T) {
            // The atomic flag swap makes a repeat delivery a no-op, such as the current value
            // LiveData sends to a new observer.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

}
