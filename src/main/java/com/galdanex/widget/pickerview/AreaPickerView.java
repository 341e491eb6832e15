/*
 * Shows three linked wheels for province, city and area, built from a JSON asset. The asset is
 * parsed once into a static code map and a static province list shared by every instance. Picking
 * a province replaces the city list with that province's children and the area list with its first
 * city's children, and picking a city replaces the area list. setArea positions all three wheels
 * from an area code, and submit passes the deepest selected item's code and the three names to the
 * listener.
 */
package com.galdanex.widget.pickerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.selvono.xsimple.ijomoo.R;
import com.galdanex.widget.pickerview.adapter.ArrayWheelAdapter;
import com.galdanex.widget.pickerview.lib.WheelView;
import com.galdanex.widget.pickerview.listener.OnItemSelectedListener;
import com.galdanex.widget.pickerview.view.BasePickerView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/******************************************************************
 * 三级联动省市县picker
 ******************************************************************
 */


public class AreaPickerView extends BasePickerView implements View.OnClickListener{
    private WheelView wvProvince;
    private WheelView wvCity;
    private WheelView wvArea;
    /**
     * Static, so it lives across instances; the constructor treats a non-null map as proof that
     * the asset has already been parsed.
     */
    private static HashMap<String,AreaItem> map;
    private static ArrayList<AreaItem> province;
    private ArrayList<AreaItem> city;
    private ArrayList<AreaItem> area;
    private OnAreaSelectListener listener;

