/*
 * Imports bundled word lists into wordset.db, one table per list. Tapping one of three labels
 * picks a table name; if the "sys" preferences already flag that name as imported, a dialog warns
 * against importing it again instead. The button then runs insertData on the picked name, which
 * creates the table, copies each line of the matching raw resource into it and starts a timed
 * progress animation. Afterwards the flag for that name is set to true, and Activity3 reads it to
 * allow browsing.
 */
package com.renvibex.project;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Mydata extends Activity {
	Button bn;
	TextView tv1;
	TextView tv2;
	TextView tv3;
	protected static final int STOP = 264;
	protected static final int NEXT = 265;
	ProgressBar m_ProgressBar;
	int intCounter = 0;
	SQLiteDatabase mSQLiteDatabase = null;
	String DATABASE_NAME = "wordset.db";
	String English = "English";
	String Meaning = "Meaning";
	String Table_ID = "_id";
	InputStream ins = null;
	/**
	 * This holds the table chosen by the last tapped label and is null until one is picked and
	 * again once it is imported. Tapping an already-imported table leaves it unchanged.
	 */
	String name = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.data);
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/w.TTF");
		bn = findViewById(R.id.yes);
		tv1 = findViewById(R.id.word4);
		tv2 = findViewById(R.id.word6);
		tv3 = findViewById(R.id.collegeword);
		bn.setTypeface(tf);
		tv1.setTypeface(tf);
		tv2.setTypeface(tf);
		tv3.setTypeface(tf);
		m_ProgressBar = findViewById(R.id.progress);
		mSQLiteDatabase = openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
		m_ProgressBar.setIndeterminate(false);

		tv1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				SharedPreferences sp = getSharedPreferences("sys",
						Context.MODE_PRIVATE);
				boolean imported = sp.getBoolean("word4", false);
				if (imported) {
					openOptionsDialog();
				} else {
					name = "word4";
				}
			}
		});
		tv2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				SharedPreferences sp = getSharedPreferences("sys",
						Context.MODE_PRIVATE);
				boolean imported = sp.getBoolean("word6", false);
				if (imported) {
					openOptionsDialog();
				} else {
					name = "word6";
				}
			}
		});
		tv3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				SharedPreferences sp = getSharedPreferences("sys",
						Context.MODE_PRIVATE);
				boolean imported = sp.getBoolean("word", false);
				if (imported) {
					openOptionsDialog();
				} else {
					name = "word";
				}
			}
		});

		bn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// nothing selected yet
				if (name == null) {
					return;
				}
				// The import runs synchronously in the click handler. The flag below is written
				// only after insertData returns.
				insertData(name);

				SharedPreferences sp = getSharedPreferences("sys",
						Context.MODE_PRIVATE);
				// commit writes the flag synchronously, so the imported state is on disk before
				// the button text changes; the key is the table name itself, matching what the
				// labels and Activity3 check.
				Editor ed = sp.edit();
				ed.putBoolean(name, true);
				ed.commit();
				// Clearing the choice means a second press imports nothing until another label is
				// tapped.
				name = null;

				bn.setText("完成");

			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Close();
	}

	private void openOptionsDialog() {
		new AlertDialog.Builder(this).setTitle("查询结果")
				.setMessage("已导入该数据库，请勿重复导入！").show();
	}

	private void insertData(String Tablename) {
		// Any name other than word4 or word6 falls through to the college resource, which is how
		// "word" is handled.
		if (Tablename.equals("word4")) {
			ins = getResources().openRawResource(R.raw.fourthlevel);
		} else if (Tablename.equals("word6")) {
			ins = getResources().openRawResource(R.raw.sixthlevel);
		} else {
			ins = getResources().openRawResource(R.raw.college);
		}
		String[] temp;
		// If the table already exists, CREATE TABLE throws and createTable swallows the exception,
		// so the rows below are appended to the existing table.
		createTable(Tablename);
		m_ProgressBar.setVisibility(View.VISIBLE);// 设置进度条可见
		m_ProgressBar.setProgress(0);// 设置进度为0
		m_ProgressBar.setMax(100);
		String str;
		try {
			InputStreamReader inR = new InputStreamReader(ins);
			BufferedReader BR = new BufferedReader(inR);
			str = BR.readLine();
			while (str != null) {
				// Each line is expected to hold the English word, a single space and the meaning;
				// the first two pieces become one row.
				temp = str.split(" ");
				AddData(temp[0], temp[1], Tablename);
				str = BR.readLine();
			}
			inR.close();
			ins.close();
			BR.close();
		} catch (FileNotFoundException e) {
			System.out.println(e);
		} catch (IOException e) {
			System.out.println(e);
		}
		// The bar's steps are timed and not tied to the rows read. The thread sleeps one second
		// per step and sends NEXT after setting intCounter to 20, 40, 60 and then 80. On the fifth
		// step it sets 100 and sends STOP, which hides the bar about five seconds after it starts.
		new Thread(new Runnable() {

			public void run() {
				for (int i = 0; i < 10; i++) {
					try {
						intCounter = (i + 1) * 20;
						Thread.sleep(1000);
						if (i == 4) {
							Message msg = new Message();
							msg.what = STOP;
							mHandler.sendMessage(msg);
							break;
						} else {
							Message msg = new Message();
							msg.what = NEXT;
							mHandler.sendMessage(msg);
						}

					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}

			}
		}).start();

		// The handler is created in the click path on the main thread, so handleMessage runs there
		// and can touch the views; intCounter is written by the worker thread and read here.
		mHandler = new Handler() {
			public void handleMessage(Message msg) {

				switch (msg.what) {
				case STOP:
					m_ProgressBar.setVisibility(View.GONE);
					break;
				case NEXT:
					if (!Thread.currentThread().isInterrupted()) {
						m_ProgressBar.setProgress(intCounter);
						// Activity.setProgress uses a range of 0 to 10000, so scaling by 100 maps
						// 20 to 2000, the same fraction as 20 on the bar whose maximum is 100.
						setProgress(intCounter * 100);
						setSecondaryProgress(intCounter * 100);
					}
					break;
				}
				super.handleMessage(msg);
			}
		};
	}

	private Handler mHandler;

	public void createTable(String tablename) {
		try {
			mSQLiteDatabase.execSQL("CREATE TABLE " + tablename + "("
					+ Table_ID + " INTEGER PRIMARY KEY autoincrement, "
					+ English + " char[20] ," + Meaning + " TEXT );");

		} catch (Exception e) {
		}
	}

	public void AddData(String english, String mean, String tablename) {
		ContentValues cv = new ContentValues();
		cv.put(English, english);
		cv.put(Meaning, mean);
		// insert leaves _id to the autoincrement key, so in a new table the rows are numbered from
		// 1 in file order.
		mSQLiteDatabase.insert(tablename, null, cv);
	}

	public void Close() {
		mSQLiteDatabase.close();
	}

}
