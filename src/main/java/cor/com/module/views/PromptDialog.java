/*
 * Builds and shows a configurable prompt dialog from a fixed layout. Callers chain Builder
 * setters, which only record values. Then create(), build() or show() passes the Builder to the
 * private constructor, which applies the recorded values to a new Dialog in one pass. Zero means
 * "not set" for resource ids, sizes, gravities, width, height and theme, and a negative dim amount
 * means leave unchanged, so defaults come from the layout, the theme or the constructor's
 * fallbacks. A custom content view replaces the message text area, and a button click calls its
 * stored listener and then dismisses unless auto-dismiss is off.
 */
package cor.com.module.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cor.com.module.R;
import cor.com.module.util.PhoneUtil;

/**
 * <dl>类说明：弹出框工具</dl><br>
 *
 * 通过 PromptDialog.builder(mContext) 创建Builder，设置主题、窗口动画、宽高、位置、遮罩密度、
 * 标题、提示文本或自定义view、底部按钮等，最后调用 create().show() 或 show() 显示。<br>
 * <div>注：自定义view优先级高于自带Message信息</div>
 */

public class PromptDialog implements DialogInterface {

    // 持有Dialog的引用，用于cancel和dismiss
    private Dialog mDialog;

    /**
     * Static entry point, the same as new Builder(context); that context is later used to create
     * the Dialog, to look up resources and to read screen size.
     */
    public static Builder builder(Context context) {
        return new Builder(context);
    }

    /**
     * Private, so instances come only from Builder. Most values are copied into views here, so
     * later Builder changes do not reach them, but the button click handlers read the listener and
     * auto-dismiss fields from the captured Builder each time a button is clicked.
     */
    private PromptDialog(final Builder builder) {
        // 创建一个dialog
        mDialog = new Dialog(builder.context, builder.themeStyle == 0 ? R.style.BaseDialogTheme : builder.themeStyle);
        // The content view must be set before the findViewById calls below, since they look up ids
        // inside this layout.
        mDialog.setContentView(R.layout.dialog_prompt_layout);
        // 设置是否可以按下退回按键取消
        mDialog.setCancelable(builder.isCancelable);
        // 设置点击Dialog外部任意区域关闭Dialog
        mDialog.setCanceledOnTouchOutside(builder.isCancelTouchOutSide);

        //1.通过win获取布局参数，修改参数对宽高进行设置
        WindowManager.LayoutParams attributes = mDialog.getWindow().getAttributes();
        // A width of 0 or below means unset, and the dialog then takes 80% of the screen width;
        // for example, a 1080 px screen gives (int)(1080 * 0.8f) = 864 px.
        if (builder.width > 0) {
            attributes.width = builder.width;
        } else{
            attributes.width = (int) (PhoneUtil.getWidthPixels(builder.context)*0.8f);
        }
        // Without a positive height, the window keeps the height its parameters already carry.
        if (builder.height > 0) {
            attributes.height = builder.height;
        }
        //2.设置window动画
        if (builder.animStyle != 0) {
            mDialog.getWindow().setWindowAnimations(builder.animStyle);
        }
        //3.设置遮罩密度
        if (builder.dimAmountAlpha >= 0) {
            // Reached for 0 and above only; the Builder default of -1 skips this, so the theme's
            // dim stays. 0 removes the dim, 1 fully darkens.
            mDialog.getWindow().setDimAmount(builder.dimAmountAlpha);
        }
        //4.设置对话框位置
        if (builder.gravity != 0) {
            mDialog.getWindow().setGravity(builder.gravity);
        } else {
            // A gravity of 0 counts as unset, so Gravity.NO_GRAVITY cannot be requested and falls
            // back to centering.
            mDialog.getWindow().setGravity(Gravity.CENTER);
        }
        // tvTitle
        TextView tvTitle = (TextView) mDialog.findViewById(R.id.tv_prompt_title);
        //5.标题
        tvTitle.setVisibility(builder.isNoTitle == false && !TextUtils.isEmpty(builder.title) ? View.VISIBLE : View.GONE);
        // The text is set even when the title is hidden, so a null title just leaves the view
        // empty.
        tvTitle.setText(builder.title);
        // Padding values are dp in the order left, top, right, bottom, converted with
        // PhoneUtil.dp2px; a null array or one not exactly four long is ignored and the layout
        // padding stays.
        if (builder.titlePadding!= null&&builder.titlePadding.length == 4) {
            int l = builder.titlePadding[0];
            int t = builder.titlePadding[1];
            int r = builder.titlePadding[2];
            int b = builder.titlePadding[3];
            tvTitle.setPadding(PhoneUtil.dp2px(builder.context, l), PhoneUtil.dp2px(builder.context, t),PhoneUtil.dp2px(builder.context, r), PhoneUtil.dp2px(builder.context, b));
        }
        //6.设置文本位置
        if (builder.titleTextGravity != 0) {
            tvTitle.setGravity(builder.titleTextGravity);
        }
        // set title color
        if (builder.titleTextColor != 0) {
            // titleTextColor is a color resource id, not an ARGB value, because it is resolved
            // through getColorStateList; 0 keeps the layout color.
            tvTitle.setTextColor(builder.getContext().getResources().getColorStateList(builder.titleTextColor));
        }
        if (builder.titleTextSize != 0) {
            // The size field is a dimension resource id. It is resolved to whole pixels and
            // applied with COMPLEX_UNIT_PX, so the resource value is not scaled a second time.
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, builder.getContext().getResources().getDimensionPixelSize(builder.titleTextSize));
        }

