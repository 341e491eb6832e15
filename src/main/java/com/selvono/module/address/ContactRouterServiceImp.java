/*
 * Implements the router calls declared in IntentBridge. Each picker entry parses the exclude and
 * initial user lists from JSON text into ArrayList<MemEntity> with Gson. It then opens the
 * matching activity, which receives the counts, both lists and the caller's RouterCallback, and
 * holds the callback until the page replies. upDateUserHeads hands its callback straight to
 * LogicEngine's contact controller.
 */
package com.selvono.module.address;

import android.content.Context;

import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.annotations.RouterParam;
import com.selvono.module.address.activity.AddressBookActivity;
import com.selvono.module.address.activity.DealerActivity;
import com.selvono.module.address.activity.OrganizationActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solsavan.controller.BusinessController;
import com.solsavan.engine.LogicEngine;
import com.solsavan.entity.MemEntity;

import java.util.ArrayList;
import java.util.List;

public class ContactRouterServiceImp extends BusinessController {

    /**
     * Does no work here; the callback goes through unchanged, so the contact controller decides
     * when it fires.
     */
    public void upDateUserHeads(RouterCallback routerCallback) {
        LogicEngine.getInstance().getContactController().upDateUserHeads(routerCallback);
    }

    public void startAddressBook(
            @RouterParam("context") Context context,
            @RouterParam("minCount") int minCount,
            @RouterParam("maxCount") int maxCount,
            @RouterParam("excludeUsers") String excludeUsers,
            @RouterParam("initUsers") String initUsers,
            RouterCallback routerCallback){
        // The TypeToken keeps the ArrayList<MemEntity> element type that erasure would drop. Gson
        // returns null for a null or empty string, and that null is passed on as is.
        List<MemEntity> exclude = new Gson().fromJson(excludeUsers, new TypeToken<ArrayList<MemEntity>>(){}.getType());
        List<MemEntity> init = new Gson().fromJson(initUsers, new TypeToken<ArrayList<MemEntity>>(){}.getType());
        // The casts hold because the TypeToken asks Gson for an ArrayList. false selects the whole
        // address book rather than only frequent contacts, and the seven-argument startMe sets
        // showLeftArrow to false.
        AddressBookActivity.startMe(context, false, minCount, maxCount, (ArrayList<MemEntity>) exclude, (ArrayList<MemEntity>) init, routerCallback);
    }

    public void startAddressBooks(
            @RouterParam("context") Context context,
            @RouterParam("showLeftArrow") boolean showLeftArrow,
            RouterCallback routerCallback){
        // Counts are fixed at 0 and 0. Each list comes from parsing "[]", which gives an empty
        // ArrayList, so unlike the other entries these lists are never null. showLeftArrow is the
        // only caller-chosen option.
        AddressBookActivity.startMe(context, false, showLeftArrow, 0, 0, new Gson().fromJson("[]", new TypeToken<ArrayList<MemEntity>>(){}.getType()), new Gson().fromJson("[]", new TypeToken<ArrayList<MemEntity>>(){}.getType()), routerCallback);
    }

    public void startOrganization(
            @RouterParam("context") Context context,
            @RouterParam("minCount") int minCount,
            @RouterParam("maxCount") int maxCount,
            @RouterParam("excludeUsers") String excludeUsers,
            @RouterParam("initUsers") String initUsers,
            RouterCallback routerCallback) {
        // These lists are parsed the same way as in startAddressBook, so null or empty text again
        // gives null lists.
        List<MemEntity> exclude = new Gson().fromJson(excludeUsers, new TypeToken<ArrayList<MemEntity>>(){}.getType());
        List<MemEntity> init = new Gson().fromJson(initUsers, new TypeToken<ArrayList<MemEntity>>(){}.getType());
        // isCalnelor picks OrganizationActivity; every other build opens DealerActivity. Both get the
        // same arguments.
        if(LogicEngine.getInstance().isCalnelor())
            OrganizationActivity.startMe(context, minCount, maxCount, (ArrayList<MemEntity>) exclude, (ArrayList<MemEntity>) init, routerCallback);
        else
            DealerActivity.startMe(context, minCount, maxCount, (ArrayList<MemEntity>) exclude, (ArrayList<MemEntity>) init, routerCallback);
    }


    public void startFrequentlyContacts(
            @RouterParam("context") Context context,
            @RouterParam("minCount") int minCount,
            @RouterParam("maxCount") int maxCount,
            @RouterParam("excludeUsers") String excludeUsers,
            @RouterParam("initUsers") String initUsers,
            RouterCallback routerCallback){
        List<MemEntity> exclude = new Gson().fromJson(excludeUsers, new TypeToken<ArrayList<MemEntity>>(){}.getType());
        List<MemEntity> init = new Gson().fromJson(initUsers, new TypeToken<ArrayList<MemEntity>>(){}.getType());
        // Matches startAddressBook except that true limits the page to frequent contacts.
        AddressBookActivity.startMe(context, true, minCount, maxCount, (ArrayList<MemEntity>) exclude, (ArrayList<MemEntity>) init, routerCallback);
    }
}
