/* Stand-in for the BusinessObjects SDK's report engine: opens the documents of the repository file. */
package com.businessobjects.rebean.wi;

import com.crystaldecisions.sdk.framework.IEnterpriseSession;

public class ReportEngine {

	private final IEnterpriseSession session;

	ReportEngine(IEnterpriseSession session) {
		this.session = session;
	}

	/** An id that the repository lacks: IllegalArgumentException. */
	public DocumentInstance openDocument(int id) {
		return new DocumentInstance(session, id);
	}

	public DocumentInstance openDocument(int id, OpenDocumentParameters parameters) {
		return openDocument(id);
	}

	/** The stand-in holds nothing open between calls. */
	public void close() {
	}
}
