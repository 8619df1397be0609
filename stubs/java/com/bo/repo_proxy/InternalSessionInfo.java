/* Stand-in for the repository proxy's record of an open session. */
package com.bo.repo_proxy;

import com.crystaldecisions.sdk.framework.IEnterpriseSession;

public class InternalSessionInfo {

	final IEnterpriseSession session;

	InternalSessionInfo(IEnterpriseSession session) {
		this.session = session;
	}
}
