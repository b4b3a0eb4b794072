/*
 * Shows the start screen, where two buttons and a label get a typeface loaded from the app's
 * assets. The first button opens Activity2 and the second opens the Mydata import screen, with no
 * extras passed to either.
 */
package com.renvibex.project;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

public class Activity1 extends Activity {
	Button bu1;
	Button bu2;
	TextView tView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main1);
		bu1 = findViewById(R.id.button1);
		bu2 = findViewById(R.id.bu2);
		tView = findViewById(R.id.textView1);
		// createFromAsset reads the font file on every onCreate, and the same object is shared by
		// all three views; if the asset is missing, this call fails before any listener is set.
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/w.TTF");
		bu1.setTypeface(tf);
		tView.setTypeface(tf);
		bu1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Activity1.this, Activity2.class);
				startActivity(intent);
			}
		});
		AgentApp.getInstance().addActivity(this);
		bu2.setTypeface(tf);
		bu2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent it = new Intent(Activity1.this, Mydata.class);
				startActivity(it);

			}
		});
	}
}
