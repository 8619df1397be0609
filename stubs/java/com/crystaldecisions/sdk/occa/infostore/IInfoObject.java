/* Stand-in for the BusinessObjects SDK's InfoObject: a repository object, of which the kind is read. */
package com.crystaldecisions.sdk.occa.infostore;

public class IInfoObject {

	private final String kind;

	IInfoObject(String kind) {
		this.kind = kind;
	}

	public String getKind() {
		return kind;
	}
}
