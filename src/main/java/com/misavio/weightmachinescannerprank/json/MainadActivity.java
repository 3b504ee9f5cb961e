/*
 * Flattens HomePage.categories in one pass into two parallel lists, apps for the items and rows
 * for their text, so a row's position indexes its app in the click handler. The static list is
 * read once in onCreate, so a fetch that finishes later does not refresh a screen that is already
 * open.
 */
package com.misavio.weightmachinescannerprank.json;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.misavio.weightmachinescannerprank.HomePage;
import com.misavio.weightmachinescannerprank.R;

import java.util.ArrayList;

/**
 * More apps screen. Lists the apps of HomePage.categories in their order; a tap opens the app's
 * store page. With no list (offline, or the fetch failed) it says there are none.
 */
public class MainadActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_apps);
		final ArrayList<AppItem> apps = new ArrayList<AppItem>();
		ArrayList<String> rows = new ArrayList<String>();
		if (HomePage.categories != null) {
			for (AppCategory category : HomePage.categories) {
				for (AppItem app : category.getApps()) {
					apps.add(app);
					// Two-line row text, name then category, e.g. Hair Cutter\nPranks.
					rows.add(app.getName() + "\n" + app.getCategory());
				}
			}
		}
		ListView list = (ListView) findViewById(R.id.apps_list);
		// When rows is empty, for example offline with no categories, the ListView shows no_apps
		// instead.
		list.setEmptyView(findViewById(R.id.no_apps));
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent i = new Intent(Intent.ACTION_VIEW,
						Uri.parse(String.format("market://details?id=%1$s", apps.get(position).getPackageName())));
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(i);
			}
		});
	}
}
