package com.calnelor.home.msy.entity;

/**
 * The reply of video/getVideoCatList (HomeDataPresenter).
 */
public class VideoCategoryResult {
}
