/*
 * Shows a looping loading bar. A thumb view inside this layout slides horizontally from its start
 * to an offset slightly beyond the screen width, restarting every 1.5 seconds until stopped. The
 * widget starts hidden. start shows it and builds a fresh animator; stop hides it and cancels that
 * animator.
 */
package com.selvono.xsimple;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.selvono.access.util.Util;

/** loading动画  */
public class BottomLoading extends LinearLayout {
    private View  view;
    LinearLayout layout_2;
    private float width;
    ObjectAnimator objectAnimator;

    public BottomLoading(Context context) {
        this(context, null);
    }

    public BottomLoading(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        // End offset of the slide: the screen width in pixels plus a dimension resource, computed
        // once at construction.
        width= Util.getDisplayMetrics().widthPixels+getResources().getDimension(com.solsavan.R.dimen.dm_loading_width);
    }

    /**
     * 加载布局
     */
    private void init(Context context) {
        // Inflating with this as the root attaches the layout as children and returns the root
        // itself, so layout_2 refers to this same widget.
        layout_2 = (LinearLayout) LayoutInflater.from(context).inflate(com.solsavan.R.layout.layout_net_loading,this);
        view=layout_2.findViewById(com.solsavan.R.id.view_thumb);
        setVisibility(View.GONE);
    }

    /**
     * 开始加载
     */
    public void start(){
        setVisibility(View.VISIBLE);
        // Cancel any earlier animator before replacing it, so repeated start calls never leave two
        // infinite animations driving the same thumb.
        if (objectAnimator!=null){
            objectAnimator.cancel();
        }
        objectAnimator=ObjectAnimator.ofFloat(view,"translationX",0,width);
        objectAnimator.setDuration(1500);  //设置动画时间
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE); //设置动画重复次数
        objectAnimator.setRepeatMode(ObjectAnimator.RESTART);  //设置动画循环方式
        objectAnimator.start();
    }

    /**
     * 结束加载
     */
    public void stop(){
        // The view is hidden even if no animator exists yet; the animator is only cancelled when
        // running and is kept for the next start.
        setVisibility(View.GONE);
        // 停止动画
        if (objectAnimator!=null&&objectAnimator.isRunning()){
            objectAnimator.cancel();
        }
    }
}
