/* Stand-in for the BusinessObjects SDK's document opening options. */
package com.businessobjects.rebean.wi;

public class OpenDocumentParameters {

	/** The stand-in never refreshes on open: the caller refreshes when it wants to. */
	public void setIgnoreRefreshOnOpen(boolean ignore) {
	}
}
