/* Stand-in for the BusinessObjects SDK's logon token manager: gives the token of its session. */
package com.crystaldecisions.sdk.framework;

public class ILogonTokenMgr {

	private final String token;

	ILogonTokenMgr(String token) {
		this.token = token;
	}

	public String getDefaultToken() {
		return token;
	}
}
