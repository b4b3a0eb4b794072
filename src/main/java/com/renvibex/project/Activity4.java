/*
 * Lists and searches one word table in wordset.db, the database Mydata fills; the table is named
 * by the "tablename" extra. onCreate opens the database, fills the ListView through showList and
 * wires the search button, and onDestroy closes the database, so it stays open for the activity's
 * whole life. A search looks up the typed word by exact match. It either shows the meaning in a
 * dialog or offers to look the word up on the web.
 */
package com.renvibex.project;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Activity4 extends Activity {
	Button search;
	EditText edt;
	ListView lv;
	SimpleAdapter adapter;
	SQLiteDatabase mSQLiteDatabase = null;
	String tablename;
	List<Map<String, String>> list;
	String foundEnglish;
	String mean;
	String input;
	Cursor S_cursor;
	Cursor V_cursor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main4);
		tablename = getIntent().getExtras().getString("tablename");
		search = findViewById(R.id.search);
		edt = findViewById(R.id.searchenglish);
		// This is the same wordset.db that Mydata fills.
		mSQLiteDatabase = openOrCreateDatabase("wordset.db", Context.MODE_PRIVATE, null);
		showList();
		search.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String english = edt.getText().toString();
				S_cursor = SearchData(english, tablename);
				// SearchData has already moved the cursor to its first row, so after a nonzero
				// count the fields can be read without another move; only the first match is
				// shown.
				if (S_cursor.getCount() != 0) {
					foundEnglish = S_cursor.getString(S_cursor
							.getColumnIndex("English"));
					mean = S_cursor.getString(S_cursor.getColumnIndex("Meaning"));
					openOptionsDialog();
				} else {

					openLinkWebOptionsDialog(english);
				}
				S_cursor.close();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mSQLiteDatabase.close();
	}

	private void openOptionsDialog() {
		new AlertDialog.Builder(this).setTitle("查询结果")
				.setMessage(foundEnglish + "\n" + mean).show();
	}

	public Cursor SearchData(String english, String tablename)
			throws SQLException {
		// The word is passed as a selection argument rather than spliced into the SQL, so it is
		// matched as a literal value, with case and spaces included.
		Cursor mCursor = mSQLiteDatabase.query(true, tablename, new String[] {
				"_id", "English", "Meaning" }, "English=?",
				new String[] { english }, null, null, null, null);
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}

	private void openLinkWebOptionsDialog(final String English) {
		new AlertDialog.Builder(this).setTitle("查询结果")
				.setMessage("词库里没有该单词，是否连网查询")
				.setPositiveButton("否", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int i) {
					}
				}).setNegativeButton("是", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int i) {
						// Uri.encode escapes spaces and reserved characters so the word forms a
						// valid path segment; ACTION_VIEW lets the system choose an app to show
						// the page.
						Uri uri = Uri.parse("http://www.iciba.com/" + Uri.encode(English));
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						startActivity(intent);
					}
				}).show();
	}

	public void showList() {
		V_cursor = SearchIntWord(1, tablename);
		lv = findViewById(R.id.listView1);
		ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
		// The loop relies on SearchIntWord leaving the cursor on its first row. Each pass reads
		// the current row and then advances, with getCount as the bound, so an empty table yields
		// an empty list.
		for (int i = 0; i < V_cursor.getCount(); i++) {

			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("ItemTitle",
					V_cursor.getString(V_cursor.getColumnIndex("English")));
			map.put("ItemText",
					V_cursor.getString(V_cursor.getColumnIndex("Meaning")));
			listItem.add(map);
			V_cursor.moveToNext();
		}

		SimpleAdapter listItemAdapter = new SimpleAdapter(this, listItem,
				R.layout.list_items, new String[] { "ItemTitle", "ItemText" },
				new int[] { R.id.ItemTitle, R.id.ItemText });
		lv.setAdapter(listItemAdapter);
		V_cursor.close();
	}

	public Cursor SearchIntWord(int firstId, String tablename) throws SQLException {
		Cursor mCursor = mSQLiteDatabase.query(true, tablename, new String[] {
				"_id", "English", "Meaning" }, "_id>=" + firstId, null, null, null,
				null, null);
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}
}