        //6.设置Message
        //6.1设置文本
        TextView tvMessage = (TextView) mDialog.findViewById(R.id.tv_prompt_message);
        // The message is set even when a custom view will hide its scroll area below.
        tvMessage.setText(builder.message);
        if (builder.messageTextGravity != 0) {
            tvMessage.setGravity(builder.messageTextGravity);
        }
        // Same rule as title padding: dp values left, top, right, bottom, applied only for an
        // array of exactly four.
        if (builder.messagePadding != null && builder.messagePadding.length == 4) {
            int l = builder.messagePadding[0];
            int t = builder.messagePadding[1];
            int r = builder.messagePadding[2];
            int b = builder.messagePadding[3];
            tvMessage.setPadding(PhoneUtil.dp2px(builder.context, l), PhoneUtil.dp2px(builder.context, t),PhoneUtil.dp2px(builder.context, r), PhoneUtil.dp2px(builder.context, b));
        }
        //6.2设置自定义view,自定义view有就会覆盖显示TextView
        LinearLayout lyContent = (LinearLayout) mDialog.findViewById(R.id.ly_prompt_view_content);
        // A custom view takes priority however the setters were called: the scrolling message area
        // is hidden and the view is appended to the content container at full width and wrapped
        // height. A View can have only one parent, so the view must not already be attached
        // elsewhere when create runs.
        if (builder.content != null) {
            //外面展示自定义view,没有就显示message
            mDialog.findViewById(R.id.sv_prompt_message).setVisibility(View.GONE);
            lyContent.addView(builder.content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } else {
            mDialog.findViewById(R.id.sv_prompt_message).setVisibility(View.VISIBLE);
        }
        //设置最大高度，如果超过就屏幕的一半
        int maxViewHeight = PhoneUtil.getHeightPixels(builder.context) / 2;
        // measure(0, 0) passes UNSPECIFIED for both axes, which gives the natural content height.
        // If that exceeds half the screen height, the container is fixed to the cap with
        // MATCH_PARENT (-1) width; for example, 1200 px of content on a 1920 px screen is capped
        // at 960 px.
        lyContent.measure(0, 0);
        if (lyContent.getMeasuredHeight() > maxViewHeight) {
            lyContent.setLayoutParams(new LinearLayout.LayoutParams(-1, maxViewHeight));
        }
        //6.3设置文本属性
        if (builder.messageTextColor != 0) {
            // The message color and size apply only to the message TextView, so they have no
            // effect on a custom content view.
            tvMessage.setTextColor(builder.getContext().getResources().getColorStateList(builder.messageTextColor));
        }
        if (builder.messageTextSize != 0) {
            tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, builder.getContext().getResources().getDimensionPixelSize(builder.messageTextSize));
        }

