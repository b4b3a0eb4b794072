/*
 * Robolectric tests walk the app from its launcher intent, building each next screen from the
 * intent the previous one started, so extras such as tablename and count arrive as they would in
 * the running app. Helpers reach the import screen, import the fourth-level list, open Activity3
 * for word4 and start the game from its menu. The imported table and the count saved in the "sys"
 * preferences carry across screens within a test. Expected words are read from the raw resource,
 * so the checks follow its contents.
 */
package com.renvibex.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Drives the app screen by screen, each started with the intent that the previous one sent. */
@RunWith(RobolectricTestRunner.class)
public class WordAppTest {

	/**
	 * Checks that the package's launch intent names Activity1, then builds that screen with the
	 * intent and runs it through setup.
	 */
	private Activity1 launch() {
		Context app = RuntimeEnvironment.getApplication();
		Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(Activity1.class.getName(), main.getComponent().getClassName());
		return Robolectric.buildActivity(Activity1.class, main).setup().get();
	}

	/**
	 * Takes the next intent that from started, fails unless it targets type, and builds the new
	 * screen with that same intent; each click that starts a screen needs its own next call.
	 */
	private <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private Mydata importScreen() {
		Activity1 home = launch();
		home.findViewById(R.id.bu2).performClick();
		return next(home, Mydata.class);
	}

	/** Imports the fourth-level list as a user does, through Activity1 and Mydata. */
	private Mydata importWord4() {
		Mydata data = importScreen();
		// Picking word4 before yes selects the fourth-level list, and yes then starts its import.
		data.findViewById(R.id.word4).performClick();
		data.findViewById(R.id.yes).performClick();
		return data;
	}

	private Activity3 word4Screen() {
		Activity1 home = launch();
		home.findViewById(R.id.button1).performClick();
		Activity2 lists = next(home, Activity2.class);
		lists.findViewById(R.id.button1).performClick();
		return next(lists, Activity3.class);
	}

