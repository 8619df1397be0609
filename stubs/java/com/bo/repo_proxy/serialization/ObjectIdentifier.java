/* Stand-in for the repository proxy's id of a folder or category. */
package com.bo.repo_proxy.serialization;

public class ObjectIdentifier {

	public final int id;

	public ObjectIdentifier(int id) {
		this.id = id;
	}
}
