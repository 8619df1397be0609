/* Stand-in for the BusinessObjects SDK's pagination modes of a report. */
package com.businessobjects.rebean.wi;

public enum PaginationMode {
	Listing
}
