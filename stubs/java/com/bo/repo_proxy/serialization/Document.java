/* Stand-in for the repository proxy's document: its name and id. */
package com.bo.repo_proxy.serialization;

public class Document {

	public String docName;
	public int docId;

	public Document(String docName, int docId) {
		this.docName = docName;
		this.docId = docId;
	}
}
