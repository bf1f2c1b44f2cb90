/*
 * Loads the bundled province list: prasePlace opens the places.json asset, ConvertStream2Json
 * reads the whole stream into one string, and fastjson maps that JSON array onto Province objects.
 */
package mobi.pelridex.zhy.util.place;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PlacePraser {
	/**
	 * Reads the whole stream into a string; returns "" on a read error.
	 */
	private static String ConvertStream2Json(InputStream ins) {

		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = -1;
		try {

			// Copies 1024-byte chunks into the buffer until read returns -1 at end of stream.
			while ((len = ins.read(buffer, 0, buffer.length)) != -1) {
				outStream.write(buffer, 0, len);
			}

		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
		byte[] data = outStream.toByteArray();
		return new String(data);
	}

	/**
	 * Parses the provinces from the places.json asset.
	 */
	public static List<Province> prasePlace(Context ctx) {
		final String PlaceStr;
		// Starts as an empty list, so an IOException from opening or closing the asset still
		// returns a non-null empty list.
		List<Province> placeList = new ArrayList<>();
		try (InputStream inputStream = ctx.getAssets().open("places.json")) {
			PlaceStr = ConvertStream2Json(inputStream);
			placeList = JSON.parseArray(PlaceStr, Province.class);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return placeList;
	}
}
