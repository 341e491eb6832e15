/*
 * An edit box that tells an optional callback when the user picks paste from its text context
 * menu, then lets the normal menu handling run.
 */
package cor.com.module.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * @describe: 剪贴板点击事件Edittext
 */
public class ClipBoardEventEditText extends AppCompatEditText {
    private IClipBoardCallback mCallback;

    public ClipBoardEventEditText(Context context) {
        super(context);
    }

    public ClipBoardEventEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // The callback fires before super performs the paste, so the pasted text is not yet in the
        // field inside onPaste; other menu ids pass straight through.
        switch (id) {
            case android.R.id.paste://剪贴板回调
                if (mCallback != null) mCallback.onPaste();
                break;
        }
        return super.onTextContextMenuItem(id);
    }


    public interface IClipBoardCallback {
        void onPaste();
    }

    /**
     * Passing null stops paste notifications.
     */
    public void setClipBoardCallback(IClipBoardCallback callback) {
        this.mCallback = callback;
    }
}
