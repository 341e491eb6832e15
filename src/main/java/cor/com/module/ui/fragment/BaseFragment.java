/*
 * Fragment base: onCreateView inflates the subclass's layout without attaching it, passes the view
 * to initView, then returns it; showToast does nothing while the fragment has no context.
 */
package cor.com.module.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base fragment: its view is inflated from setLayoutId and handed to initView.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Simple name of the runtime subclass, not of BaseFragment.
     */
    protected final String TAG = getClass().getSimpleName();

    protected abstract int setLayoutId();

    protected abstract void initView(View view);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(setLayoutId(), container, false);
        initView(view);
        return view;
    }

    /**
     * Called when the skin changes; subclasses recolour their views.
     */
    public void onThemeUpdate() {
    }

    public void showToast(String text) {
        if (getContext() != null) {
            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }
}
