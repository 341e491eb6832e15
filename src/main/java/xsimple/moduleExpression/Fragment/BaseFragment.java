package xsimple.moduleExpression.Fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment
{

    /**
     * Filled from getArguments in onCreate, so it is null before onCreate and available in
     * onCreateView.
     */
    protected Bundle args;

    /**
     * 创建实例
     *
     * @param extras 传参数
     * @param clz    类名
     */
    public static <T extends Fragment> T newInstance(Class clz, Bundle extras)
    {
        Fragment fragment = null;
        try
        {
            // clz needs a public no-argument constructor; both failure exceptions are only
            // printed.
            fragment = (T) clz.newInstance();
        }
        // Fragment has a nested InstantiationException, so the simple name would not mean Class's.
        catch (java.lang.InstantiationException e)
        {
            e.printStackTrace();
        }
        catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }
        fragment.setArguments(extras);
        return (T) fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        args = getArguments();
    }
}
