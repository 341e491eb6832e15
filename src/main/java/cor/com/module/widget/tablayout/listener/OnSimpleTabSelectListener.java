package cor.com.module.widget.tablayout.listener;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Tab listener for callers that only act on a newly selected tab: reselecting the current one
 * does nothing.
 */
public abstract class OnSimpleTabSelectListener implements OnTabSelectListener {

    @Override
    public abstract void onTabSelect(int position);

    @Override
    public void onTabReselect(int position) {
    }
}