	private static String latestMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	private static List<String[]> rawWords(int id) throws IOException {
		List<String[]> words = new ArrayList<String[]>();
		BufferedReader reader = new BufferedReader(new InputStreamReader(RuntimeEnvironment
				.getApplication().getResources().openRawResource(id), StandardCharsets.UTF_8));
		for (String line = reader.readLine(); line != null; line = reader.readLine()) {
			// Each line is split on single spaces into English at index 0 and meaning at index 1,
			// the two columns the checks compare.
			words.add(line.split(" "));
		}
		reader.close();
		return words;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void launcherOpensListPickerAndImportScreen() {
		Activity1 home = launch();
		home.findViewById(R.id.button1).performClick();
		next(home, Activity2.class);
		home.findViewById(R.id.bu2).performClick();
		next(home, Mydata.class);
	}

	@Test
	public void importFillsTableOnceAndNeedsAPick() throws IOException, InterruptedException {
		Mydata idle = importScreen();
		// Pressing yes with no list picked must not mark word4 as imported.
		idle.findViewById(R.id.yes).performClick();
		Context app = RuntimeEnvironment.getApplication();
		assertFalse(app.getSharedPreferences("sys", Context.MODE_PRIVATE).contains("word4"));

		Mydata data = importWord4();
		// A second yes on the same screen must still leave exactly one row per raw line, which the
		// count check below verifies.
		data.findViewById(R.id.yes).performClick();
		SQLiteDatabase db = app.openOrCreateDatabase("wordset.db", Context.MODE_PRIVATE, null);
		Cursor rows = db.rawQuery("SELECT English, Meaning FROM word4 ORDER BY _id", null);
		List<String[]> words = rawWords(R.raw.fourthlevel);
		assertEquals(words.size(), rows.getCount());
		for (String[] word : words) {
			rows.moveToNext();
			assertEquals(word[0], rows.getString(0));
			assertEquals(word[1], rows.getString(1));
		}
		rows.close();
		assertTrue(app.getSharedPreferences("sys", Context.MODE_PRIVATE).getBoolean("word4", false));
		assertEquals("完成", text(data, R.id.yes));

		// Picking an already imported list again is refused with a dialog.
		data.findViewById(R.id.word4).performClick();
		assertEquals("已导入该数据库，请勿重复导入！", latestMessage());

		// Once the first import's progress is hidden, a second list's import still shows progress.
		ProgressBar bar = data.findViewById(R.id.progress);
		// Waits up to 100 rounds of 100 ms, about 10 s, for the first import to hide its progress
		// bar, idling the main looper so that updates posted by the import run.
		for (int i = 0; i < 100 && bar.getVisibility() == View.VISIBLE; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		data.findViewById(R.id.word6).performClick();
		data.findViewById(R.id.yes).performClick();
		// After 1.5 s of the word6 import, the same bar must show progress above 0.
		Thread.sleep(1500);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(bar.getProgress() > 0);
	}

	@Test
	public void listPickerPassesEachTableName() {
		Activity1 home = launch();
		home.findViewById(R.id.button1).performClick();
		Activity2 lists = next(home, Activity2.class);
		int[] buttons = { R.id.button1, R.id.button2, R.id.button3 };
		String[] tables = { "word4", "word6", "word" };
		// Button i must pass tables[i], read back from the tablename field of the started
		// Activity3; for example, button3 passes word.
		for (int i = 0; i < buttons.length; i++) {
			lists.findViewById(buttons[i]).performClick();
			assertEquals(tables[i], next(lists, Activity3.class).tablename);
		}
	}

	@Test
	public void tableScreenRefusesUntilImportedThenOpensListAndGame() {
		Activity3 before = word4Screen();
		before.findViewById(R.id.button1).performClick();
		assertEquals("未导入该数据库", latestMessage());
		assertNull(shadowOf(before).getNextStartedActivity());
		// Keeping the first dialog lets the next check show that the second click raises a new one
		// with the same message.
		AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
		before.findViewById(R.id.button2).performClick();
		assertNotSame(first, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("未导入该数据库", latestMessage());

		importWord4();
		Activity3 table = word4Screen();
		table.findViewById(R.id.button1).performClick();
		assertEquals("word4", next(table, Activity4.class).tablename);
		table.findViewById(R.id.button2).performClick();
		// Menu item 1 continues from the saved count; with nothing saved yet, it starts at 1.
		shadowOf(table).clickMenuItem(1);
		assertEquals(1, next(table, MainActivity.class).count);
	}

	@Test
	public void wordListShowsEveryWordAndLooksUp() throws IOException {
		importWord4();
		Activity3 table = word4Screen();
		table.findViewById(R.id.button1).performClick();
		Activity4 browse = next(table, Activity4.class);
		ListAdapter adapter = ((ListView) browse.findViewById(R.id.listView1)).getAdapter();
		List<String[]> words = rawWords(R.raw.fourthlevel);
		assertEquals(words.size(), adapter.getCount());
		for (int i = 0; i < words.size(); i++) {
			// Row i of the adapter maps ItemTitle and ItemText to line i of the raw file, so the
			// list keeps the file's order.
			Map<?, ?> row = (Map<?, ?>) adapter.getItem(i);
			assertEquals(words.get(i)[0], row.get("ItemTitle"));
			assertEquals(words.get(i)[1], row.get("ItemText"));
		}

		TextView field = browse.findViewById(R.id.searchenglish);
		field.setText(words.get(2)[0]);
		browse.findViewById(R.id.search).performClick();
		assertEquals(words.get(2)[0] + "\n" + words.get(2)[1], latestMessage());

		// Both the empty string and a word that is not in the list get the online lookup prompt.
		for (String unknown : new String[] { "", "zebra" }) {
			field.setText(unknown);
			browse.findViewById(R.id.search).performClick();
			assertEquals("词库里没有该单词，是否连网查询", latestMessage());
		}
		// The negative button opens a view intent for the last searched word, zebra, on the lookup
		// site.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE)
				.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent web = shadowOf(browse).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http://www.iciba.com/zebra", web.getDataString());
	}

	/** Restarts or continues the game on the imported fourth-level list from Activity3's menu. */
	private MainActivity game(int menuItem) {
		Activity3 table = word4Screen();
		table.findViewById(R.id.button2).performClick();
		shadowOf(table).clickMenuItem(menuItem);
		return next(table, MainActivity.class);
	}

	private static void spell(MainActivity game, String word) {
		// Maps each character to LETTERS[letter - 'a'], so words must be lowercase a to z; any
		// other character indexes outside the array.
		for (char letter : word.toCharArray()) {
			game.findViewById(MainActivity.LETTERS[letter - 'a']).performClick();
		}
	}

	@Test
	public void spellingAWordMovesOnAndIsResumed() throws IOException {
		importWord4();
		List<String[]> words = rawWords(R.raw.fourthlevel);
		// Menu item 2 restarts at _id 1, while item 1 continues from the count saved in "sys".
		MainActivity game = game(2);
		assertEquals(words.get(0)[1], text(game, R.id.mean));
		assertEquals("第1个", text(game, R.id.jilu));
		spell(game, words.get(0)[0]);
		game.findViewById(R.id.button1).performClick();
		assertEquals(words.get(1)[1], text(game, R.id.mean));
		assertEquals("", text(game, R.id.put));
		Context app = RuntimeEnvironment.getApplication();
		// Trace: count starts at 1, and one right answer makes it 2 and commits it.
		assertEquals(2, app.getSharedPreferences("sys", Context.MODE_PRIVATE).getInt("count", 0));

		MainActivity resumed = game(1);
		assertEquals(words.get(1)[1], text(resumed, R.id.mean));
		assertEquals("第2个", text(resumed, R.id.jilu));
		assertEquals("第1个", text(game(2), R.id.jilu));
	}

	@Test
	public void wrongSpellingDeleteAndEndOfList() throws IOException {
		importWord4();
		List<String[]> words = rawWords(R.raw.fourthlevel);
		MainActivity game = game(2);
		spell(game, "ab");
		// Typing ab and then deleting once leaves a.
		game.findViewById(R.id.button2).performClick();
		assertEquals("a", text(game, R.id.put));
		// A wrong check clears put and keeps the first meaning shown.
		game.findViewById(R.id.button1).performClick();
		assertEquals("拼写错误，请重新输入", latestMessage());
		assertEquals("", text(game, R.id.put));
		assertEquals(words.get(0)[1], text(game, R.id.mean));
		Context app = RuntimeEnvironment.getApplication();
		// With a default of 1, this passes whether count stayed 1 or was never saved.
		assertEquals(1, app.getSharedPreferences("sys", Context.MODE_PRIVATE).getInt("count", 1));

		// Saving count as the number of raw lines, with _id starting at 1, continues the game at
		// the last word; a right answer then moves count past it, so showWord finds no row and
		// shows the end dialog.
		app.getSharedPreferences("sys", Context.MODE_PRIVATE).edit().putInt("count", words.size())
				.commit();
		MainActivity last = game(1);
		spell(last, words.get(words.size() - 1)[0]);
		last.findViewById(R.id.button1).performClick();
		assertEquals("该词库的单词已全部拼完", latestMessage());
	}
}
