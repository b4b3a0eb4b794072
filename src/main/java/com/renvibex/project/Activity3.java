/*
 * Acts as the menu for one word table, whose name arrives as the "tablename" extra. Both buttons
 * first check the boolean that Mydata stores under that name in the "sys" preferences, and if it
 * is false they show a not-imported dialog. If it is true, the first button opens Activity4 with
 * the same table name and the second opens the options menu. Both menu items start MainActivity
 * with the table name and a count.
 */
package com.renvibex.project;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

public class Activity3 extends Activity {

	Button bu1;
	Button bu2;
	String tablename;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main3);
		bu1 = findViewById(R.id.button1);
		bu2 = findViewById(R.id.button2);
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/w.TTF");
		bu1.setTypeface(tf);
		bu2.setTypeface(tf);
		// getExtras() is used without a null check, so whoever starts this activity must supply
		// the "tablename" extra, as Activity2 does.
		tablename = getIntent().getExtras().getString("tablename");
		bu1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				SharedPreferences sp = getSharedPreferences("sys", Context.MODE_PRIVATE);
				boolean imported = sp.getBoolean(tablename, false);
				if (imported) {		
					Intent it = new Intent(Activity3.this, Activity4.class);
					Bundle bundle = new Bundle();
					bundle.putString("tablename", tablename);
					it.putExtras(bundle);
					startActivity(it);

				} else {
					openOptionsDialog();
				}
			}
		});
		bu2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				SharedPreferences sp = getSharedPreferences("sys", Context.MODE_PRIVATE);
				boolean imported = sp.getBoolean(tablename, false);
				if (imported) {
					openOptionsMenu();
				} else {
					openOptionsDialog();
				}
			}
		});
		AgentApp.getInstance().addActivity(this);

	}

	private void openOptionsDialog() {
		new AlertDialog.Builder(this).setTitle("查询结果").setMessage("未导入该数据库").show();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
		case 1:
			SharedPreferences sp = this.getSharedPreferences("sys", Context.MODE_PRIVATE);
			// Item 1 passes the count saved under "count" in the same preferences, falling back to
			// 1; with nothing saved it behaves exactly like item 2, which always passes 1.
			int count = sp.getInt("count", 1);
			Intent it = new Intent(this, MainActivity.class);
			Bundle bud = new Bundle();
			bud.putString("tablename", tablename);
			bud.putInt("count", count);
			it.putExtras(bud);
			startActivity(it);
			break;
		case 2:
			Intent intent = new Intent(this, MainActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("tablename", tablename);
			bundle.putInt("count", 1);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		}
		// True is returned for every item, including ids other than 1 and 2, which do nothing
		// here.
		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, 1, 0, "继续游戏");
		menu.add(0, 2, 0, "重新开始");
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void openOptionsMenu() {
		super.openOptionsMenu();
	}

}
