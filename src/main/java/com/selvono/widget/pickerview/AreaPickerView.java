/*
 * A three-wheel picker for province, city and district, built from a JSON asset that initData
 * parses once into a static tree shared by all pickers. The province wheel's listener refills the
 * city and district wheels; setArea selects all three from a code and installs the city listener
 * that refills districts. On submit the chosen code and names go to the listener and the dialog
 * closes.
 */
package com.selvono.widget.pickerview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;

import cn.calnelor.mobile.R;

import com.selvono.widget.pickerview.adapter.ArrayWheelAdapter;
import com.selvono.widget.pickerview.lib.WheelView;
import com.selvono.widget.pickerview.listener.OnItemSelectedListener;
import com.selvono.widget.pickerview.view.BasePickerView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class AreaPickerView extends BasePickerView implements View.OnClickListener  {
	/**
	 * Static, so the tree loaded by the first picker serves every later one; map indexes every
	 * record by code.
	 */
	private static ArrayList<AreaItem> province;
	private static HashMap<String,AreaItem> map;
	private ArrayList<AreaItem> city;
	private ArrayList<AreaItem> area;
	
	
	private WheelView wvProvince;
	private WheelView wvCity;
	private WheelView wvArea;
	/**
	 * Reads areas.txt whole, parses its RECORDS array and links each record to its parent; a child
	 * is attached only if its parent came earlier in the array. Records with parent code 100000
	 * become provinces. Failures are printed and swallowed, leaving the lists partly filled, and
	 * since map is already set no later picker retries.
	 */
	private void initData(){
		map=new HashMap<>();
        province=new ArrayList<>();
        try {
            InputStream is = ct.getAssets().open("areas.txt");
            InputStreamReader reader=new InputStreamReader(is);
            BufferedReader bufferedReader=new BufferedReader(reader);
            StringBuffer buffer=new StringBuffer("");
            String str;
            while ((str = bufferedReader.readLine()) != null) {
                buffer.append(str);
                buffer.append("\n");
            }
            is.close();
            JSONObject json=new JSONObject(buffer.toString());
            JSONArray arr=json.optJSONArray("RECORDS");
            for (int i=0;arr!=null&&i<arr.length();i++) {
                JSONObject ob=arr.getJSONObject(i);
                AreaItem ai=new AreaItem(ob);
                map.put(ai.code,ai);
                AreaItem connect=map.get(ai.parentCode);
                if (connect!=null) {
                    connect.childs.add(ai);
                }
                if ("100000".equals(ai.parentCode)) {
                    province.add(ai);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
	public AreaPickerView(Context context){
		super(context);
		if(map==null)  initData();
		LayoutInflater.from(ct).inflate(R.layout.pickerview_area, contentContainer);
		findViewById(R.id.btn_submit).setOnClickListener(this);
		findViewById(R.id.btn_cancel).setOnClickListener(this);
		wvProvince = (WheelView) findViewById(R.id.province);
		wvProvince.setCyclic(false);
		wvCity=(WheelView) findViewById(R.id.city);
		wvCity.setCyclic(false);
		wvArea=(WheelView) findViewById(R.id.area);
		wvArea.setCyclic(false);

        // Sorts in place, so the shared static list stays ordered for all pickers.
        Collections.sort(province,new AreaItemSort());
		wvProvince.setAdapter(new ArrayWheelAdapter<AreaItem>(province));
		
		wvProvince.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(int index) {
                // A new province resets the city wheel to its first entry and fills districts from
                // that city, or leaves them empty if the province has no cities.
                city=province.get(index).childs;
                Collections.sort(city,new AreaItemSort());
				wvCity.setAdapter(new ArrayWheelAdapter<AreaItem>(city));
                wvCity.setCurrentItem(0);
                area=new ArrayList<AreaItem>();
                if(city.size()>0){
                    area=city.get(0).childs;
                }
                Collections.sort(area,new AreaItemSort());
				wvArea.setAdapter(new ArrayWheelAdapter<AreaItem>(area));
				wvArea.setCurrentItem(0);
			}
		});
        setArea("110101");
	}
	class AreaItemSort implements Comparator<AreaItem> {
        @TargetApi(Build.VERSION_CODES.KITKAT)
        @Override
        public int compare(AreaItem lhs, AreaItem rhs) {
            // Ascending by sort; Collections.sort is stable, so equal values keep file order.
            return Integer.compare(lhs.sort, rhs.sort);
        }
    }
    static class AreaItem {
	    String code;
        String parentCode;
        String name;
        int sort;
        ArrayList<AreaItem> childs;
        /**
         * The opt getters give empty text or 0 for missing keys instead of throwing.
         */
        AreaItem(JSONObject json) {
            code=json.optString("code");
            parentCode=json.optString("parentcode");
            name=json.optString("title");
            sort=json.optInt("sort");
            childs=new ArrayList<>();
        }
        public String toString(){
            return name;
        }
    }

    /**
     * Matches in three steps: province by the first two characters of code, city by the first
     * four, district by the whole code, each miss falling back to index 0. For 110101 it picks the
     * first province starting 11, city starting 1101 and district equal to 110101. code needs at
     * least four characters.
     */
    public void setArea(String code) {
        String math=code.substring(0,2);
        int pos=0;
        for (int i=0;i<province.size();i++) {
            if (province.get(i).code.startsWith(math)) {
                pos=i;
                break;
            }
        }
        wvProvince.setCurrentItem(pos);
        city=new ArrayList<AreaItem>();
        if(province.size()>pos){
            city=province.get(pos).childs;
        }
        Collections.sort(city,new AreaItemSort());
        wvCity.setAdapter(new ArrayWheelAdapter<AreaItem>(city));
        // Installed here, not in the constructor; it reads the city field when fired, so it
        // follows the latest list.
        wvCity.setOnItemSelectedListener(new OnItemSelectedListener() {
            public void onItemSelected(int index) {
                area=city.get(index).childs;
                Collections.sort(area,new AreaItemSort());
                wvArea.setAdapter(new ArrayWheelAdapter<AreaItem>(area));
                wvArea.setCurrentItem(0);
            }
        });
        math=code.substring(0,4);
        pos=0;
        for (int i=0;i<city.size();i++) {
            if (city.get(i).code.startsWith(math)) {
                pos=i;
                break;
            }
        }
        wvCity.setCurrentItem(pos);
        area=new ArrayList<AreaItem>();
        if(city.size()>pos){
            area=city.get(pos).childs;
        }
        Collections.sort(area,new AreaItemSort());
        wvArea.setAdapter(new ArrayWheelAdapter<AreaItem>(area));
        pos=0;
        for (int i=0;i<area.size();i++) {
            if (area.get(i).code.equals(code)) {
                pos=i;
                break;
            }
        }
        wvArea.setCurrentItem(pos);

    }
	
	public void onClick(View v) {
		int id=v.getId();
		
	    if(R.id.btn_cancel==id){
			dismiss();
		 
		}else if(R.id.btn_submit==id){
			  // Province and city are read by index, so both lists must hold entries; with no
			  // districts the city's code and name stand in for the district.
			  if(listener!=null){
                  String p=province.get(wvProvince.getCurrentItem()).name;
                  String c=city.get(wvCity.getCurrentItem()).name;
                  if(area.size()==0){
                      listener.onAreaSelect(city.get(wvCity.getCurrentItem()).code,p,c,city.get(wvCity.getCurrentItem()).name);
                  }else{
                      AreaItem a=area.get(wvArea.getCurrentItem());
                      listener.onAreaSelect(a.code,p,c,a.name);
                  }
			  }
			  // Dismisses after submit even when no listener is set.
			  dismiss();
		 
		}
	}
	private OnAreaSelectListener listener;
	public void setOnAreaSelectListener(OnAreaSelectListener l) {
		listener=l;
	}
	public interface OnAreaSelectListener{
		 void onAreaSelect(String code ,String p,String c,String a);
	}

}
