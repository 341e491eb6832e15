/*
 * Builds and shows styled Material Snackbars and top-anchored TSnackbars: white message text, blue
 * action text, 14 sp labels, 8 dp side margins, and a bottom or top placement. The last created
 * instance of each kind is kept in the static fields mSnackbar and mTsnackbar, so each show call
 * replaces the previous reference, and dismiss() and dismissT() only reach the most recent one.
 * Each show method builds its instance, restyles the view it returns, adjusts that view's
 * FrameLayout layout params in place and then calls show(). showTSnackBarNoStatusBar adds a
 * status-bar colour change that is undone after the bar is dismissed.
 */
package cor.com.module.util;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

import cor.com.module.R;
import cor.com.module.widget.topsnackbar.TSnackbar;
import cor.com.module.widget.topsnackbar.TSnackbarDismissCallback;

public class SnackbarUtils {

	/**
	 * Latest bottom-style Snackbar; dismiss() and the show-once guard in the action variant read
	 * it.
	 */
	private static Snackbar mSnackbar;
	/**
	 * Latest TSnackbar; dismissT() dismisses whatever this last pointed to.
	 */
	private static TSnackbar mTsnackbar;

	private static final int MARGIN_LEFT_RIGHT_BOTTOM = 8;
	/**
	 * Passed to applyDimension with COMPLEX_UNIT_PX, which returns the value unchanged, so
	 * setTextSize(float) receives 14 and TextView reads it as sp.
	 */
	private final static int TEXT_SIZE = 14;//sp
	/**
	 * Bottom offset in dp for bottom-placed bars; showSnackbarAtBottom lowers it to 8 during its
	 * call, and the top variant reuses it as the slide-down distance.
	 */
	private static int margin_bottom = 64;
	
