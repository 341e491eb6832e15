/*
 * Builds a dialog pinned to the bottom of the window that shows an optional title, a list of
 * string options and a cancel button. The Builder collects the title, the items and the item
 * listener. create() inflates the layout, wires its views and returns the dialog without showing
 * it, so callers show it themselves.
 */
package cor.com.module.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cor.com.module.R;

public class IOSAlertDialog extends Dialog {

    public IOSAlertDialog(Context context) {
        super(context);
    }

    public IOSAlertDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * 兼容ios样式的dialog
     */
    public static class Builder {
        private String title;
        private String[] items;
        private Context context;
        private DialogInterface.OnClickListener clickListener;


        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Sets the title text as given; spaces alone are treated as no title in create().
         */
        public Builder settitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Resolves a string resource id through the builder's context.
         */
        public Builder setTitle(int title) {
            this.title = context.getString(title);
            return this;
        }

        /**
         * Sets the list items and the listener called when an item is clicked.
         */
        public Builder setItems(String[] itemname, DialogInterface.OnClickListener clickListener) {
            this.items = itemname;
            this.clickListener = clickListener;
            return this;
        }


        public IOSAlertDialog create() {
            LayoutInflater inflater = LayoutInflater.from(context);
            //自定义布局对象
            final IOSAlertDialog dialog = new IOSAlertDialog(context, R.style.signin_dialog_style);
            // 获取布局
            View layout = inflater.inflate(R.layout.item_ios_alert_dialog, null);
            // The layout is attached here so that the dialog's findViewById calls below can reach
            // its views.
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            //消除
            dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null) dialog.dismiss();
                }
            });
            // A title made only of spaces counts as empty: for example "  " becomes "" once spaces
            // are removed, so the title row option_ll is hidden.
            if (title != null && title.replaceAll(" ", "").length() > 0) {
                dialog.findViewById(R.id.option_ll).setVisibility(View.VISIBLE);
                ((TextView) dialog.findViewById(R.id.title_tv)).setText(title);
            } else {
                dialog.findViewById(R.id.option_ll).setVisibility(View.GONE);
            }
            ListView listView = (ListView) dialog.findViewById(R.id.listview);
            // 显示列表选项

            if (items != null) {
                // Each string becomes one row of as_custom_dialog_alert_item, written into
                // tv_option_item; with null items the list gets no adapter and stays empty.
                listView.setAdapter(new ArrayAdapter<String>(context, R.layout.as_custom_dialog_alert_item, R.id.tv_option_item, items));
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The listener gets the dialog and the row position, 0 for the first item;
                        // the dialog closes only when a listener was set, so without one a tap
                        // leaves it open.
                        if (clickListener != null) {
                            clickListener.onClick(dialog, position);
                            dialog.dismiss();
                        }
                    }
                });
            }
            dialog.setContentView(layout);
            // Bottom gravity places the window at the lower edge, and the style gives its show and
            // hide animation.
            dialog.getWindow().setGravity(Gravity.BOTTOM);//底部
            dialog.getWindow().setWindowAnimations(R.style.anim_popup_dir_icon);
            return dialog;
        }
    }

}
