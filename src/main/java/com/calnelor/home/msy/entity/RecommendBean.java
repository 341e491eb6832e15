package com.calnelor.home.msy.entity;

/**
 * An item of the pre-4.0 home list (homePage/getHomeList, read by HomeDataPresenter).
 */
public class RecommendBean {
}
