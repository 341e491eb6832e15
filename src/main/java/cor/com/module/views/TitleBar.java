/*
 * A reusable title bar view: it reads styled attributes into fields, then inflates a layout
 * holding a background, a centered title, left and right image/text actions and a separator line,
 * and pushes those values into the child views. Construction must parse attributes first and bind
 * views second, because initView reads the parsed fields when it fills the children. After
 * construction, the public setters and getters work directly on the bound child views. The right
 * image is tinted with a skin color taken from SkinManager. When auto back is enabled, the left
 * image finishes the hosting Activity.
 */
package cor.com.module.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.feng.skin.manager.loader.SkinManager;

import cor.com.module.R;
import cor.com.module.util.PhoneUtil;

/**
 * 封装通用标题
 */
public class TitleBar extends RelativeLayout implements View.OnClickListener {
    /*背景*/
    private final int DEF_ROOT_COLOR = -1;
    /**
     * Sentinel for "no background attribute". Field initializers run before initView, so rootColor
     * holds this value unless tb_background_color gives another, and only then is the root
     * background changed.
     */
    private int rootColor = DEF_ROOT_COLOR;

    /**
     * Root of the inflated layout; its background color is what tb_background_color and setBgColor
     * change.
     */
    private View mRootLy;
    /*分隔线*/
    //是否有分割线
    private boolean isSeparatorLine;
    //分隔线颜色
    private int separatorColor;
    //分隔线尺寸
    private int separatorSize;
    /**
     * Separator view from the layout. Its height and color are only applied during construction
     * when isSeparatorLine is true.
     */
    private View mSeparatorLineLy;
    /*标题*/
    //标题内容
    private String title;
    //标题颜色
    private int titleColor = 0;
    //标题尺寸
    private int titleSize;
    //标题字体样式 0为正常，1为加粗,2为斜体
    private int titleTextStyle;
    private TextView mTitleTV;
    /*左边显示内容*/
    private Drawable leftImg;
    private String leftText;
    private int leftColor;
    private int leftSize;
    //0正常，1加粗，2斜体
    private int leftTextStyle;
    private ImageView mLeftActionIV;
    private TextView mLeftActionTV;
    //文字边距
    private int leftTextPaddingLeft;
    private int leftTextPaddingRight;
    //左边图片点击后关闭Activity
    private boolean isAutoBackFinish;
    /*右边显示内容*/
    private Drawable rightImg;
    private String rightText;
    private int rightColor;
    private int rightSize;
    //0正常，1加粗，2斜体
    private int rightTextStyle;
    private ImageView mRightActionIV;
    private TextView mRightActionTV;
    //文字边距
    private int rightTextPaddingLeft;
    private int rightTextPaddingRight;

    public TitleBar(Context context) {
        // Passes null attrs, so obtainStyledAttributes later takes every value from
        // TitleBarDefaultStyle alone.
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView does not receive defStyleAttr; attribute parsing always uses
        // R.style.TitleBarDefaultStyle as its default style resource.
        initView(attrs);
    }

