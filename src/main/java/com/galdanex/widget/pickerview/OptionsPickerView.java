/*
 * Offers a picker of up to three option wheels whose layout, linkage and state are handled by a
 * WheelOptions instance. This class only inflates the layout, wires the confirm and cancel buttons
 * and forwards each setting. Overloads for fewer levels pass null lists, null labels or index 0
 * for the unused levels. On confirm it reads the three current indices from WheelOptions and hands
 * them to the listener, and either button then dismisses the picker.
 */
package com.galdanex.widget.pickerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.selvono.xsimple.ijomoo.R;
import com.galdanex.widget.pickerview.view.BasePickerView;
import com.galdanex.widget.pickerview.view.WheelOptions;

import java.util.ArrayList;

/******************************************************************
 * 可自定义多级联动的picker
 ******************************************************************
 */

public class OptionsPickerView<T> extends BasePickerView implements View.OnClickListener{
    WheelOptions wheelOptions;
    private OnOptionsSelectListener optionsSelectListener;
    private View btnSubmit, btnCancel;
    private TextView tvTitle;

    public OptionsPickerView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.jm_pickerview_options, contentContainer);
        // -----确定和取消按钮
        btnSubmit = findViewById(R.id.btn_submit);
        btnCancel = findViewById(R.id.btn_cancel);
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tvTitle);

        // ----转轮
        final View optionspicker = findViewById(R.id.optionspicker);
        // WheelOptions is built over the inflated optionspicker view, so the layout must contain
        // that id.
        wheelOptions = new WheelOptions<T>(optionspicker);
    }

    public void setPicker(ArrayList<T> optionsItems) {
        // A single list is always treated as unlinked, with no second or third level.
        wheelOptions.setPicker(optionsItems,null,null,false);
    }
    public void setPicker(ArrayList<T> optionsItems1,ArrayList<ArrayList<T>> optionsItems2,boolean linkage) {
        wheelOptions.setPicker(optionsItems1,optionsItems2,null,linkage);
    }

    public void setPicker(ArrayList<T> optionsItems1,ArrayList<ArrayList<T>> optionsItems2,ArrayList<ArrayList<ArrayList<T>>> optionsItems3,boolean linkage) {
        wheelOptions.setPicker(optionsItems1,optionsItems2,optionsItems3,linkage);
    }

    /**
     * 设置选中的item位置,options2,options3可不传
     *
     */
    public void setSelectOptions(int option1) {
        // Levels that are not given are set to index 0.
        wheelOptions.setCurrentItems(option1,0,0);
    }
    public void setSelectOptions(int option1, int option2) {
        wheelOptions.setCurrentItems(option1,option2,0);
    }
    public void setSelectOptions(int option1, int option2, int option3) {
        wheelOptions.setCurrentItems(option1,option2,option3);
    }

    public void setLabels(String label1) {
        // Missing labels are passed on as null.
        wheelOptions.setLabels(label1,null,null);
    }
    public void setLabels(String label1, String label2) {
        wheelOptions.setLabels(label1,label2,null);
    }
    public void setLabels(String label1, String label2, String label3) {
        wheelOptions.setLabels(label1,label2,label3);
    }

    /**
     * Applies one cyclic flag to every level, while the three-argument form sets each level
     * separately.
     */
    public void setCyclic(boolean cyclic) {
        wheelOptions.setCyclic(cyclic);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wheelOptions.setCyclic(cyclic1,cyclic2,cyclic3);
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (R.id.btn_cancel == i) {
            dismiss();
        } else if (R.id.btn_submit == i) {
            // With no listener set, confirm just closes the picker.
            if(optionsSelectListener!=null){
                int[] options = wheelOptions.getCurrentItems();
                // getCurrentItems must return at least three entries, since all three are read
                // even when only one level was set.
                optionsSelectListener.onOptionsSelect(options[0], options[1], options[2]);
            }
            dismiss();
        }
    }

    /**
     * Replaces any earlier listener; passing null makes confirm only dismiss.
     */
    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }

    public void setTitle(String title){
        tvTitle.setText(title);
    }

    public void setTextSize(float textSize) {
        wheelOptions.setTextSize(textSize);
    }

    public interface OnOptionsSelectListener{
        void onOptionsSelect(int option1,int option2,int option3);
    }
}
