/*
 * Robolectric tests of the login screen against the local Backend. Setup rewrites the config hosts
 * to the backend's port, grants a set of runtime permissions and builds LoginActivity. The login
 * helper fills the user and password fields and taps login. waitForAnswer then pumps the main
 * looper until a next screen starts or the server's error text appears anywhere in the window. The
 * tests cover a wrong password, a correct one that reaches MainActivity with an encrypted stored
 * password, and registration, where the SMS code is read from the backend's standard output.
 */
package com.selvono.xsimple.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.calnelor.mobile.backend.Backend;

import com.selvono.xsimple.activity.MainActivity;
import com.selvono.xsimple.login.activity.LoginActivity;
import com.selvono.xsimple.login.activity.RegisterActivity;
import com.solsavan.ConfigUtil;
import com.solsavan.networkutil.util.AESOperator;

import cor.com.module.util.SharedPrefsHelper;
import cor.com.module.widget.PwdInputLayout;
import cor.com.module.widget.tablayout.CommonTabLayout;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        // The start (com.solsavan.Initializer) read assets/config.xml; here its hosts name the
        // backend replacement's port.
        int port = Backend.start(0);
        String config;
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("config.xml")) {
            // When start returns 41234, every ":8380/" in the text becomes ":41234/".
            config = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace(":8380/", ":" + port + "/");
        }
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(config));
        ConfigUtil.init(parser);
        // The permissions are granted before the activity is built, so the screen holds them from
        // its first setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA);
        // Each test gets its own activity, built after ConfigUtil has the new hosts.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Types the user and password into the two fields and taps login; the answer arrives later,
     * through waitForAnswer.
     */
    private void login(String user, String pwd) {
        ((EditText) activity.findViewById(R.id.edt_login_user)).setText(user);
        ((PwdInputLayout) activity.findViewById(R.id.pil_login)).getEditText().setText(pwd);
        activity.findViewById(R.id.tv_login).performClick();
    }

    /** Runs the main looper until the login has answered. */
    private Intent waitForAnswer() throws InterruptedException {
        // Up to 100 rounds of looper idling and 100 ms sleeps. Null comes back both when the error
        // text shows and on timeout, so callers must check the text separately.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null || findText(activity.getWindow().getDecorView(), "wrong user name or password")) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals the given string
     * exactly; contentEquals compares any CharSequence, styled text included.
     */
    private static boolean findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (findText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void wrongPasswordStaysWithTheServersMessage() throws Exception {
        login("zhangsan", "wrong");
        // Null means either that the error text showed or that the wait ran out; the next
        // assertion tells the two apart.
        assertNull(waitForAnswer());
        assertTrue(findText(activity.getWindow().getDecorView(), "wrong user name or password"));
        // A failed login must leave the login screen open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void correctPasswordLandsOnMainActivityWithItsTabs() throws Exception {
        login("zhangsan", "123456");
        Intent next = waitForAnswer();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The main screen is built from the very intent the login started.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        CommonTabLayout tabs = main.findViewById(com.selvono.xsimple.R.id.main_tab_layout);
        assertTrue(tabs.getTabCount() > 0);
        // the password the next start logs in with is not kept as plain text
        assertNotEquals("123456", SharedPrefsHelper.get("userPwd", ""));
        assertEquals("123456", AESOperator.decrypt(SharedPrefsHelper.get("userPwd", "")));
    }

    @Test
    public void registerAsCommonUserShowsTheReviewer() throws Exception {
        activity.findViewById(R.id.tv_register).performClick();
        ShadowLooper.idleMainLooper(); // the clicks are debounced until the next frame
        // Picks the first role and reads the RegisterActivity intent it starts.
        activity.findViewById(R.id.ly_login_select_role1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, started).setup().get();
        // The register screen must show the role chosen on the login screen.
        assertEquals(activity.getString(R.string.login_register_1), ((TextView) register.findViewById(R.id.tv_register_role)).getText().toString());

        // the code the backend sends (it prints it, as the SMS would carry it)
        PrintStream out = System.out;
        // Standard output is swapped for an autoflushing buffer, so the backend's printed line is
        // captured as soon as it is written.
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            ((EditText) register.findViewById(R.id.edtPhone)).setText("13900000009");
            register.findViewById(R.id.tv_sms_code).performClick();
            // Waits until at least two toasts have been shown, or for at most 100 rounds.
            for (int i = 0; i < 100 && ShadowToast.shownToastCount() < 2; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
        } finally {
            // Restored in finally, so a throw inside the block can't leave later output going into
            // the buffer.
            System.setOut(out);
        }
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
        // Pulls the digits from the backend's line for this phone number; find fails if nothing
        // matching was printed.
        Matcher code = Pattern.compile("code for 13900000009 is (\\d+)").matcher(printed.toString());
        assertTrue(code.find());
        ((EditText) register.findViewById(R.id.edt_sms_code)).setText(code.group(1));
        ((EditText) register.findViewById(R.id.edtName)).setText("Zhao Liu");
        register.findViewById(R.id.ly_register_org).performClick();
        // Answers the org picker that the register screen started, returning o11, Research, as if
        // the user had picked it.
        shadowOf(register).receiveResult(shadowOf(register).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("id", "o11").putExtra("name", "Research"));
        // After the submit, the loop below waits until the reviewer field has text.
        register.findViewById(R.id.btn_submit).performClick();
        // Research's manager reviews the application
        TextView reviewer = register.findViewById(R.id.tv_register_reviewer);
        for (int i = 0; i < 100 && reviewer.getText().length() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(reviewer.isShown());
        // The reviewer's name is followed by the comma in the expected string.
        assertEquals("Li Si，", reviewer.getText().toString());

        // a clerk after a scan: next leads to the form
        Intent scanned = new Intent(activity, RegisterActivity.class).putExtra("type", "clerk").putExtra("scanResult", "1")
                .putExtra("orgId", "o12").putExtra("deptName", "Sales").putExtra("userName", "Li Si").putExtra("userId", "u1002");
        RegisterActivity clerk = Robolectric.buildActivity(RegisterActivity.class, scanned).setup().get();
        // For a clerk who arrives from a scan, the next step must show the form's phone field.
        clerk.findViewById(R.id.tv_register_next_step).performClick();
        assertTrue(clerk.findViewById(R.id.edtPhone).isShown());
    }
}
