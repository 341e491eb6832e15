package com.solsavan.controller.callback;

import com.solsavan.entity.BaseResult;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Runs a BaseResult call on the calling thread. execute returns the reply's data, or null;
 * getErrorResult then tells the outcome, with code ErrorResult.CODE_SUCCESS when it succeeded.
 */
public class SyncSelvonoCallback<T> {

    private ErrorResult errorResult;

    public T execute(Call<BaseResult<T>> call) {
        try {
            Response<BaseResult<T>> response = call.execute();
            if (!response.isSuccessful()) {
                errorResult = ErrorResult.error(ErrorResult.CODE_REQUEST_FAILED);
                return null;
            }
            BaseResult<T> body = response.body();
            if (body == null) {
                errorResult = ErrorResult.error(ErrorResult.CODE_NO_DATA);
                return null;
            }
            if (body.getRes() != BaseResult.RES_SUCCESS) {
                errorResult = new ErrorResult(body.getRes(), body.getMessage(), body.getData());
                return null;
            }
            errorResult = ErrorResult.error(ErrorResult.CODE_SUCCESS);
            return body.getData();
        } catch (Exception e) {
            errorResult = ErrorResult.error(e);
            return null;
        }
    }

    public ErrorResult getErrorResult() {
        return errorResult;
    }
}
