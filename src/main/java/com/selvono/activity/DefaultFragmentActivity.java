/*
 * Hosts a single fragment whose class name arrives in the "fragment" intent extra, with a back
 * image that closes the activity.
 */
package com.selvono.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import cn.calnelor.mobile.R;

public class DefaultFragmentActivity extends BaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_default_fragment);
		try{
			FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
			// Any failure here lands in the catch block and the activity finishes. This includes a
			// missing extra, an unknown class, a class without an accessible no-argument
			// constructor, or one that is not a Fragment.
			Class<?> fragmentClass = Class.forName(getIntent().getStringExtra("fragment"));
			Fragment fragment = (Fragment) fragmentClass.newInstance();
			trx.add(R.id.fragment_container, fragment);
			trx.show(fragment).commit();
			findViewById(R.id.actionbar_left_image).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					DefaultFragmentActivity.this.finish();
				}
			});
		}catch(Exception e){
			e.printStackTrace();
			finish();
		}
	}

}
