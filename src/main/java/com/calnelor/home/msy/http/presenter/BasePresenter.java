/*
 * Empty marker type that every presenter interface in ViewPresenterContract extends, so
 * setPresenter can accept any of them.
 */
package com.calnelor.home.msy.http.presenter;

public interface BasePresenter {
}
