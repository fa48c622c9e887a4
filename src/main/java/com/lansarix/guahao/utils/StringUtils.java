package com.lansarix.guahao.utils;

public class StringUtils {

	/**
	 * Masks the middle of a phone number: 13812345678 becomes 138****5678. A number shorter than 7
	 * digits is returned as it is.
	 */
	public static String replacePhone(String phone) {
		if (phone == null || phone.length() < 7) {
			return phone;
		}
		return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
	}

	/**
	 * The password rule: 6 to 16 letters or digits.
	 */
	public static boolean isPasswdEnable(String passwd) {
		return passwd != null && passwd.matches("[A-Za-z0-9]{6,16}");
	}
}
