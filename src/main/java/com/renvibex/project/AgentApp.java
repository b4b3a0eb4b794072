/*
 * Holds one lazily created shared AgentApp that records each Activity passed to addActivity, in
 * call order; MainActivity hands itself in at the end of onCreate.
 */
package com.renvibex.project;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

public class AgentApp {
	private static AgentApp instance;
	// Every screen that has started hands itself in here.
	private List<Activity> activityList = new LinkedList<Activity>();

	public static AgentApp getInstance() {
		if (instance == null) {
			instance = new AgentApp();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activityList.add(activity);
	}
}
