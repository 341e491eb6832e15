/*
 * A password field with a show or hide toggle, built by inflating layout_pwd_edit into this
 * layout. init reads an optional hint attribute and finds the TextInputLayout, the edit text and
 * the toggle views. It starts the field masked and turns off any shown error as soon as the text
 * changes. onClick swaps the input type between masked and visible password along with the toggle
 * icon. The getters expose the inner views so callers can read the text or set errors.
 */
package cor.com.module.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputLayout;

import cor.com.module.R;

public class PwdInputLayout extends RelativeLayout implements View.OnClickListener {
    private TextInputLayout textInputLayout;
    private AppCompatEditText editText;
    private RelativeLayout lyShowPwd;
    private ImageView ivShowPwd;

    public PwdInputLayout(Context context) {
        this(context, null);
    }

    public PwdInputLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PwdInputLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray=context.obtainStyledAttributes(attrs, R.styleable.PwdInputLayout);
        String hintName=typedArray.getString(R.styleable.PwdInputLayout_hint);
        // Recycled right after reading, since only the hint is needed from the attributes.
        typedArray.recycle();

        // Inflating with this as root attaches the views, so the findViewById calls below can find
        // them.
        LayoutInflater.from(context).inflate(R.layout.layout_pwd_edit, this);

        textInputLayout = (TextInputLayout) findViewById(R.id.textInputLayout_pwd);
        editText = (AppCompatEditText) findViewById(R.id.edt_pwd);
        lyShowPwd = (RelativeLayout) findViewById(R.id.layout_show_pwd);
        ivShowPwd = (ImageView) findViewById(R.id.iv_show_pwd);

        // The field starts masked; onClick compares against exact flag combinations to decide
        // which way to switch.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        // A missing or empty hint keeps whatever hint the inflated layout defines.
        if (!TextUtils.isEmpty(hintName)) textInputLayout.setHint(hintName);
        lyShowPwd.setOnClickListener(this);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Turning errors off on any edit removes a message set through getTextInputLayout
                // as soon as the user types.
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view == lyShowPwd) {
            // Only the exact visible-password combination counts as shown; any other input type,
            // such as one a caller set through getEditText, is treated as masked and switches to
            // visible.
            if (editText.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                ivShowPwd.setImageResource(R.drawable.ic_pwd_hidden);
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                ivShowPwd.setImageResource(R.drawable.ic_pwd_display);
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
            // Puts the cursor back at the end of the text after the input type changes.
            editText.setSelection(editText.length());
        }
    }

    public AppCompatEditText getEditText() {
        return editText;
    }

    public TextInputLayout getTextInputLayout() {
        return textInputLayout;
    }
}
