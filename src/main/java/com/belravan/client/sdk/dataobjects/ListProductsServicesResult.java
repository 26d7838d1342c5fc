/*
 * A list result that keeps products and services in two typed lists beside the inherited raw items
 * list. getItemsByType picks one of the two by a fact type.
 */
package com.belravan.client.sdk.dataobjects;

import com.belravan.client.sdk.dataobjects.offering.OfferingItem;
import com.belravan.client.sdk.dataobjects.offering.OfferingProduct;
import com.belravan.client.sdk.dataobjects.offering.OfferingService;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistAIFact;

import java.util.List;

public class ListProductsServicesResult extends ListItemsResult {
    private List<OfferingProduct> products;
    private List<OfferingService> services;


    public ListProductsServicesResult() {
    }

    /**
     * The base copies items into a new list, but products and services are shared by reference, so
     * changes to either list show in both objects.
     */
    public ListProductsServicesResult(ListProductsServicesResult source) {
        super(source);
        this.products = source.products;
        this.services = source.services;
    }

    public List<OfferingProduct> getProducts() {
        return products;
    }

    public void setProducts(List<OfferingProduct> products) {
        this.products = products;
    }

    public List<OfferingService> getServices() {
        return services;
    }

    public void setServices(List<OfferingService> services) {
        this.services = services;
    }

    /**
     * Returns the stored list itself, not a copy, cast through List<?> so the unchecked cast
     * compiles. PRODUCTS gives products, SERVICES gives services, and any other type gives null;
     * the result is also null while the chosen list is unset. Passing a null type throws
     * NullPointerException at the switch.
     */
    public List<OfferingItem> getItemsByType(CallAssistAIFact.Type type) {
        switch (type) {
            case PRODUCTS:
                return (List<OfferingItem>) (List<?>) products;
            case SERVICES:
                return (List<OfferingItem>) (List<?>) services;
            default:
                return null;
        }
    }

}
