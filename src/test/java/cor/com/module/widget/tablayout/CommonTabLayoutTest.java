/*
 * Fills a CommonTabLayout with two tabs built from CustomTabEntity objects. It then checks that
 * clicking the second tab twice makes it current and calls onTabSelect only once.
 */
package cor.com.module.widget.tablayout;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cor.com.module.widget.tablayout.listener.CustomTabEntity;
import cor.com.module.widget.tablayout.listener.OnSimpleTabSelectListener;

@RunWith(RobolectricTestRunner.class)
public class CommonTabLayoutTest {

    /**
     * A minimal CustomTabEntity with the given title and framework star drawables for the selected
     * and unselected icons.
     */
    private static CustomTabEntity tab(final String title) {
        return new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return title;
            }

            @Override
            public int getTabSelectedIcon() {
                return android.R.drawable.star_on;
            }

            @Override
            public int getTabUnselectedIcon() {
                return android.R.drawable.star_off;
            }
        };
    }

    @Test
    public void tappingAnotherTabSelectsItOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The served layout reads its height from the attributes it is inflated with.
        CommonTabLayout tabLayout = new CommonTabLayout(activity,
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.layout_height, "48dp").build());
        activity.setContentView(tabLayout);
        List<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(tab("home"));
        tabs.add(tab("chat"));
        // setTabData builds the tab views, which are reached below by index in list order.
        tabLayout.setTabData(tabs);
        final List<Integer> selected = new ArrayList<>();
        tabLayout.setOnTabSelectListener(new OnSimpleTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selected.add(position);
            }
        });

        // The layout's first child holds the tabs, so its child 1 is the "chat" tab.
        View chatTab = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(1);
        chatTab.performClick();
        // The second click hits the tab that is already current; selected must still hold a single
        // 1, so that click is not reported through onTabSelect again.
        chatTab.performClick();

        assertEquals(1, tabLayout.getCurrentTab());
        assertEquals("chat", tabLayout.getTitleView(1).getText().toString());
        assertEquals(List.of(1), selected);
    }
}
