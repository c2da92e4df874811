package com.raldaren.emilibrary.utils;

import java.util.UUID;

/**
 * <pre>
 *     desc   : 生产唯一ID
 * </pre>
 */
public class UUIDUtils {
	public static String getUuid() {
		// Random UUID as a 36-character hyphenated string.
		return UUID.randomUUID().toString();
	}
}
