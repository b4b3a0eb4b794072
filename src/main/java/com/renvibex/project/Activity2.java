/*
 * Lets the user pick one of three word tables and opens Activity3 for it. Each button sets the
 * same "tablename" extra with a different value: word4, word6 or word. These are the table names
 * Mydata creates and the keys of its import flags, and Activity3 and Activity4 read that extra
 * back.
 */
package com.renvibex.project;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

public class Activity2 extends Activity {
	Button bu1;
	Button bu2;
	Button bu3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main2);
		bu1 = findViewById(R.id.button1);
		bu2 = findViewById(R.id.button2);
		bu3 = findViewById(R.id.button3);
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/w.TTF");
		bu1.setTypeface(tf);
		bu2.setTypeface(tf);
		bu3.setTypeface(tf);
		bu1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i1 = new Intent(Activity2.this, Activity3.class);
				// The Bundle key must match the getString("tablename") call in Activity3, or that
				// activity receives null as its table name.
				Bundle bundle = new Bundle();
				bundle.putString("tablename", "word4");
				i1.putExtras(bundle);
				startActivity(i1);

			}
		});
		bu2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i2 = new Intent(Activity2.this, Activity3.class);
				Bundle bundle = new Bundle();
				bundle.putString("tablename", "word6");
				i2.putExtras(bundle);
				startActivity(i2);
			}
		});
		bu3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent i3 = new Intent(Activity2.this, Activity3.class);
				Bundle bundle = new Bundle();
				bundle.putString("tablename", "word");
				i3.putExtras(bundle);
				startActivity(i3);
			}
		});
		AgentApp.getInstance().addActivity(this);
	}

}
