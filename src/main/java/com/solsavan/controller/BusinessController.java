package com.solsavan.controller;

import com.solsavan.controller.callback.ErrorResult;
import com.solsavan.database.XDbManager;
import com.solsavan.engine.LogicEngine;
import com.solsavan.httpApi.MxmApiService;

import cor.com.module.AsyncUtil.RestTask;

/**
 * Base of the controllers: the session's MXM client and the local database.
 */
public class BusinessController {

    protected MxmApiService mMxmApiService;
    protected XDbManager mXDbManager;

    public BusinessController() {
        LogicEngine engine = LogicEngine.getInstance();
        mMxmApiService = engine.getMxmClient();
        mXDbManager = XDbManager.getInstance(engine.getContext());
    }

    public BusinessController(BusinessController controller) {
        mMxmApiService = controller.mMxmApiService;
        mXDbManager = controller.mXDbManager;
    }

    /**
     * Ends a RestTask whose result is its ErrorResult: onSuccess with the task's tag when the
     * code is ErrorResult.CODE_SUCCESS, else onFail.
     */
    public abstract static class BusinessControllerHandler<T> implements RestTask.TaskListener<RestTask<T, ErrorResult>, ErrorResult> {

        public abstract void onSuccess(T value, ErrorResult error);

        public abstract void onFail(ErrorResult errorResult);

        @Override
        public void onTaskComplete(RestTask<T, ErrorResult> task, ErrorResult result) {
            if (result == null) {
                onFail(ErrorResult.error(ErrorResult.CODE_REQUEST_FAILED));
            } else if (result.getCode() == ErrorResult.CODE_SUCCESS) {
                onSuccess(task.getmTag(), result);
            } else {
                onFail(result);
            }
        }
    }
}
