/*
 * Runs a spelling game over one word table. showWord loads the row whose _id equals count, shows
 * its meaning and position, and keeps the answer in english. The letter buttons append to put, bu2
 * drops its last character, hint shows the answer in a dialog, and bu1 compares put with english.
 * onCreate must read tablename and count and open the database before the first showWord, and
 * onDestroy closes that database.
 */
package com.renvibex.project;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

public class MainActivity extends Activity {
	TextView mean;
	TextView put;
	TextView jilu;
	Button hint;
	Button bu1;
	Button bu2;
	SQLiteDatabase mSQLiteDatabase = null;
	String tablename;
	int count;
	/**
	 * Answer for the current row, read by both hint and bu1; when showWord finds no row it keeps
	 * the previous word.
	 */
	String english;
	/**
	 * The 26 letter buttons. Each one appends the letter it shows.
	 */
	static final int[] LETTERS = { R.id.a, R.id.b, R.id.c, R.id.d, R.id.e,
			R.id.f, R.id.g, R.id.h, R.id.i, R.id.j, R.id.k, R.id.l, R.id.m,
			R.id.n, R.id.o, R.id.p, R.id.q, R.id.r, R.id.s, R.id.t, R.id.u,
			R.id.v, R.id.w, R.id.x, R.id.y, R.id.z };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		mean = findViewById(R.id.mean);
		put = findViewById(R.id.put);
		jilu = findViewById(R.id.jilu);
		hint = findViewById(R.id.hint);
		bu1 = findViewById(R.id.button1);
		bu2 = findViewById(R.id.button2);
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/w.TTF");
		mean.setTypeface(tf);
		put.setTypeface(tf);
		jilu.setTypeface(tf);
		hint.setTypeface(tf);
		bu1.setTypeface(tf);
		bu2.setTypeface(tf);
		// Activity3 starts this screen with the table and the _id of the word to begin at.
		tablename = getIntent().getExtras().getString("tablename");
		count = getIntent().getExtras().getInt("count");
		mSQLiteDatabase = openOrCreateDatabase("wordset.db", Context.MODE_PRIVATE, null);
		// Each listener captures its own final button, so a click appends that button's label; the
		// game tests reach a letter as LETTERS[letter - 'a'], so the array must stay in a to z
		// order.
		for (int id : LETTERS) {
			final Button letter = findViewById(id);
			letter.setTypeface(tf);
			letter.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					put.append(letter.getText());
				}
			});
		}
		bu2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String text = put.getText().toString();
				// An empty field is left as it is, so substring is never called with a negative
				// end.
				if (text.length() > 0) {
					put.setText(text.substring(0, text.length() - 1));
				}
			}
		});
		hint.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(MainActivity.this).setTitle("提示")
						.setMessage(english).show();
			}
		});
		bu1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (put.getText().toString().equals(english)) {
					// A right spelling moves on and saves the place that 继续游戏 resumes from.
					count++;
					// Example: at count 1, count becomes 2, 2 is committed under "count" in "sys",
					// and showWord then loads _id 2.
					SharedPreferences sp = getSharedPreferences("sys",
							Context.MODE_PRIVATE);
					Editor ed = sp.edit();
					ed.putInt("count", count);
					ed.commit();
					showWord();
				} else {
					// A wrong answer clears the input but keeps count, so the same word stays on
					// screen.
					put.setText("");
					new AlertDialog.Builder(MainActivity.this).setTitle("拼写结果")
							.setMessage("拼写错误，请重新输入").show();
				}
			}
		});
		showWord();
		AgentApp.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mSQLiteDatabase.close();
	}

	private void showWord() {
		put.setText("");
		Cursor cursor = mSQLiteDatabase.query(tablename, new String[] {
				"English", "Meaning" }, "_id=?",
				new String[] { String.valueOf(count) }, null, null, null);
		// When no row has this _id, english, the meaning and the position text all keep their
		// previous values.
		if (cursor.moveToFirst()) {
			english = cursor.getString(cursor.getColumnIndex("English"));
			mean.setText(cursor.getString(cursor.getColumnIndex("Meaning")));
			jilu.setText("第" + count + "个");
		} else {
			// Past the last word of the table.
			new AlertDialog.Builder(this).setTitle("游戏结果")
					.setMessage("该词库的单词已全部拼完").show();
		}
		cursor.close();
	}
}
