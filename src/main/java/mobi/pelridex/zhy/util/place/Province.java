/*
 * Holds one province read from places.json: its name, an integer key and its CityUnit list. The
 * getters and setters expose these as JSON properties, which fastjson fills in PlacePraser.
 */
package mobi.pelridex.zhy.util.place;

import java.util.List;

public class Province {

	private List<CityUnit> city;
	private int key;
	private String province;

	public List<CityUnit> getCity() {
		return this.city;
	}

	public int getKey() {
		return this.key;
	}

	public String getProvince() {
		return this.province;
	}

	public void setCity(List<CityUnit> city) {
		this.city = city;
	}

	public void setKey(int key) {
		this.key = key;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	@Override
	public String toString() {
		return "Province{" +
				"city=" + this.city +
				", key=" + this.key +
				", province='" + this.province + '\'' +
				'}';
	}
}
