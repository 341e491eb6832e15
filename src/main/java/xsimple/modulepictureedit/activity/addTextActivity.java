/*
 * Text-entry screen that edits a string and its colour and hands both back to the caller. It
 * starts from the addText_text and addText_text_color extras, using white when no colour is given,
 * opens the soft keyboard at once, and recolours the text whenever the gradient bar reports a
 * colour. Finish returns the text and the current colour under the same keys, while cancel closes
 * without setting a result. A layout listener keeps the colour bar above the keyboard while the
 * keyboard is visible.
 */
package xsimple.modulepictureedit.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.solsavan.R;

import xsimple.modulepictureedit.view.GradientColorPicker;

public class addTextActivity extends Activity {

    private TextView addtext_cancle, addtext_finish;//取消 完成
    private EditText addtext_et;//文本输入框
    private GradientColorPicker text_colorbar;//渐变颜色条
    /**
     * Used as the result code itself, not as a request code, so the caller has to compare
     * resultCode against 111.
     */
    private int ADDTEXTCOLD = 111;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_add_text);
        addtext_cancle = (TextView) findViewById(R.id.addtext_cancle);
        addtext_finish = (TextView) findViewById(R.id.addtext_finish);
        addtext_et = (EditText) findViewById(R.id.addtext_et);
        text_colorbar = (GradientColorPicker) findViewById(R.id.text_colorbar);
        // Without the extra the field keeps its layout default.
        if(getIntent().getStringExtra("addText_text") != null)
            addtext_et.setText(getIntent().getStringExtra("addText_text"));
        addtext_et.setTextColor(getIntent().getIntExtra("addText_text_color", Color.WHITE));
        showInputManager(addtext_et);

        //颜色切换
        text_colorbar.setOnColorChangeListener(new GradientColorPicker.OnColorChangeListener() {
            public void onColorChangeListener(int x, int color) {
                addtext_et.setTextColor(color);
            }
        });
        //取消事件
        addtext_cancle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
        //完成事件
        addtext_finish.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("addText_text", addtext_et.getText().toString());
                // The colour is read back from the field, so it is the last colour picked, or the
                // starting colour if none was picked.
                intent.putExtra("addText_text_color", addtext_et.getCurrentTextColor());
                setResult(ADDTEXTCOLD, intent);
                finish();
            }
        });
    }

    /**
     * 光标放在输入框 弹出输入法
     */
    private void showInputManager(EditText editText){
        //设置可获得焦点
        editText.setFocusable(true);
        // The field takes focus first so that the showSoftInput call below has a focused view to
        // open the keyboard for.
        editText.setFocusableInTouchMode(true);
        //请求获得焦点
        editText.requestFocus();
        //监听输入法弹出
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener =new ViewTreeObserver.OnGlobalLayoutListener(){
            public void  onGlobalLayout(){
                Rect r =new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight =getWindowManager().getDefaultDisplay().getHeight();
                //r.bottom是可视区域的大小（不包含虚拟功能条高度）,t而screenHeight包含虚拟按键高度,所以screenHeight >= r.bottom
                //所以heightDifference >=虚拟按键栏高度（如无虚拟功能键，heightDifference自动忽略虚拟按键栏高度）
                int heightDifference = screenHeight - (r.bottom - r.top);
                // The keyboard counts as open when more than a third of the screen is hidden: a
                // 1920 px screen with a 1000 px visible frame gives 920, above 640, so the bar
                // moves up by 920 px.
                boolean isKeyboardShowing = heightDifference > screenHeight/3;
                // Moving up is instant because of the zero duration, while returning uses the
                // default animation length.
                if(isKeyboardShowing){
                    //如果软键盘显示在屏幕中，就把颜色条上移到键盘的上方
                    text_colorbar.animate().translationY(-(heightDifference)).setDuration(0).start();
                }else{
                    //否则把颜色条复原到底部
                    text_colorbar.animate().translationY(0).start();
                }
            }
        };
        // Fires on each global layout change of the window, which includes the keyboard opening
        // and closing.
        editText.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        //弹出软键盘
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editText,InputMethodManager.SHOW_IMPLICIT);
    }
}
