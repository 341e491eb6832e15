/*
 * Chooses the selection behaviour for a ModelRequest from its type string. The only type it
 * handles is the group-member @ selection, which gets a FunSelectGroupUserAiTe that reads from a
 * LoaderGroupUser. A null request, an empty type or any other type gives null.
 */
package com.lanlatec.im.engine.option.factory;

import android.text.TextUtils;

import com.lanlatec.im.activity.IMSelectActivity;
import com.lanlatec.im.engine.option.function.FunSelectGroupUserAiTe;
import com.lanlatec.im.engine.option.function.ModelFunction;
import com.lanlatec.im.engine.option.loader.LoaderGroupUser;
import com.lanlatec.im.engine.option.model.ModelRequest;

public class OptionFactory {

    public static ModelFunction onCreateFnction(ModelRequest request, IMSelectActivity selectActivity) {

        return dispenseFunction(request,selectActivity);
    }

    /**
     * The activity is passed to the loader as its Context as well as to the function.
     */
    private static ModelFunction dispenseFunction(ModelRequest request, IMSelectActivity selectActivity) {
        ModelFunction function = null;
        if (request == null) {
            return null;
        }

        if(TextUtils.isEmpty(request.getType())){
            return null;
        }

        // Constant first, so equals is safe whatever getType returns.
        if(FunSelectGroupUserAiTe.FUN_SELECT_GROUPUSER_TYPE_AITE.equals(request.getType())) {
            function = new FunSelectGroupUserAiTe(selectActivity,new LoaderGroupUser(selectActivity,request));
        }

        return function;
    }
}
