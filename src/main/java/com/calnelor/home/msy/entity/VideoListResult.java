package com.calnelor.home.msy.entity;

/**
 * The reply of video/getVideoList (HomeDataPresenter, PlayerListDataPresenter).
 */
public class VideoListResult {
}
