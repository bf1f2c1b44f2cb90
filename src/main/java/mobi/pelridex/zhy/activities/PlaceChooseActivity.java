/*
 * Two-level place picker on one list: a null province field means provinces are listed, and a set
 * one means that province's cities are. Both levels refill the same names list behind one adapter,
 * and back from the city level returns to provinces instead of closing.
 */
package mobi.pelridex.zhy.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.util.place.CityUnit;
import mobi.pelridex.zhy.util.place.PlacePraser;
import mobi.pelridex.zhy.util.place.Province;

/**
 * Lists the provinces, then the chosen province's cities; a city is returned as the extras
 * "province" and "city".
 */
public class PlaceChooseActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	private List<Province> provinces;
	private Province province;
	/**
	 * Backs the adapter, so it is cleared and refilled in place, never replaced.
	 */
	private List<String> names = new ArrayList<String>();
	private ArrayAdapter<String> adapter;
	private TextView title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_place_choose);
		title = (TextView) findViewById(R.id.title);
		// Loaded once; province-mode rows follow its order, so a row position indexes it directly.
		provinces = PlacePraser.prasePlace(this);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names);
		ListView list = (ListView) findViewById(R.id.list);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
		findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		showProvinces();
	}

	private void showProvinces() {
		// Clearing the choice switches clicks and the back key back to province mode.
		province = null;
		title.setText("选择省份");
		names.clear();
		for (Province p : provinces) {
			names.add(p.getProvince());
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (province == null) {
			province = provinces.get(position);
			title.setText(province.getProvince());
			names.clear();
			for (CityUnit city : province.getCity()) {
				names.add(city.getCity());
			}
			adapter.notifyDataSetChanged();
		} else {
			setResult(RESULT_OK, new Intent().putExtra("province", province.getProvince())
					.putExtra("city", province.getCity().get(position).getCity()));
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		if (province != null) {
			showProvinces();
		} else {
			super.onBackPressed();
		}
	}
}
