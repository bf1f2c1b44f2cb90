package mobi.pelridex.zhy.util.place;

/**
 * Bean filled by fastjson from one city of a places.json province; the field names match the JSON
 * keys city and key.
 */
public class CityUnit {
	private String city;
	private int key;

	public String getCity() {
		return this.city;
	}

	public int getKey() {
		return this.key;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setKey(int key) {
		this.key = key;
	}
}
