/*
 * Holds one record of four integers, all starting at 0, filled by position through setField:
 * indices 0 to 3 pick a field, and any other index changes nothing.
 */
package com.cysavan.blue;

public class ConfigEntry {

	final ConfigReader reader;
	int first;
	int second;
	int third;
	int fourth;

	public ConfigEntry(ConfigReader reader) {
		this.reader = reader;
		first = 0;
		second = 0;
		third = 0;
		fourth = 0;
	}

	public void setField(int i, int val) {

		if (i == 0) {
			first = val;
		}

		if (i == 1) {
			second = val;
		}

		if (i == 2) {
			third = val;
		}

		if (i == 3) {
			fourth = val;
		}

	}

}