        //7.设置底部按钮
        //7.1设置正确按钮
        Button btnPositive = (Button) mDialog.findViewById(R.id.btn_positive);
        // A button is shown only when its text is non-empty, and its divider view follows the same
        // visibility. A listener set without text is never attached.
        if (!TextUtils.isEmpty(builder.positiveBtnText)) {
            btnPositive.setVisibility(View.VISIBLE);
            mDialog.findViewById(R.id.v_div_btn_positive).setVisibility(View.VISIBLE);
            btnPositive.setText(builder.positiveBtnText);
            btnPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (builder.mPositiveBtnListener != null) {
                        // The listener receives the wrapped Dialog, not this PromptDialog, plus
                        // the button constant, and it runs before any automatic dismiss.
                        builder.mPositiveBtnListener.onClick(mDialog, DialogInterface.BUTTON_POSITIVE);
                    }
                    // With auto-dismiss off, the dialog stays open until the listener or the
                    // caller dismisses it.
                    if (builder.isAutoDismiss) {
                        mDialog.dismiss();
                    }
                }
            });
            // 设置按钮风格
            if (builder.positiveTextSize != 0) {
                // Style values are applied only to a visible button; each 0 keeps the layout's
                // size, color or background.
                btnPositive.setTextSize(TypedValue.COMPLEX_UNIT_PX, builder.getContext().getResources().getDimensionPixelSize(builder.positiveTextSize));
            }
            if (builder.positiveTextColor != 0) {
                btnPositive.setTextColor(builder.getContext().getResources().getColorStateList(builder.positiveTextColor));
            }
            if (builder.positiveBackground != 0) {
                btnPositive.setBackgroundResource(builder.positiveBackground);
            }
        } else {
            btnPositive.setVisibility(View.GONE);
            mDialog.findViewById(R.id.v_div_btn_positive).setVisibility(View.GONE);
        }
        //7.2设置中间按钮
        Button btnNeutral = (Button) mDialog.findViewById(R.id.btn_neutral);
        // The neutral button follows the same rules as the positive one and reports
        // BUTTON_NEUTRAL.
        if (!TextUtils.isEmpty(builder.neutralBtnText)) {
            btnNeutral.setVisibility(View.VISIBLE);
            mDialog.findViewById(R.id.v_div_btn_neutral).setVisibility(View.VISIBLE);
            btnNeutral.setText(builder.neutralBtnText);
            btnNeutral.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (builder.mNeutralBtnListener != null) {
                        builder.mNeutralBtnListener.onClick(mDialog, DialogInterface.BUTTON_NEUTRAL);
                    }
                    if (builder.isAutoDismiss) {
                        mDialog.dismiss();
                    }
                }
            });
            // 设置按钮风格
            if (builder.neutralTextSize != 0) {
                btnNeutral.setTextSize(TypedValue.COMPLEX_UNIT_PX, builder.getContext().getResources().getDimensionPixelSize(builder.neutralTextSize));
            }
            if (builder.neutralTextColor != 0) {
                btnNeutral.setTextColor(builder.getContext().getResources().getColorStateList(builder.neutralTextColor));
            }
            if (builder.neutralBackground != 0) {
                btnNeutral.setBackgroundResource(builder.neutralBackground);
            }
        } else {
            btnNeutral.setVisibility(View.GONE);
            mDialog.findViewById(R.id.v_div_btn_neutral).setVisibility(View.GONE);
        }
        //7.3设置消极按钮
        Button btnNegative = (Button) mDialog.findViewById(R.id.btn_negative);
        // The negative button reports BUTTON_NEGATIVE. No divider view is toggled for it, and when
        // its text is empty nothing here changes it, so the layout's own visibility for it
        // applies.
        if (!TextUtils.isEmpty(builder.negativeBtnText)) {
            btnNegative.setVisibility(View.VISIBLE);
            btnNegative.setText(builder.negativeBtnText);
            btnNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (builder.mNegativeBtnListener != null) {
                        builder.mNegativeBtnListener.onClick(mDialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                    if (builder.isAutoDismiss) {
                        mDialog.dismiss();
                    }
                }
            });
            // 设置按钮风格
            if (builder.negativeTextSize != 0) {
                btnNegative.setTextSize(TypedValue.COMPLEX_UNIT_PX, builder.getContext().getResources().getDimensionPixelSize(builder.negativeTextSize));
            }
            if (builder.negativeTextColor != 0) {
                btnNegative.setTextColor(builder.getContext().getResources().getColorStateList(builder.negativeTextColor));
            }
            if (builder.negativeBackground != 0) {
                btnNegative.setBackgroundResource(builder.negativeBackground);
            }
        }
        //7.4其他设置
        if (builder.mOnCancelListener != null) {
            // Dialog listeners are registered only when set. Whether back or an outside touch can
            // trigger cancel depends on the cancelable flags applied at the top.
            mDialog.setOnCancelListener(builder.mOnCancelListener);
        }
        if (builder.mOnDismissListener != null) {
            mDialog.setOnDismissListener(builder.mOnDismissListener);
        }
        if (builder.mOnShowListener != null) {
            mDialog.setOnShowListener(builder.mOnShowListener);
        }
        //7.5设置底部按钮是否需要
        LinearLayout lyBtnContent = (LinearLayout) mDialog.findViewById(R.id.ly_action_btn_container);
        // When buttons are turned off, the whole row is hidden whatever button text was given.
        if (!builder.isNeedButton) {
            lyBtnContent.setVisibility(View.GONE);
        } else {
            //7.6设置分割线
            if (builder.separatorDrawable != 0) {
                // The divider is drawn only between the row's children (SHOW_DIVIDER_MIDDLE);
                // without a custom drawable, the module's vertical separator shape is used.
                lyBtnContent.setDividerDrawable(builder.getContext().getResources().getDrawable(builder.separatorDrawable));
                lyBtnContent.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            } else {
                lyBtnContent.setDividerDrawable(builder.getContext().getResources().getDrawable(R.drawable.shape_separator_vertical));
                lyBtnContent.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            }
        }
    }

    /**
     * Exposes the wrapped Dialog for direct window or view access; the methods below all delegate
     * through it.
     */
    public Dialog getDialog() {
        return mDialog;
    }

    @Override
    public void cancel() {
        // Cancelling the Dialog runs any registered cancel listener and then dismisses it.
        getDialog().cancel();
    }

    @Override
    public void dismiss() {
        getDialog().dismiss();
    }

    public void show() {
        // Showing runs the OnShowListener if one was registered in the constructor.
        getDialog().show();
    }

    public void hide() {
        // hide only makes the window invisible without dismissing it, so the dismiss listener does
        // not run.
        getDialog().hide();
    }

    /**
     * A mutable holder whose setters store values without checking them and return this for
     * chaining. Fields left at Java defaults mean unset: 0 for ids, sizes and gravities, false for
     * the cancel flags, and null for texts, views and listeners.
     */
    public static final class Builder {
        /**
         * 0 selects R.style.BaseDialogTheme in the constructor.
         */
        private int themeStyle;
        private boolean isNoTitle;
        /**
         * Both default to false, so by default neither the back key nor an outside touch cancels
         * the dialog.
         */
        private boolean isCancelable;
        private boolean isCancelTouchOutSide;

        /**
         * Pixels; 0 or below means unset, so width falls back to 80% of the screen and height is
         * left untouched.
         */
        private int width;
        private int height;
        private int animStyle;
        private int gravity;
        private float dimAmountAlpha = -1;// -1表示不处理

        private CharSequence title;
        private int titleTextColor;
        private int titleTextSize;
        private int titleTextGravity = 0;
        /**
         * Four dp values in the order left, top, right, bottom; any other length is ignored.
         */
        private int[] titlePadding;

        private CharSequence message;
        private int messageTextColor;
        private int messageTextSize;
        private int messageTextGravity = 0;
        private int[] messagePadding;
        /**
         * When non-null, this view is shown instead of the message text area.
         */
        private View content;

        private int separatorDrawable;
        private int orientation;
        //positive
        private CharSequence positiveBtnText;
        private int positiveTextSize;
        private int positiveBackground;
        private int positiveTextColor;
        private DialogInterface.OnClickListener mPositiveBtnListener;
        //neutral
        private CharSequence neutralBtnText;
        private int neutralTextSize;
        private int neutralBackground;
        private int neutralTextColor;
        private DialogInterface.OnClickListener mNeutralBtnListener;
        //negative
        private CharSequence negativeBtnText;
        private int negativeTextSize;
        private int negativeBackground;
        private int negativeTextColor;
        private DialogInterface.OnClickListener mNegativeBtnListener;

        //branch
        private boolean isAutoDismiss = true;
        /**
         * Defaults to true; false hides the entire button row.
         */
        private boolean isNeedButton = true;

        private DialogInterface.OnCancelListener mOnCancelListener;
        private DialogInterface.OnDismissListener mOnDismissListener;
        private DialogInterface.OnShowListener mOnShowListener;
        /**
         * Final. It is used to create the Dialog and read screen metrics, and the string-id
         * setters resolve their text through it right away.
         */
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        /**
         * 设置主题，未指定时使用内部默认主题
         */
        public Builder setTheme(int themeStyleRes) {
            this.themeStyle = themeStyleRes;
            return this;
        }

        /**
         * 设置窗口动画
         *
         * @param animStyleRes int
         */
        public Builder setWindowAnimations(int animStyleRes) {
            this.animStyle = animStyleRes;
            return this;
        }

        /**
         * 设置确定按钮文字颜色
         *
         * @param colorRes 资源id
         */
        public Builder setPositiveTextColor(int colorRes) {
            // This writes the same field as the color argument of setPositiveBtnStyle; whichever
            // is called last wins.
            this.positiveTextColor = colorRes;
            return this;
        }

        /**
         * 设置是否需要底部按钮
         *
         * @param needButton boolean
         * @return Builder
         */
        public Builder setNeedButton(boolean needButton) {
            this.isNeedButton = needButton;
            return this;
        }

        /**
         * @param dimAmount 新的遮罩密度0～1（0 完全不遮罩 1 全部遮罩），小于0时不处理
         */
        public Builder setDimAmountAlpha(float dimAmount) {
            this.dimAmountAlpha = dimAmount;
            return this;
        }

        /**
         * 设置窗口宽度
         *
         * @param widthPx 宽度像素px
         * @return Builder
         */
        public Builder setWidth(int widthPx) {
            // Raw pixels, unlike the padding setters, which take dp.
            this.width = widthPx;
            return this;
        }

        /**
         * 设置窗口高度
         *
         * @param heightPx 高度 px
         * @return Builder
         */
        public Builder setHeight(int heightPx) {
            this.height = heightPx;
            return this;
        }

        /**
         * 设置对话框位置
         *
         * @param gravity 默认居中 Gravity.CENTER,参考Gravity文件
         */
        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * 设置标题文本
         *
         * @param text 文本内容
         */
        public Builder setTitle(CharSequence text) {
            this.title = text;
            return this;
        }

        /**
         * colorRes is a color resource id, resolved later through getColorStateList.
         */
        public Builder setTitle(CharSequence text, int colorRes) {
            this.title = text;
            this.titleTextColor = colorRes;
            return this;
        }

        public Builder setTitle(CharSequence text, int colorRes, int sizeRes) {
            this.title = text;
            this.titleTextColor = colorRes;
            this.titleTextSize = sizeRes;
            return this;
        }

        /**
         * 设置标题文本
         *
         * @param stringId 资源id
         */
        public Builder setTitle(int stringId) {
            // The text is resolved now with getText, which keeps any styling in the string
            // resource.
            this.title = getContext().getText(stringId);
            return this;
        }

        public Builder setTitle(int stringId, int colorRes) {
            this.title = getContext().getText(stringId);
            this.titleTextColor = colorRes;
            return this;
        }

        public Builder setTitle(int stringId, int colorRes, int sizeRes) {
            // getString returns a plain String, so styling spans in the resource are dropped here,
            // unlike the other string-id overloads, which use getText.
            this.title = getContext().getString(stringId);
            this.titleTextColor = colorRes;
            this.titleTextSize = sizeRes;
            return this;
        }

        /**
         * 变为使用文本显示
         *
         * @param message 需要显示的文本内容
         */
        public Builder setMessage(final CharSequence message) {
            // Not displayed when a custom view is set with setMessage(View), whichever setter is
            // called first.
            this.message = message;
            return this;
        }

        public Builder setMessage(final CharSequence message, int colorRes) {
            this.message = message;
            this.messageTextColor = colorRes;
            return this;
        }

        public Builder setMessage(final CharSequence message, int colorRes, int sizeRes) {
            this.message = message;
            this.messageTextColor = colorRes;
            this.messageTextSize = sizeRes;
            return this;
        }

        /**
         * 变为使用文本显示
         *
         * @param stringId 资源id
         */
        public Builder setMessage(int stringId) {
            this.message = getContext().getText(stringId);
            return this;
        }

        /**
         * 设置提示文本
         *
         * @param stringId 资源id
         * @param colorRes 资源颜色id
         * @param sizeRes  字号尺寸资源id
         */
        public Builder setMessage(int stringId, int colorRes, int sizeRes) {
            // Resources.getText gives the same result as the Context.getText used by
            // setMessage(int).
            this.message = context.getResources().getText(stringId);
            this.messageTextColor = colorRes;
            this.messageTextSize = sizeRes;
            return this;
        }

        /**
         * 使用自定义布局,优先级高于setMessage
         *
         * @param view 自定义布局
         */
        public Builder setMessage(final View view) {
            // Passing null clears the custom view, so the message text area is shown again.
            this.content = view;
            return this;
        }

        /** 设置按钮positive */
        public Builder setPositiveButton(CharSequence text, final DialogInterface.OnClickListener listener) {
            // Empty or null text keeps the button hidden and the listener unused; with text but a
            // null listener, the button only auto-dismisses.
            this.positiveBtnText = text;
            this.mPositiveBtnListener = listener;
            return this;
        }

        public Builder setPositiveButton(int stringId, final DialogInterface.OnClickListener listener) {
            this.positiveBtnText = getContext().getText(stringId);
            this.mPositiveBtnListener = listener;
            return this;
        }

        /**
         * Each argument is a resource id (dimension, color, drawable); 0 keeps the layout's value
         * for that part.
         */
        public Builder setPositiveBtnStyle(int textSizeRes, int colorRes, int backgroundRes) {
            this.positiveTextSize = textSizeRes;
            this.positiveTextColor = colorRes;
            this.positiveBackground = backgroundRes;
            return this;
        }

        /** 设置按钮negative */
        public Builder setNegativeButton(CharSequence text, final DialogInterface.OnClickListener listener) {
            this.negativeBtnText = text;
            this.mNegativeBtnListener = listener;
            return this;
        }

        public Builder setNegativeBtnStyle(int textSizeRes, int colorRes, int backgroundRes) {
            this.negativeTextSize = textSizeRes;
            this.negativeTextColor = colorRes;
            this.negativeBackground = backgroundRes;
            return this;
        }

        public Builder setNegativeButton(int stringId, final DialogInterface.OnClickListener listener) {
            this.negativeBtnText = getContext().getText(stringId);
            this.mNegativeBtnListener = listener;
            return this;
        }

        /** 设置按钮neutral */
        public Builder setNeutralButton(CharSequence text, final DialogInterface.OnClickListener listener) {
            this.neutralBtnText = text;
            this.mNeutralBtnListener = listener;
            return this;
        }

        public Builder setNeutralButton(int stringId, final DialogInterface.OnClickListener listener) {
            this.neutralBtnText = getContext().getText(stringId);
            this.mNeutralBtnListener = listener;
            return this;
        }

        public Builder setNeutralBtnStyle(int textSizeRes, int colorRes, int backgroundRes) {
            this.neutralTextSize = textSizeRes;
            this.neutralTextColor = colorRes;
            this.neutralBackground = backgroundRes;
            return this;
        }

        public Builder setArrangeOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setSeparatorDrawable(int drawableRes) {
            // 0 keeps the default vertical separator; the value is ignored when buttons are turned
            // off.
            this.separatorDrawable = drawableRes;
            return this;
        }

        public Builder setOnCancelListener(final DialogInterface.OnCancelListener listener) {
            // Registered on the Dialog only when non-null, and runs on cancel(), including
            // back-key or outside-touch cancels when those are enabled.
            this.mOnCancelListener = listener;
            return this;
        }

        public Builder setOnDismissListener(final DialogInterface.OnDismissListener listener) {
            this.mOnDismissListener = listener;
            return this;
        }

        public Builder setOnShowListener(final DialogInterface.OnShowListener listener) {
            this.mOnShowListener = listener;
            return this;
        }


        /**
         * 点击按钮是否自动消失,默认消失
         *
         * @param autoDismiss false 或 true
         */
        public Builder setAutoDismiss(boolean autoDismiss) {
            // Read from this Builder each time a button is clicked rather than copied at create
            // time, so changing it later still takes effect.
            this.isAutoDismiss = autoDismiss;
            return this;
        }

        /**
         * 是否不显示标题
         */
        public Builder setNoTitle(boolean noTitle) {
            this.isNoTitle = noTitle;
            return this;
        }

        /**
         * back键是否可取消，默认不可取消
         */
        public Builder setCancelable(boolean flag) {
            this.isCancelable = flag;
            return this;
        }

        /**
         * 点击外部是否可取消，默认不可取消
         */
        public Builder setCanceledOnTouchOutside(boolean flag) {
            this.isCancelTouchOutSide = flag;
            return this;
        }

        /**
         * 设置message文本对齐方式
         */
        public Builder setMessageTextGravity(int messageGravity) {
            this.messageTextGravity = messageGravity;
            return this;
        }

        /**
         * 设置title文本对齐方式
         */
        public Builder setTitleTextGravity(int titleGravity) {
            this.titleTextGravity = titleGravity;
            return this;
        }

        /**
         * Values are dp, and only an array of exactly four entries takes effect.
         */
        public Builder setTitlePadding(int[] padding) {
            this.titlePadding = padding;
            return this;
        }

        public Builder setMessagePadding(int[] padding) {
            this.messagePadding = padding;
            return this;
        }

        /**
         * 创建通知提醒dialog对象
         *
         * @return PromptDialog
         */
        public PromptDialog create() {
            // Each call builds a new Dialog from the current settings, so one Builder can produce
            // several dialogs, as long as a custom content view is attached to only one of them.
            return new PromptDialog(this);
        }

        public PromptDialog build() {
            // Identical to create().
            return new PromptDialog(this);
        }

        public PromptDialog show() {
            // Shortcut for create() followed by show(); it returns the dialog so the caller can
            // dismiss it later.
            PromptDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
