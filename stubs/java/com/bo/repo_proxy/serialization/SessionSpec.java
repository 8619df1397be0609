/* Stand-in for the repository proxy's session request: who logs on to which CMS, and how. */
package com.bo.repo_proxy.serialization;

public class SessionSpec {

	public final String user;
	public final String password;
	public final String cms;
	public final String authentication;

	public SessionSpec(String user, String password, String cms, String authentication) {
		this.user = user;
		this.password = password;
		this.cms = cms;
		this.authentication = authentication;
	}
}
