package xsimple.modulepictureedit.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * A list adapter over the models the selector screens show; subclasses build the item views.
 */
public abstract class MBaseAdapter<T> extends BaseAdapter {

    protected Context context;
    protected ArrayList<T> models;

    public MBaseAdapter(Context context, ArrayList<T> models) {
        this.context = context;
        this.models = models == null ? new ArrayList<T>() : models;
    }

    /**
     * Shows a new list in place of the current one.
     */
    public void update(ArrayList<T> models) {
        this.models.clear();
        if (models != null) this.models.addAll(models);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public T getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
