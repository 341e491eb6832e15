/*
 * Subclass of FlycoTabLayout's CommonTabLayout whose setTabData accepts lists of this package's
 * CustomTabEntity.
 */
package cor.com.module.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import cor.com.module.widget.tablayout.listener.CustomTabEntity;

/**
 * FlycoTabLayout's tab bar with icons, taking this package's tab entities.
 */
public class CommonTabLayout extends com.flyco.tablayout.CommonTabLayout {

    public CommonTabLayout(Context context) {
        super(context);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTabData(List<? extends CustomTabEntity> tabEntities) {
        // A List<? extends CustomTabEntity> cannot be passed where the library's entity list is
        // expected, so it is copied into a new ArrayList of the library's type; later changes to
        // the caller's list do not reach that copy.
        super.setTabData(new ArrayList<com.flyco.tablayout.listener.CustomTabEntity>(tabEntities));
    }
}
