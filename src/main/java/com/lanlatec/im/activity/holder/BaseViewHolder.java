/*
 * Base for holders that wrap a root view and its data. The two-argument constructor sets the
 * context and inflater before calling initView, so subclasses may use both there, and keeps the
 * returned view as mRootView. initEvent runs only when initViewHolder is called later, after any
 * subclass fields set past the super call. The no-argument constructor leaves every field null.
 */
package com.lanlatec.im.activity.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

/**
 * 使用视图封装的基类
 *
 */
public abstract class BaseViewHolder<T> {

    protected Context          mContext;
    protected LayoutInflater   mInflater;
    protected View             mRootView;
    protected T           mBaseData;


    public BaseViewHolder() {}

    public BaseViewHolder(Context context, ViewGroup parent){
        mContext = context;
        mInflater = LayoutInflater.from(mContext);

        mRootView = initView(parent);
    }

    /**
     * 初始化view
     * @param parent
     * @return
     */
    public abstract View initView(ViewGroup parent);

    /**
     * 初始化性事件
     * @param mRootView
     */
    public abstract void initEvent( View mRootView);

    /**
     * 初始化视图（和初始化事件）
     */
    public void initViewHolder() {
        initEvent(mRootView);
    }


    public T getData() {
        return mBaseData;
    }

    public View getRootView() {
        return mRootView;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Null for any context that is not a FragmentActivity.
     */
    public FragmentActivity getActivity() {
        if (mContext instanceof FragmentActivity) {
            return (FragmentActivity) mContext;
        }
        return null;
    }
}
