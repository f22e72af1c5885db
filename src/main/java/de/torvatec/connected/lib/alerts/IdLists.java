/*
 * Holds four fixed integer code tables, for recalls, alerts, services and warnings, built once at
 * class load and returned by static getters. Each getter returns the same array instance on every
 * call, so callers must not write into it. A code can be in more than one table: 50, 142, 144, 149
 * and 956 are recall and service codes, and 916, 2006 and 2007 are recall and warning codes.
 */
package de.torvatec.connected.lib.alerts;

public final class IdLists {
	private static final int[] alertCodes;
	private static final int[] recallCodes;
	private static final int[] serviceCodes;
	private static final int[] warningCodes;

	static {
		// Every table is listed in ascending order; one local variable is reused to build the
		// tables one after another.
		int[] iArr = new int[]{3, 10, 50, 60, 67, 68, 142, 144, 149, 164, 195, 203, 208, 262, 265, 295, 299, 301, 330, 337, 350, 356, 367, 374, 376, 393, 435, 451, 466, 467, 470, 472, 475, 476, 479, 487, 488, 490, 561, 563, 574, 580, 582, 593, 595, 597, 599, 646, 665, 704, 719, 756, 757, 760, 767, 776, 784, 785, 812, 829, 839, 849, 868, 872, 876, 878, 879, 885, 916, 931, 950, 953, 955, 956, 959, 961, 2006, 2007};
		recallCodes = iArr;
		iArr = new int[]{11, 21, 22, 24, 39, 42, 71, 74, 94, 97, 104, 108, 109, 170, 173, 186, 212, 213, 231, 305, 328, 354, 394, 430, 431, 460, 568, 569, 586, 636, 761, 791, 811, 896, 907, 960, 970};
		alertCodes = iArr;
		iArr = new int[]{50, 139, 140, 141, 142, 143, 144, 147, 149, 256, 956, 957};
		serviceCodes = iArr;
		iArr = new int[]{27, 28, 916, 917, 2006, 2007, 2064};
		warningCodes = iArr;
	}

	public static final int[] getAlertCodes() {
		return alertCodes;
	}

	public static final int[] getRecallCodes() {
		return recallCodes;
	}

	public static final int[] getWarningCodes() {
		return warningCodes;
	}

	public static final int[] getServiceCodes() {
		return serviceCodes;
	}
}
