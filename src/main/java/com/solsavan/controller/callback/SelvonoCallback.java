package com.solsavan.controller.callback;

import com.solsavan.entity.BaseResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Unwraps a BaseResult reply: onSuccess gets its data when res is BaseResult.RES_SUCCESS;
 * any other res, a failed request or no reply goes to onFailed.
 */
public abstract class SelvonoCallback<T> implements Callback<BaseResult<T>> {

    public abstract void onSuccess(T result);

    public abstract void onFailed(ErrorResult result);

    /**
     * Every parsed reply, whatever its res, comes here first.
     */
    public void onSuccessResult(BaseResult<T> result) {
        if (result.getRes() == BaseResult.RES_SUCCESS) {
            onSuccess(result.getData());
        } else {
            onFailed(new ErrorResult(result.getRes(), result.getMessage(), result.getData()));
        }
    }

    @Override
    public void onResponse(Call<BaseResult<T>> call, Response<BaseResult<T>> response) {
        if (!response.isSuccessful()) {
            onFailed(ErrorResult.error(ErrorResult.CODE_REQUEST_FAILED));
            return;
        }
        BaseResult<T> body = response.body();
        if (body == null) {
            onFailed(ErrorResult.error(ErrorResult.CODE_NO_DATA));
            return;
        }
        onSuccessResult(body);
    }

    @Override
    public void onFailure(Call<BaseResult<T>> call, Throwable t) {
        onFailed(ErrorResult.error(t));
    }
}
