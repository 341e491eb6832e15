package cor.com.module.ui.fragment;

/**
 * A main-screen tab: the tab bar shows its title and its selected and unselected icons.
 */
public abstract class TabFragment extends BaseFragment {

    public abstract String getTabTitle();

    public abstract int getTabSelectIcon();

    public abstract int getTabUnselectIcon();
}