    /**
     * Reads the whole areas.txt asset into one string and walks its RECORDS array in order. A
     * record is attached to its parent only if the parent appeared earlier in the array, because
     * the parent lookup happens at insertion time; a child whose parent comes later stays
     * unattached. If any read or parse step throws, the exception is printed and the lists keep
     * whatever was added before it.
     */
    private void initData(){
        map = new HashMap<>();
        province = new ArrayList<>();
        try {
            InputStream is = ct.getAssets().open("areas.txt");
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(isr);
            String line;
            StringBuffer sb = new StringBuffer("");
            while ((line = br.readLine())!=null){
                sb.append(line);
                sb.append("\n");
            }
            is.close();
            JSONObject json = new JSONObject(sb.toString());
            JSONArray ja = json.optJSONArray("RECORDS");
            for(int i=0;ja!=null&&i<ja.length();i++){
                JSONObject jo = ja.getJSONObject(i);
                AreaItem area = new AreaItem(jo);
                map.put(area.code,area);
                AreaItem parent = map.get(area.parentCode);
                if(parent!=null){
                    parent.childs.add(area);
                }
                // Records whose parent code equals this fixed root code become the top-level
                // province entries.
                if("100000".equals(area.parentCode)){
                    province.add(area);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public AreaPickerView(Context context) {
        super(context);
        if(map==null){
            initData();
        }
        LayoutInflater.from(ct).inflate(R.layout.jm_pickerview_area, contentContainer);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        wvProvince = (WheelView) findViewById(R.id.province);
        wvProvince.setCyclic(false);
        wvCity = (WheelView) findViewById(R.id.city);
        wvCity.setCyclic(false);
        wvArea = (WheelView) findViewById(R.id.area);
        wvArea.setCyclic(false);
        // Sorts the shared static list in place by each item's sort field, so every instance sees
        // the same order.
        Collections.sort(province,new AreaItemSort());
        wvProvince.setAdapter(new ArrayWheelAdapter<>(province));
        wvProvince.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // city refers to the province's own child list rather than a copy, so the sort
                // below reorders that stored list.
                city = province.get(index).childs;
                Collections.sort(city,new AreaItemSort());
                wvCity.setAdapter(new ArrayWheelAdapter<>(city));
                wvCity.setCurrentItem(0);
                // Starting from an empty list means a province with no cities still gets a valid,
                // empty area adapter.
                area = new ArrayList<>();
                if(city.size()>0){
                    area = city.get(0).childs;
                }
                Collections.sort(area,new AreaItemSort());
                wvArea.setAdapter(new ArrayWheelAdapter<>(area));
                wvArea.setCurrentItem(0);
            }
        });
        // The initial selection uses a fixed default area code through the same path that outside
        // callers use.
        setArea("110101");
    }

    /**
     * Matches the province by the first two characters of code, the city by the first four and the
     * area by the whole code, falling back to index 0 at each level when nothing matches. For
     * "110101" the prefixes are "11" and "1101". code must have at least four characters, or
     * substring throws. The city wheel's listener is set anew on every call.
     */
    public void setArea(String code){
        String code2 = code.substring(0,2);
        int index = 0;
        for(int i=0;i<province.size();i++){
            if(province.get(i).code.startsWith(code2)){
                index = i;
                break;
            }
        }
        wvProvince.setCurrentItem(index);
        city = new ArrayList<>();
        if(province.size()>index){
            city = province.get(index).childs;
        }
        Collections.sort(city,new AreaItemSort());
        wvCity.setAdapter(new ArrayWheelAdapter<>(city));
        wvCity.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                area = city.get(index).childs;
                Collections.sort(area,new AreaItemSort());
                wvArea.setAdapter(new ArrayWheelAdapter<>(area));
                wvArea.setCurrentItem(0);
            }
        });

        String code4 = code.substring(0,4);
        index = 0;
        for(int i=0;i<city.size();i++){
            if(city.get(i).code.startsWith(code4)){
                index = i;
                break;
            }
        }
        wvCity.setCurrentItem(index);
        area = new ArrayList<>();
        if(city.size()>index){
            area = city.get(index).childs;
        }
        Collections.sort(area,new AreaItemSort());
        wvArea.setAdapter(new ArrayWheelAdapter<>(area));
        index = 0;
        for(int i=0;i<area.size();i++){
            if(area.get(i).code.equals(code)){
                index = i;
                break;
            }
        }
        wvArea.setCurrentItem(index);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (R.id.btn_cancel == i) {
            dismiss();
        } else if (R.id.btn_submit == i) {
            if(listener!=null){
                String province1 = province.get(wvProvince.getCurrentItem()).name;
                String city1 = city.isEmpty() ? "" : city.get(wvCity.getCurrentItem()).name;
                // The listener receives the code of the deepest selected level plus the three display names.
                AreaItem item = !area.isEmpty() ? area.get(wvArea.getCurrentItem())
                        : !city.isEmpty() ? city.get(wvCity.getCurrentItem())
                        : province.get(wvProvince.getCurrentItem());
                // The area name is empty when the chosen city has no areas, even though item then
                // falls back to the city or the province.
                String area1 = area.isEmpty() ? "" : item.name;
                listener.onAreaSelect(item.code,province1,city1,area1);
            }
            dismiss();
        }
    }

    public void setOnAreaSelectListener(OnAreaSelectListener listener){
        this.listener = listener;
    }

    public interface OnAreaSelectListener{
        void onAreaSelect(String code,String province,String city,String area);
    }

    /**
     * One node of the area tree, built from a JSON record. Through optString and optInt, a missing
     * string key reads as an empty string and a missing sort reads as 0.
     */
    static class AreaItem{
        String code;
        String parentCode;
        String name;
        int sort;
        ArrayList<AreaItem> childs;

        AreaItem(JSONObject jo){
            code = jo.optString("code");
            parentCode = jo.optString("parentcode");
            name = jo.optString("title");
            sort = jo.optInt("sort");
            childs = new ArrayList<>();
        }

        public String toString(){
            return name;
        }
    }

    /**
     * Orders items ascending by their numeric sort field, and equal values compare as 0.
     */
    class AreaItemSort implements Comparator<AreaItem>{
        public int compare(AreaItem a, AreaItem b){
            return Integer.compare(a.sort,b.sort);
        }
    }

}
