/*
 * Router-facing contract for the address module. Every method carries @RouterUri("method") and a
 * @RouterImp naming ContactRouterServiceImp, whose methods match these in name and parameters.
 * Each @RouterParam name labels an argument, and the RouterCallback carries the result back.
 */
package com.selvono.module.address;

import android.content.Context;

import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.RouterService;
import com.lorrilin.router.annotations.RouterImp;
import com.lorrilin.router.annotations.RouterParam;
import com.lorrilin.router.annotations.RouterUri;

public interface IntentBridge extends RouterService {

    /**
     * excludeUsers and initUsers are JSON array text of MemEntity objects, which the
     * implementation parses. minCount and maxCount pass through to the page unchanged.
     */
    @RouterUri("method")
    @RouterImp(impClass = ContactRouterServiceImp.class)
    void startAddressBook(
            @RouterParam("context") Context context,
            @RouterParam("minCount") int minCount,
            @RouterParam("maxCount") int maxCount,
            @RouterParam("excludeUsers") String excludeUsers,
            @RouterParam("initUsers") String initUsers,
            RouterCallback routerCallback);

    /**
     * Takes no counts or lists; the implementation uses 0, 0 and empty lists.
     */
    @RouterUri("method")
    @RouterImp(impClass = ContactRouterServiceImp.class)
    void startAddressBooks(
            @RouterParam("context") Context context,
            @RouterParam("showLeftArrow") boolean showLeftArrow,
            RouterCallback routerCallback);

    /**
     * Opens OrganizationActivity or DealerActivity, depending on LogicEngine.isCalnelor().
     */
    @RouterUri("method")
    @RouterImp(impClass = ContactRouterServiceImp.class)
    void startOrganization(
            @RouterParam("context") Context context,
            @RouterParam("minCount") int minCount,
            @RouterParam("maxCount") int maxCount,
            @RouterParam("excludeUsers") String excludeUsers,
            @RouterParam("initUsers") String initUsers,
            RouterCallback routerCallback);

    /**
     * Same arguments as startAddressBook, but the page shows only frequent contacts.
     */
    @RouterUri("method")
    @RouterImp(impClass = ContactRouterServiceImp.class)
    void startFrequentlyContacts(
            @RouterParam("context") Context context,
            @RouterParam("minCount") int minCount,
            @RouterParam("maxCount") int maxCount,
            @RouterParam("excludeUsers") String excludeUsers,
            @RouterParam("initUsers") String initUsers,
            RouterCallback routerCallback);

    /**
     * Takes only a callback; the work goes to LogicEngine's contact controller.
     */
    @RouterUri("method")
    @RouterImp(impClass = ContactRouterServiceImp.class)
    void upDateUserHeads(RouterCallback routerCallback);
}