    private void initView(AttributeSet attrs){
        //解析Style样式
        getObtainStyleAttributes(attrs,R.style.TitleBarDefaultStyle);

        // Inflating with this as root adds the layout's children to this RelativeLayout, which
        // lets the findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.title_bar_layout, this);

        //背景
        mRootLy = findViewById(R.id.ly_root);
        //分隔线View
        mSeparatorLineLy = findViewById(R.id.separator_line_ly);

        //标题内容
        mTitleTV = (TextView) findViewById(R.id.tv_title);
        //左边
        mLeftActionIV = (ImageView) findViewById(R.id.iv_left_action_img);
        mLeftActionTV = (TextView) findViewById(R.id.tv_left_action_text);

        //右边
        mRightActionIV = (ImageView) findViewById(R.id.iv_right_action_img);
        mRightActionTV = (TextView) findViewById(R.id.tv_right_action_text);
        /*设置监听*/
        if (isAutoBackFinish) {
            // The auto-finish listener is only attached when the attribute is set. A later
            // setOnLeftImageClick replaces it, since a view keeps one click listener.
            mLeftActionIV.setOnClickListener(this);
        }
        //设置字体
        mTitleTV.setTypeface(mTitleTV.getTypeface(), titleTextStyle);
        //左边
        mLeftActionTV.setTypeface(mLeftActionTV.getTypeface(), leftTextStyle);
        //右边
        mRightActionTV.setTypeface(mRightActionTV.getTypeface(), rightTextStyle);

        /*加载数据*/
        //背景
        if(rootColor != DEF_ROOT_COLOR){
            // The root background is only changed when the attribute was given; otherwise the
            // layout's own background stays.
            mRootLy.setBackgroundColor(rootColor);
        }

        //标题数据
        setTitle(title);
        // A title color of 0 is treated as unset, so the layout's own text color remains in that
        // case.
        if (titleColor != 0) {
            mTitleTV.setTextColor(titleColor);
        }
        // titleSize is read in pixels and converted through PhoneUtil.px2sp, because the
        // one-argument setTextSize takes scaled pixels. When no size attribute exists, titleSize
        // stays 0 and is still passed through.
        setTitleSize(PhoneUtil.px2sp(getContext(), titleSize));

        //左边数据
        setLeftActionDrawable(leftImg);
        setLeftActionText(leftText);
        //暂时使用同一文字颜色，这里不做处理
        setLeftActionTextSize(PhoneUtil.px2sp(getContext(), leftSize));
        // Applies horizontal padding only; the setter resets top and bottom to 0.
        setLeftTextPadding(leftTextPaddingLeft, leftTextPaddingRight);

        //右边数据
        setRightActionDrawable(rightImg);
        setRightActionText(rightText);
        setRightActionTextSize(PhoneUtil.px2sp(getContext(), rightSize));
        setRightTextPadding(rightTextPaddingLeft, rightTextPaddingRight);

        //分隔线数据
        if (isSeparatorLine) {
            // A separator size of 0, meaning no size attribute, is skipped by the positive check
            // inside the setter, so the layout's height stays.
            setSeparatorLineSize(separatorSize);
            setSeparatorLineColor(separatorColor);
        }
    }

