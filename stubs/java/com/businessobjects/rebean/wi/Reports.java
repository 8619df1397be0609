/* Stand-in for the BusinessObjects SDK's list of a document's reports. */
package com.businessobjects.rebean.wi;

import java.util.ArrayList;

public class Reports extends ArrayList<Report> {

	public int getCount() {
		return size();
	}

	public Report getItem(int index) {
		return get(index);
	}
}
