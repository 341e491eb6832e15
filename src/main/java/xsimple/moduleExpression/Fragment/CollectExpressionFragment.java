/*
 * Inflates the fragment_collect_expression layout for its container without attaching it, and adds
 * no data, listeners or views of its own, so the layout alone is what the fragment shows.
 */
package xsimple.moduleExpression.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsavan.R;

public class CollectExpressionFragment extends BaseFragment
{
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_collect_expression, container, false);

        return view;
    }
}