    /**
     * 获取自定义属性
     *
     * @param attr
     */
    private void getObtainStyleAttributes(AttributeSet attr,int defStyleRes) {
        // Merges the XML attributes with the TitleBarDefaultStyle resource. A defStyleAttr of 0
        // means no theme attribute supplies defaults.
        TypedArray mTypeArray = getContext().getTheme().obtainStyledAttributes(attr, R.styleable.TitleBar, 0,defStyleRes);

        // getIndexCount counts only attributes that actually carry a value. Fields for absent
        // attributes keep their initializers, and the default arguments below apply only when a
        // present value cannot be read as that type.
        int count = mTypeArray.getIndexCount();

        for(int i = 0 ; i < count ;i++){
            int attrId = mTypeArray.getIndex(i);
            if (attrId == R.styleable.TitleBar_tb_isSeparatorLine) {
                isSeparatorLine =  mTypeArray.getBoolean(attrId, true);
            } else if (attrId == R.styleable.TitleBar_tb_separatorLineColor) {
                separatorColor = mTypeArray.getColor(attrId,Color.BLACK);
            } else if (attrId == R.styleable.TitleBar_tb_separatorLineSize) {
                separatorSize = mTypeArray.getDimensionPixelSize(attrId, 0);
            } else if (attrId == R.styleable.TitleBar_tb_title_text) {
                title = mTypeArray.getString(attrId);
            } else if (attrId == R.styleable.TitleBar_tb_title_textColor) {
                titleColor = mTypeArray.getColor(attrId, 0);
            } else if (attrId == R.styleable.TitleBar_tb_title_textSize) {
                titleSize = mTypeArray.getDimensionPixelSize(attrId, 0);
            } else if (attrId == R.styleable.TitleBar_tb_title_textStyle) {
                // Values map to Typeface styles: 0 normal, 1 bold, 2 italic. The 1 here is only a
                // fallback for a present but unreadable value; an absent attribute leaves 0.
                titleTextStyle = mTypeArray.getInt(attrId, 1);
            }
            /**左边**/
            else if (attrId == R.styleable.TitleBar_tb_left_action_img) {
                leftImg = mTypeArray.getDrawable(attrId);
            } else if (attrId == R.styleable.TitleBar_tb_left_action_text) {
                leftText = mTypeArray.getString(attrId);
            } else if (attrId == R.styleable.TitleBar_tb_left_action_textColor) {
                leftColor = mTypeArray.getColor(attrId, Color.BLACK);
            } else if (attrId == R.styleable.TitleBar_tb_left_action_textSize) {
                // getDimensionPixelOffset truncates, while titleSize and rightSize use
                // getDimensionPixelSize, which rounds and keeps any nonzero value at least one
                // pixel. For example, 10.6px gives 10 here and 11 for the other two.
                leftSize = mTypeArray.getDimensionPixelOffset(attrId, 0);
            } else if (attrId == R.styleable.TitleBar_tb_left_action_textStyle) {
                leftTextStyle = mTypeArray.getInt(attrId, 0);
            }
            /**右边**/
            else if (attrId == R.styleable.TitleBar_tb_right_action_img) {
                rightImg = mTypeArray.getDrawable(attrId);
            } else if (attrId == R.styleable.TitleBar_tb_right_action_text) {
                rightText = mTypeArray.getString(attrId);
            } else if (attrId == R.styleable.TitleBar_tb_right_action_textColor) {
                rightColor = mTypeArray.getColor(attrId, 0);
            } else if (attrId == R.styleable.TitleBar_tb_right_action_textSize) {
                rightSize = mTypeArray.getDimensionPixelSize(attrId, 0);
            } else if (attrId == R.styleable.TitleBar_tb_right_action_textStyle) {
                rightTextStyle = mTypeArray.getInt(attrId, 0);
            }
            /**内边**/
            else if (attrId == R.styleable.TitleBar_tb_left_action_textPaddingLeft) {
                leftTextPaddingLeft = mTypeArray.getDimensionPixelOffset(attrId, 0);
            } else if (attrId == R.styleable.TitleBar_tb_left_action_textPaddingRight) {
                leftTextPaddingRight = mTypeArray.getDimensionPixelOffset(attrId, 0);
            } else if (attrId == R.styleable.TitleBar_tb_right_action_textPaddingLeft) {
                rightTextPaddingLeft = mTypeArray.getDimensionPixelOffset(attrId, 0);
            } else if (attrId == R.styleable.TitleBar_tb_right_action_textPaddingRight) {
                rightTextPaddingRight = mTypeArray.getDimensionPixelOffset(attrId, 0);
            }
            /**其他**/
            else if (attrId == R.styleable.TitleBar_tb_isAutoBackFinish) {
                isAutoBackFinish = mTypeArray.getBoolean(attrId, true);
            }else if(attrId == R.styleable.TitleBar_tb_background_color){
                // The sentinel is also the fallback, so an unreadable color leaves the root
                // background untouched.
                rootColor = mTypeArray.getColor(attrId, DEF_ROOT_COLOR);
            }
        }
        // Returns the TypedArray to the framework's pool; it must not be read after this call.
        mTypeArray.recycle();
    }

    /*放出几个内部方法*/

    /**
     * 设置分隔线颜色
     */
    public void setSeparatorLineColor(int color) {
        mSeparatorLineLy.setBackgroundColor(color);
    }

    public void setSeparatorLineColorRes(int colorRes){
        mSeparatorLineLy.setBackgroundResource(colorRes);
    }

    /**
     * 设置分隔线尺寸
     */
    public void setSeparatorLineSize(int SeparatorSize) {
        // Zero or negative sizes leave the current height. For example, 2 sets the line's layout
        // height to 2 pixels and triggers a new layout pass through setLayoutParams.
        if (SeparatorSize > 0) {
            ViewGroup.LayoutParams mLayoutParams = mSeparatorLineLy.getLayoutParams();
            mLayoutParams.height = SeparatorSize;
            mSeparatorLineLy.setLayoutParams(mLayoutParams);
        }
    }

    public void setSeparatorLineSizeRes(int SeparatorRes){
        // The dimension resource is converted with getDimensionPixelSize, then the same positive
        // check applies as in setSeparatorLineSize.
        int v = getResources().getDimensionPixelSize(SeparatorRes);
        if(v > 0){
            ViewGroup.LayoutParams mLayoutParams = mSeparatorLineLy.getLayoutParams();
            mLayoutParams.height = v;
            mSeparatorLineLy.setLayoutParams(mLayoutParams);
        }
    }

    /**
     * 设置内容
     *
     * @param title title
     */
    public void setTitle(String title) {
        mTitleTV.setText(title);
    }

