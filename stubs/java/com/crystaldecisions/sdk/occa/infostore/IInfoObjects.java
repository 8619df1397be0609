/* Stand-in for the BusinessObjects SDK's query result: the InfoObjects that a query found. */
package com.crystaldecisions.sdk.occa.infostore;

import java.util.ArrayList;

public class IInfoObjects extends ArrayList<IInfoObject> {

	public int getResultSize() {
		return size();
	}
}
