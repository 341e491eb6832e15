package cor.com.module.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import cor.com.module.util.SharedPrefsHelper;

/**
 * Base screen: onCreate sets the view with initContentView and then runs init.
 * <p>
 * isKilled stays true until the launcher screen clears it. When the process was killed and Android
 * brings back an inner screen, the flag is still set, so the app restarts from its launcher, once
 * the launcher has armed the check ("BaseActivityCheckKill").
 */
public abstract class BaseActivity extends BActivity {

    public static boolean isKilled = true;

    protected abstract void initContentView();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isKilled && SharedPrefsHelper.get("BaseActivityCheckKill", false)) {
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        }
    }
}
