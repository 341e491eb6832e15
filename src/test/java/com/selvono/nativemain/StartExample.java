/*
 * Runs the app from its launcher activity under Robolectric with native graphics and saves what
 * the last screen shows. Each of 20 rounds advances the main looper by one second and builds the
 * activity that was started, if there is one. It also fills in and submits the login form once,
 * and grants any new permission request. After the loop, the current activity's decor view is laid
 * out at 720x1280 and drawn on white into a PNG. Its visible text is written out, with the
 * activity's class name as the first line.
 */
package com.selvono.nativemain;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selvono.xsimple.login.R;
import com.selvono.xsimple.login.activity.LoginActivity;

import cor.com.module.widget.PwdInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start example (README): plays the host's part. Robolectric creates the manifest's
 * application, this starts the launcher activity, follows the activities it starts (on the login
 * screen it logs in as the backend replacement's user zhangsan), and writes
 * the screen shown last as target/start-screen.png and its text as target/start-screen.txt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first activity that answers the launcher intent. If none answers, get(0)
        // throws and the example fails at once.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Activity activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
        boolean typed = false;
        ShadowActivity.PermissionsRequest allowed = null;
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // One started intent is taken per round, and intents without a component are not
            // followed. The activity built from it replaces the current one for the login and
            // permission steps below.
            if (next != null && next.getComponent() != null) {
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
            // typed makes the login happen only once, even if the login screen is built again in a
            // later round.
            if (activity instanceof LoginActivity && !typed) {
                // the user logs in as the README's user of the backend replacement
                ((EditText) activity.findViewById(R.id.edt_login_user)).setText("zhangsan");
                ((PwdInputLayout) activity.findViewById(R.id.pil_login)).getEditText().setText("123456");
                activity.findViewById(R.id.tv_login).performClick();
                typed = true;
            }
            // the user allows the permissions the screen asks for
            ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            // allowed remembers the last request already answered, so the same request is not
            // granted again in every round. The result array is all zeros, which is
            // PERMISSION_GRANTED for each permission.
            if (asked != null && asked != allowed) {
                allowed = asked;
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
                activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
            }
            // The sleep gives work on other threads, such as the login request, real time to
            // finish between rounds.
            Thread.sleep(200);
        }
        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        screen.draw(canvas);
        // The target directory is not created here, so it must already exist for the files to be
        // written.
        File dir = new File("target");
        try (FileOutputStream out = new FileOutputStream(new File(dir, "start-screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter text = new PrintWriter(new File(dir, "start-screen.txt"), "UTF-8")) {
            text.println(activity.getClass().getName());
            writeText(screen, text);
        }
    }

    /**
     * Walks the view tree depth first and prints the text of each visible TextView that has any. A
     * view that is not VISIBLE is skipped along with all its children, so hidden subtrees add
     * nothing.
     */
    private static void writeText(View view, PrintWriter text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                writeText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