	/**
	 * Short-duration bar with the action button styled even though no action is set. It sits 64 dp
	 * above the bottom unless margin_bottom was changed.
	 */
	public static void showSnackbar(Context context, View parent,
			String txt) {
		mSnackbar = Snackbar.make(parent, txt, Snackbar.LENGTH_SHORT);

		mSnackbar.setDuration(Snackbar.LENGTH_SHORT);

		View view = mSnackbar.getView();
		view.setVisibility(View.VISIBLE);
		((TextView) view.findViewById(R.id.snackbar_text)).setTextColor(context.getResources().getColor(R.color.color_white_1));
		((TextView) view.findViewById(R.id.snackbar_text)).setTextSize(
				TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_PX, TEXT_SIZE, context.getResources()
								.getDisplayMetrics()));
		((Button) view.findViewById(R.id.snackbar_action)).setTextColor(context.getResources().getColor(R.color.color_blue));
		((Button) view.findViewById(R.id.snackbar_action)).setTextSize(
				TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_PX, TEXT_SIZE, context.getResources()
								.getDisplayMetrics()));

		// The cast assumes the snackbar view's parent is a FrameLayout. The fields are changed on
		// the existing params object before show(), so no setLayoutParams call follows.
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
		layoutParams.leftMargin = PhoneUtil.dp2px(context, MARGIN_LEFT_RIGHT_BOTTOM);
		layoutParams.rightMargin = PhoneUtil.dp2px(context, MARGIN_LEFT_RIGHT_BOTTOM);
		layoutParams.gravity = Gravity.BOTTOM;
		layoutParams.bottomMargin = PhoneUtil.dp2px(context, margin_bottom);
		
		mSnackbar.show();
	}

	/**
	 * Temporarily sets the bottom offset to 8 dp, the same as the side margins. Because
	 * showSnackbar reads margin_bottom synchronously, restoring 64 right afterwards still leaves
	 * the shown bar at 8 dp.
	 */
	public static void showSnackbarAtBottom(Context context, View parent,
			String txt) {
		margin_bottom = MARGIN_LEFT_RIGHT_BOTTOM;
		showSnackbar(context, parent, txt);
		margin_bottom = 64;
	}

	/**
	 * Same styling and placement as showSnackbar, but the bar stays until dismissed through
	 * dismiss() or another call.
	 */
	public static void showSnackbarIndefinite(Context context, View parent,
                                              String txt) {
		mSnackbar = Snackbar.make(parent, txt, Snackbar.LENGTH_INDEFINITE);
		mSnackbar.setDuration(Snackbar.LENGTH_INDEFINITE);

		View view = mSnackbar.getView();
		view.setVisibility(View.VISIBLE);
		((TextView) view.findViewById(R.id.snackbar_text)).setTextColor(context.getResources().getColor(R.color.color_white_1));
		((TextView) view.findViewById(R.id.snackbar_text)).setTextSize(
				TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_PX, TEXT_SIZE, context.getResources()
								.getDisplayMetrics()));
		((Button) view.findViewById(R.id.snackbar_action)).setTextColor(context.getResources().getColor(R.color.color_blue));
		((Button) view.findViewById(R.id.snackbar_action)).setTextSize(
				TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_PX, TEXT_SIZE, context.getResources()
								.getDisplayMetrics()));

		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
		layoutParams.leftMargin = PhoneUtil.dp2px(context, MARGIN_LEFT_RIGHT_BOTTOM);
		layoutParams.rightMargin = PhoneUtil.dp2px(context, MARGIN_LEFT_RIGHT_BOTTOM);
		layoutParams.gravity = Gravity.BOTTOM;
		layoutParams.bottomMargin = PhoneUtil.dp2px(context, margin_bottom);
		
		mSnackbar.show();
	}

	/**
	 * Indefinite bar with an action button, placed at the bottom or sliding down from the top
	 * depending on bootomShow.
	 */
	public static void showSnackbar(final Context context, final View parent,
                                    String txt, String btnTxt, boolean bootomShow, final View.OnClickListener listener) {
		// Further calls are ignored while the shared snackbar is showing. Otherwise a new
		// instance is created on parent with txt.
		if(mSnackbar != null && mSnackbar.isShown()) return;
		mSnackbar = Snackbar.make(parent, txt, Snackbar.LENGTH_INDEFINITE);
		mSnackbar.setDuration(Snackbar.LENGTH_INDEFINITE);

		final View view = mSnackbar.getView();
		view.setVisibility(View.VISIBLE);
		((TextView) view.findViewById(R.id.snackbar_text)).setTextColor(context.getResources().getColor(R.color.color_white_1));
		((TextView) view.findViewById(R.id.snackbar_text)).setTextSize(
				TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_PX, TEXT_SIZE, context.getResources()
								.getDisplayMetrics()));
		((Button) view.findViewById(R.id.snackbar_action)).setTextColor(context.getResources().getColor(R.color.color_blue));
		((Button) view.findViewById(R.id.snackbar_action)).setTextSize(
				TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_PX, TEXT_SIZE, context.getResources()
								.getDisplayMetrics()));

		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
		layoutParams.leftMargin = PhoneUtil.dp2px(context, MARGIN_LEFT_RIGHT_BOTTOM);
		layoutParams.rightMargin = PhoneUtil.dp2px(context, MARGIN_LEFT_RIGHT_BOTTOM);
		// Bottom placement uses margin_bottom directly. Top placement clears the view animation so
		// that the translation animation scheduled below is the only motion.
		if(bootomShow){
			layoutParams.gravity = Gravity.BOTTOM;
			layoutParams.bottomMargin = PhoneUtil.dp2px(context, margin_bottom);
		} else {
			layoutParams.gravity = Gravity.TOP;
			view.setAnimation(null);
		}
		
		mSnackbar.setAction(btnTxt, new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// Hides the clicked action, then dismisses the shared bar before passing
						// the same view to the caller's listener.
						arg0.setVisibility(View.GONE);
						mSnackbar.dismiss();
						listener.onClick(arg0);
					}
				}).show();
		
		// Only the top placement gets the slide-in; bottom placement ends here.
		if(bootomShow) return;
		
		// Runs 50 ms after show(), then moves the bar from translationY 0 down by the dp2px result
		// of margin_bottom (64 dp by default) over 800 ms.
		view.postDelayed(new Runnable() {
			@Override
			public void run() {
				ObjectAnimator mask = ObjectAnimator.ofFloat(
						view,
						"translationY",
						0.0f, PhoneUtil.dp2px(context, margin_bottom));
				mask.setDuration(800);
				mask.start();
			}
		}, 50);
	}

	/**
	 * Short TSnackbar built with false as the last make argument. With an empty or null btnTxt it
	 * is shown without an action; otherwise a click dismisses it and then forwards to listener.
	 */
	public static void showTSnackbar(final Context context, final View parent,
			String txt, String btnTxt, final View.OnClickListener listener) {

		mTsnackbar = TSnackbar.make(parent, txt, Snackbar.LENGTH_SHORT,false);
		mTsnackbar.setDuration(Snackbar.LENGTH_SHORT);
		
		View view = mTsnackbar.getView();
		view.setVisibility(View.VISIBLE);
		((TextView) view.findViewById(R.id.snackbar_text)).setTextColor(context.getResources().getColor(R.color.color_white_1));
		((TextView) view.findViewById(R.id.snackbar_text)).setTextSize(
				TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_PX, TEXT_SIZE, context.getResources()
								.getDisplayMetrics()));
		((Button) view.findViewById(R.id.snackbar_action)).setTextColor(context.getResources().getColor(R.color.color_blue));
		((Button) view.findViewById(R.id.snackbar_action)).setTextSize(
				TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_PX, TEXT_SIZE, context.getResources()
								.getDisplayMetrics()));

		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
		
		if(TextUtils.isEmpty(btnTxt)){
			mTsnackbar.show();
		} else {
			mTsnackbar.setAction(btnTxt, new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						mTsnackbar.dismiss();
						listener.onClick(arg0);
					}
				}).show();
		}
	}

	/**
	 * Short TSnackbar with the common text styling and no action; cb is attached as its dismiss
	 * callback before show().
	 */
	public static void showTSnackbar(Context context, View parent, String msg, TSnackbarDismissCallback cb){
		mTsnackbar = TSnackbar.make(parent, msg, Snackbar.LENGTH_SHORT, false);
		mTsnackbar.setDuration(Snackbar.LENGTH_SHORT);

		View view = mTsnackbar.getView();
		view.setVisibility(View.VISIBLE);
		((TextView) view.findViewById(R.id.snackbar_text)).setTextColor(context.getResources().getColor(R.color.color_white_1));
		((TextView) view.findViewById(R.id.snackbar_text)).setTextSize(
				TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_PX, TEXT_SIZE, context.getResources()
								.getDisplayMetrics()));
		((Button) view.findViewById(R.id.snackbar_action)).setTextColor(context.getResources().getColor(R.color.color_blue));
		((Button) view.findViewById(R.id.snackbar_action)).setTextSize(
				TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_PX, TEXT_SIZE, context.getResources()
								.getDisplayMetrics()));

		mTsnackbar.setDismissCallback(cb);
		mTsnackbar.show();
	}

	/**
	 * Sets the status bar black via StatusBarUtils, then shows a TSnackbar on childView. When that
	 * bar reports dismissal, the default status bar is restored 250 ms later through childView's
	 * message queue.
	 */
	public static void showTSnackBarNoStatusBar(final Activity context, final View childView, String msg){
		StatusBarUtils.setBlack(context);
		showTSnackbar(context, childView, msg, new TSnackbarDismissCallback() {
			@Override
			public void dismiss() {
				childView.postDelayed(new Runnable() {
					@Override
					public void run() {
						StatusBarUtils.setDefault(context);
					}
				}, 250);
			}
		});
	}

	/**
	 * Like the callback variant of showTSnackbar, but make receives true as its last argument and
	 * the bar gets the bg_snackbar background.
	 */
	public static void showTSnackbarContainStatusbar(Context context, View parent, String msg, TSnackbarDismissCallback cb){
		mTsnackbar = TSnackbar.make(parent, msg, Snackbar.LENGTH_SHORT, true);
		mTsnackbar.setDuration(Snackbar.LENGTH_SHORT);

		View view = mTsnackbar.getView();
		view.setVisibility(View.VISIBLE);
		((TextView) view.findViewById(R.id.snackbar_text)).setTextColor(context.getResources().getColor(R.color.color_white_1));
		((TextView) view.findViewById(R.id.snackbar_text)).setTextSize(
				TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_PX, TEXT_SIZE, context.getResources()
								.getDisplayMetrics()));
		((Button) view.findViewById(R.id.snackbar_action)).setTextColor(context.getResources().getColor(R.color.color_blue));
		((Button) view.findViewById(R.id.snackbar_action)).setTextSize(
				TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_PX, TEXT_SIZE, context.getResources()
								.getDisplayMetrics()));

		view.setBackgroundResource(R.drawable.bg_snackbar);
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();

		mTsnackbar.setDismissCallback(cb);
		mTsnackbar.show();
	}

	/**
	 * Acts only on the bottom Snackbar, and only while it is shown.
	 */
	public static void dismiss() {
		if (null != mSnackbar && mSnackbar.isShown()) {
			mSnackbar.dismiss();
		}
	}
	
	/**
	 * Dismisses the last TSnackbar whenever one was ever created, without checking whether it is
	 * visible.
	 */
	public static void dismissT() {
		if (null != mTsnackbar) {
			mTsnackbar.dismiss();
		}
	}
}