    /**
     * 设置内容
     *
     * @param resId title 资源文件
     */
    public void setTitle(int resId) {
        // toString drops any styling spans the string resource may carry, so the title is shown as
        // plain text.
        setTitle(getResources().getText(resId).toString());
    }

    /**
     * 设置title内容的颜色
     *
     * @param textColor color
     */
    public void setTitleColor(int textColor) {
        mTitleTV.setTextColor(textColor);
    }

    /**
     * 设置title内容的颜色
     *
     * @param textColor color 资源文件
     */
    public void setTitleColorRes(int textColor) {
        mTitleTV.setTextColor(getResources().getColor(textColor));
    }

    /**
     * 设置标题的字号
     */
    public void setTitleSize(int textSize) {
        // The one-argument setTextSize interprets the value as scaled pixels.
        mTitleTV.setTextSize(textSize);
    }

    public void setTitleSize(int unit, int size) {
        // unit is a TypedValue unit constant such as COMPLEX_UNIT_PX, so callers can pass pixels
        // without converting.
        mTitleTV.setTextSize(unit, size);
    }


    /**
     * 设置左边Drawable
     *
     * @param mDrawable Drawable
     */
    public void setLeftActionDrawable(Drawable mDrawable) {
        // Null leaves the current image in place, and visibility is never touched on the left
        // side, unlike the right side.
        if (null != mDrawable) {
            mLeftActionIV.setImageDrawable(mDrawable);
        }
    }

    /**
     * 设置左边Drawable
     *
     * @param id resId
     */
    public void setLeftActionDrawable(int id) {
        setLeftActionDrawable(getResources().getDrawable(id));
    }

    /**
     * 设置左边文字
     *
     * @param mText text
     */
    public void setLeftActionText(String mText) {
        // Null or empty text hides the view with GONE so it takes no space; any other text is set
        // and shown.
        if (!TextUtils.isEmpty(mText)) {
            mLeftActionTV.setText(mText);
            mLeftActionTV.setVisibility(VISIBLE);
        } else {
            mLeftActionTV.setVisibility(GONE);
        }
    }

    public void setLeftActionText(int resId) {
        // Like the title resource overload, this converts to a plain string before the empty
        // check.
        setLeftActionText(getResources().getText(resId).toString());
    }

    /**
     * 设置左边颜色
     *
     * @param color Color
     */
    public void setLeftActionTextColor(int color) {
        mLeftActionTV.setTextColor(color);
    }

    public void setLeftActionTextColorRes(int colorRes) {
        mLeftActionTV.setTextColor(getResources().getColor(colorRes));
    }

    /**
     * 设置左边尺寸
     *
     * @param size Size
     */
    public void setLeftActionTextSize(int size) {
        // Scaled pixels, matching the px2sp conversion done during construction.
        mLeftActionTV.setTextSize(size);
    }

    public void setLeftActionTextSize(int unit, int size) {
        mLeftActionTV.setTextSize(unit, size);
    }


    /**
     * 设置左边文字 边距padding
     *
     * @param paddingLeft  int
     * @param paddingRight int
     */
    public void setLeftTextPadding(int paddingLeft, int paddingRight) {
        // Top and bottom padding are overwritten with 0. For example, (16, 8) gives padding 16, 0,
        // 8, 0.
        mLeftActionTV.setPadding(paddingLeft, 0, paddingRight, 0);
    }

    /**
     * 设置右边Drawable，并按主题文字颜色着色
     *
     * @param mDrawable Drawable
     */
    public void setRightActionDrawable(Drawable mDrawable) {
        if (null != mDrawable) {
            // SRC_IN keeps the drawable's own alpha shape and replaces its colors with the skin's
            // text color. The filter is set on the passed instance itself, so the caller's
            // drawable is tinted too.
            mDrawable.setColorFilter(new PorterDuffColorFilter(SkinManager.getInstance().getColor(R.color.theme_text_colors), PorterDuff.Mode.SRC_IN));
            mRightActionIV.setImageDrawable(mDrawable);
            mRightActionIV.setVisibility(VISIBLE);
        } else {
            // Null hides the right image with GONE, so a bar built without a right image shows
            // none.
            mRightActionIV.setVisibility(GONE);
        }
    }

