/* Stand-in for the BusinessObjects SDK's ReportEngines service: gives a session's Web Intelligence and Full Client engines. */
package com.businessobjects.rebean.wi;

import com.crystaldecisions.sdk.framework.IEnterpriseSession;

public class ReportEngines {

	public enum ReportEngineType {
		WI_REPORT_ENGINE, FC_REPORT_ENGINE
	}

	private final IEnterpriseSession session;

	public ReportEngines(IEnterpriseSession session) {
		this.session = session;
	}

	public ReportEngine getService(ReportEngineType type) {
		return new ReportEngine(session);
	}
}
