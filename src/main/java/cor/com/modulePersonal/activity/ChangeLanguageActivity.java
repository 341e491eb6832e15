/*
 * Settings screen for choosing the app language: the system default, Chinese or English. init
 * shows a check icon on the stored choice. Tapping a row moves the check, saves the choice through
 * LanguageUtil and relabels the title bar's right action. That action posts an UpdateLanguageEvent
 * and closes the screen.
 */
package cor.com.modulePersonal.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import cor.com.module.events.UpdateLanguageEvent;
import cor.com.module.ui.activity.BaseActivity;
import cor.com.module.util.LanguageUtil;
import cor.com.module.util.SharedPrefsHelper;
import cor.com.module.views.TitleBar;
import cor.com.modulePersonal.R;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class ChangeLanguageActivity extends BaseActivity implements View.OnClickListener {
    private TitleBar mTitleBar;
    /**
     * Check icons for the three rows. Each click shows one of them and hides the other two.
     */
    private ImageView ivSystem,ivChinese,ivEnglish;

    public static void startMe(Context context){
        Intent intent = new Intent(context,ChangeLanguageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_setting_language);
    }

    @Override
    protected void init() {
        mTitleBar = findViewById(R.id.title);
        mTitleBar.setRightActionText(R.string.complete);
        // The event is posted only from this action, so tapping a row saves the choice but does
        // not announce it.
        mTitleBar.setOnRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new UpdateLanguageEvent());
                finish();
            }
        });

        findViewById(R.id.rl_setting_sys).setOnClickListener(this);
        findViewById(R.id.rl_setting_chinese).setOnClickListener(this);
        findViewById(R.id.rl_setting_english).setOnClickListener(this);
        ivSystem = findViewById(R.id.iv_setting_sys_selected);
        ivChinese = findViewById(R.id.iv_setting_chinese_selected);
        ivEnglish = findViewById(R.id.iv_setting_english_selected);

        // Any stored value other than "zh" or "en", including the empty default, marks the system
        // row. These match the codes saved in onClick, where Locale.CHINA and Locale.ENGLISH give
        // "zh" and "en".
        String selectLanguage = SharedPrefsHelper.get("language_select","");
        switch (selectLanguage) {
            case "zh":
                ivChinese.setVisibility(View.VISIBLE);
                break;
            case "en":
                ivEnglish.setVisibility(View.VISIBLE);
                break;
            default:
                ivSystem.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_setting_chinese) {
            ivChinese.setVisibility(View.VISIBLE);
            ivEnglish.setVisibility(View.GONE);
            ivSystem.setVisibility(View.GONE);

            LanguageUtil.INSTANCE.saveSelectLanguage(this,Locale.CHINA.getLanguage());
            // The label is set as literal text in the chosen language, not from a string resource.
            mTitleBar.setRightActionText("完成");
        } else if (id == R.id.rl_setting_english) {
            ivEnglish.setVisibility(View.VISIBLE);
            ivChinese.setVisibility(View.GONE);
            ivSystem.setVisibility(View.GONE);

            LanguageUtil.INSTANCE.saveSelectLanguage(this,Locale.ENGLISH.getLanguage());
            mTitleBar.setRightActionText("complete");
        } else if (id == R.id.rl_setting_sys) {
            ivSystem.setVisibility(View.VISIBLE);
            ivChinese.setVisibility(View.GONE);
            ivEnglish.setVisibility(View.GONE);
            // For the system option the label follows the device locale: "zh" gives the Chinese
            // label and any other language gives the English one. An empty string is then saved as
            // the choice.
            if("zh".equals(LanguageUtil.INSTANCE.getSystemCurrentLocal().getLanguage())){
                mTitleBar.setRightActionText("完成");
            }else{
                mTitleBar.setRightActionText("complete");
            }
            LanguageUtil.INSTANCE.saveSelectLanguage(this,"");
        }
    }
}
