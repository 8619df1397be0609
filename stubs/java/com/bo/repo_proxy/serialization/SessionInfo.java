/* Stand-in for the repository proxy's opened session: its logon token. */
package com.bo.repo_proxy.serialization;

public class SessionInfo {

	private final String logonToken;

	public SessionInfo(String logonToken) {
		this.logonToken = logonToken;
	}

	public String logonToken() {
		return logonToken;
	}
}
