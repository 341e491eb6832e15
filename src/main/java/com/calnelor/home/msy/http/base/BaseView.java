/*
 * Lets a presenter register itself with its view through setPresenter, which accepts any
 * BasePresenter.
 */
package com.calnelor.home.msy.http.base;

import com.calnelor.home.msy.http.presenter.BasePresenter;

public interface BaseView<T> {
    void setPresenter(BasePresenter presenter);
}
