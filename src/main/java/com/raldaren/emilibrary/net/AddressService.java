/*
 * Stores and reads one string under the key "address" in the private preferences file "address".
 * getAddress returns null until setAddress has stored a value.
 */
package com.raldaren.emilibrary.net;

import android.content.Context;
import android.content.SharedPreferences;

public class AddressService {

	public static String getAddress(Context context){
		SharedPreferences sharedPreferences = context
				.getSharedPreferences("address", Context.MODE_PRIVATE);
		String address = sharedPreferences.getString("address", null);
		if (address != null) {
			return address;
		}
		return null;
	}
	
	public static void setAddress(Context context,String address){
		SharedPreferences mySharedPreferences = context
				.getSharedPreferences("address", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = mySharedPreferences.edit();
		editor.putString("address", address);
		// commit writes synchronously before returning.
		editor.commit();
	}
}
