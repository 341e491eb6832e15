package com.lorrilin.router;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lorrilin.router.annotations.RouterImp;
import com.lorrilin.router.annotations.RouterParam;
import com.lorrilin.router.annotations.RouterUri;
import com.lorrilin.router.uri.CorUri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CorRouterTest {

    /**
     * Each method's RouterUri gives the kind in the URI host, and RouterImp gives the class that
     * does the work. Parameters are matched to query keys by their RouterParam names.
     */
    public interface ProbeBridge extends RouterService {
        @RouterUri("activity")
        @RouterImp(impClass = Activity.class)
        void open(@RouterParam("context") Context context, RouterCallback callback, @RouterParam("HTML_URL") String url,
                  @RouterParam(value = "requestCode", type = int.class) int requestCode);

        @RouterUri("method")
        @RouterImp(impClass = ProbeImp.class)
        void add(@RouterParam("a") int a, @RouterParam("b") String b, RouterCallback callback);
    }

    public static class ProbeImp {
        public void add(int a, String b, RouterCallback callback) {
            // Parses b and adds a, so a=2 and b="40" answer "42" with code 0.
            callback.callback(new RouterCallback.Result(0, "", String.valueOf(a + Integer.parseInt(b))));
        }
    }

    /**
     * Collects every callback result in call order, so a test can index them by call.
     */
    private final List<RouterCallback.Result> results = new ArrayList<>();

    /**
     * Registers again in each test; the stub's type argument names the service interface, and
     * initModule names the URI scheme.
     */
    private void register() {
        CorRouter.getCorRouter().regist(new ServiceStub<ProbeBridge>() {
            @Override
            public String initModule() {
                return "Probe";
            }
        });
    }

    @Test
    public void methodRouteCallsTheImpWithConvertedParams() {
        register();
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // "Probe" picks the module, "method" the route kind and "add" the method. Then a="2"
        // becomes int 2 and b stays "40".
        CorRouter.getCorRouter().getmClient().invoke(activity, new CorUri("Probe://method/add?a=2&b=40"), results::add);
        assertEquals(0, results.get(0).getCode());
        assertEquals("42", results.get(0).getData());
    }

    @Test
    public void activityRouteStartsForResultWithOneExtraPerParam() {
        register();
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        CorRouter.getCorRouter().getmClient().invoke(activity, new CorUri("Probe://activity/open?HTML_URL=http://x/y&requestCode=7"), results::add);
        // The activity route starts for result, so the intent is taken from the for-result record.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("http://x/y", started.getStringExtra("HTML_URL"));
        assertEquals(7, started.getIntExtra("requestCode", 0));
        assertEquals(0, results.get(0).getCode());
    }

    @Test
    public void unknownModuleOrMethodAnswersFailure() {
        register();
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // This test never registers this module, so the router answers code 1. The next URI names
        // a method the interface lacks, which also answers 1.
        CorRouter.getCorRouter().getmClient().invoke(activity, new CorUri("CorComponentGuide://activity/startGuideActivity?requestCode=1000"), results::add);
        CorRouter.getCorRouter().getmClient().invoke(activity, new CorUri("Probe://method/missing"), results::add);
        assertEquals(1, results.get(0).getCode());
        assertEquals(1, results.get(1).getCode());
    }
}