    /**
     * 设置右边Drawable
     *
     * @param id resId
     */
    public void setRightActionDrawable(int id) {
        setRightActionDrawable(getResources().getDrawable(id));
    }

    /**
     * 设置右边文字
     *
     * @param mText text
     */
    public void setRightActionText(String mText) {
        // Same rule as the left text: null or empty hides the view, anything else shows it.
        if (!TextUtils.isEmpty(mText)) {
            mRightActionTV.setText(mText);
            mRightActionTV.setVisibility(VISIBLE);
        } else {
            mRightActionTV.setVisibility(GONE);
        }
    }

    public void setRightActionText(int resId) {
        setRightActionText(getResources().getText(resId).toString());
    }

    /**
     * 设置右边颜色
     *
     * @param color Color
     */
    public void setRightActionTextColor(int color) {
        mRightActionTV.setTextColor(color);
    }

    public void setRightActionTextColorRes(int colorRes) {
        mRightActionTV.setTextColor(getResources().getColor(colorRes));
    }

    /**
     * 设置右边尺寸
     *
     * @param size Size
     */
    public void setRightActionTextSize(int size) {
        mRightActionTV.setTextSize(size);
    }

    /**
     * unit is a TypedValue unit constant, as in the title overload.
     */
    public void setRightActionTextSize(int unit, int size) {
        mRightActionTV.setTextSize(unit, size);
    }


    /**
     * 设置右边文字 边距padding
     *
     * @param paddingLeft  int
     * @param paddingRight int
     */
    public void setRightTextPadding(int paddingLeft, int paddingRight) {
        // Top and bottom padding are reset to 0, as on the left side.
        mRightActionTV.setPadding(paddingLeft, 0, paddingRight, 0);
    }

    /**
     * 获取title的TextView
     *
     * @return TextView 适用于某些需要设置事件
     */
    public TextView getTitleTextView() {
        return mTitleTV;
    }

    public void setOnTitleClick(OnClickListener mOnClickListener) {
        // Replaces any earlier listener on the title view; the getter above exposes the same view
        // for other settings.
        mTitleTV.setOnClickListener(mOnClickListener);
    }

    /**
     * 获取左边的TextView
     *
     * @return TextView 适用于某些需要设置事件
     */
    public TextView getLeftTextView() {
        return mLeftActionTV;
    }

    public void setOnLeftTextClick(OnClickListener mOnClickListener) {
        mLeftActionTV.setOnClickListener(mOnClickListener);
    }

    /**
     * 获取右边的TextView
     *
     * @return TextView 适用于某些需要设置事件
     */
    public TextView getRightTextView() {
        return mRightActionTV;
    }

    public void setOnRightTextClick(OnClickListener mOnClickListener) {
        mRightActionTV.setOnClickListener(mOnClickListener);
    }

    /**
     * 获取左边的ImageView
     *
     * @return ImageView 适用于某些需要设置事件
     */
    public ImageView getLeftImageView() {
        return mLeftActionIV;
    }

    public void setOnLeftImageClick(OnClickListener mOnClickListener) {
        // This replaces the Activity-finishing listener attached in initView, so auto back stops
        // once a caller sets its own handler.
        mLeftActionIV.setOnClickListener(mOnClickListener);
    }

    /**
     * 获取右边的ImageView
     *
     * @return ImageView 适用于某些需要设置事件
     */
    public ImageView getRightImageView() {
        return mRightActionIV;
    }

    public void setOnRightImageClick(OnClickListener mOnClickListener) {
        mRightActionIV.setOnClickListener(mOnClickListener);
    }

    /**
     * 设置背景
     * @param resId
     */
    public void setBgColor(int resId){
        // resId is a color resource id, resolved to a color value before it is applied; unlike the
        // attribute path, no sentinel check is made.
        mRootLy.setBackgroundColor(getResources().getColor(resId));
    }

    /**
     * 默认点击关闭Activity，View的事件
     */
    @Override
    public void onClick(View v) {
        // Only clicks on the left image are handled. Other views given this listener do nothing.
        if (v.getId() == R.id.iv_left_action_img) {
            Context mContext = getContext();
            // The bar finishes its context only when that context is an Activity instance.
            // Otherwise the click has no effect.
            if (mContext instanceof Activity) {
                Activity mActivity = (Activity) mContext;
                mActivity.finish();
            }
        }
    }
}
