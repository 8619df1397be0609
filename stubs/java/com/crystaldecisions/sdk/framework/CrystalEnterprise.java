/* Stand-in for the BusinessObjects SDK's CrystalEnterprise: the entry point to the CMS sessions. */
package com.crystaldecisions.sdk.framework;

public class CrystalEnterprise {

	private static final ISessionMgr SESSION_MGR = new ISessionMgr();

	public static ISessionMgr getSessionMgr() {
		return SESSION_MGR;
	}
}
