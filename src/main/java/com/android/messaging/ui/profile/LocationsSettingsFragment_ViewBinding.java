/*
 * Connects LocationsSettingsFragment's annotated fields to views in its layout, attaches the four
 * row click handlers, and releases all of them in unbind. Each required view is looked up by id
 * and type, and a missing one makes the constructor fail. The four click sources are kept in
 * fields only so unbind can detach their listeners. The pickup content view serves as both a field
 * and a click source, while the area, personal and delivery click targets are separate container
 * views not stored in the fragment.
 */
package com.android.messaging.ui.profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;

public class LocationsSettingsFragment_ViewBinding implements Unbinder {
    private LocationsSettingsFragment target;

    private View view7f0a031b;

    private View view7f0a0255;

    private View view7f0a0252;

    private View view7f0a02f8;

    @UiThread
    public LocationsSettingsFragment_ViewBinding(final LocationsSettingsFragment target, View source) {
        this.target = target;

        View view;
        target.mAreaContent = Utils.findRequiredViewAsType(source, R.id.llAreaContent, "field 'mAreaContent'", ViewGroup.class);
        target.mAreaTextView = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'mAreaTextView'", TextView.class);
        target.mPersonalContent = Utils.findRequiredViewAsType(source, R.id.llPersonalContent, "field 'mPersonalContent'", ViewGroup.class);
        target.mPersonalTextView = Utils.findRequiredViewAsType(source, R.id.tvPersonal, "field 'mPersonalTextView'", TextView.class);
        target.mBusinessDeliveryContent = Utils.findRequiredViewAsType(source, R.id.llBusinessDeliveryContent, "field 'mBusinessDeliveryContent'", ViewGroup.class);
        target.mBusinessDeliveryTextView = Utils.findRequiredViewAsType(source, R.id.tvBusinessDelivery, "field 'mBusinessDeliveryTextView'", TextView.class);
        // Found once without a type because the same view is assigned to mBusinessPickupContent
        // and also given the pickupClick listener.
        view = Utils.findRequiredView(source, R.id.llBusinessPickupContent, "field 'mBusinessPickupContent' and method 'pickupClick'");
        target.mBusinessPickupContent = Utils.castView(view, R.id.llBusinessPickupContent, "field 'mBusinessPickupContent'", ViewGroup.class);
        view7f0a02f8 = view;
        // The debouncing listener suppresses rapid repeat taps, which helps keep a double tap from
        // starting SearchLocationActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pickupClick();
            }
        });
        target.mBusinessPickupTextView = Utils.findRequiredViewAsType(source, R.id.tvBusinessPickup, "field 'mBusinessPickupTextView'", TextView.class);
        // The area, personal and delivery targets have no fragment field, so the references kept
        // here are the only handles unbind has on them.
        view = Utils.findRequiredView(source, R.id.llArea, "method 'areaClick'");
        view7f0a031b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.areaClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.llPersonal, "method 'personalClick'");
        view7f0a0255 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.personalClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.llBusinessDelivery, "method 'deliveryClick'");
        view7f0a0252 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deliveryClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LocationsSettingsFragment target = this.target;
        // Clearing target before the fields makes any later unbind call throw instead of running
        // the cleanup twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAreaContent = null;
        target.mAreaTextView = null;
        target.mPersonalContent = null;
        target.mPersonalTextView = null;
        target.mBusinessDeliveryContent = null;
        target.mBusinessDeliveryTextView = null;
        target.mBusinessPickupContent = null;
        target.mBusinessPickupTextView = null;

        // Detaching each listener stops the views from holding the anonymous listeners, each of
        // which references the fragment.
        view7f0a02f8.setOnClickListener(null);
        view7f0a02f8 = null;
        view7f0a031b.setOnClickListener(null);
        view7f0a031b = null;
        view7f0a0255.setOnClickListener(null);
        view7f0a0255 = null;
        view7f0a0252.setOnClickListener(null);
        view7f0a0252 = null;
    }
}
