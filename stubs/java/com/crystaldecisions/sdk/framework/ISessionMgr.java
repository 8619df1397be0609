/*
 * Stand-in for the BusinessObjects SDK's session manager. A CMS is a repository file,
 * <cms.dir>/<cms>.xml (cms.dir defaults to stubs/cms), and a logon checks its <user> elements.
 */
package com.crystaldecisions.sdk.framework;

import com.crystaldecisions.sdk.exception.SDKException;
import com.crystaldecisions.sdk.exception.SDKServerException;
import org.w3c.dom.Element;

import java.io.File;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ISessionMgr {

	private final Map<String, IEnterpriseSession> sessions = new ConcurrentHashMap<String, IEnterpriseSession>();

	public IEnterpriseSession logon(String user, String password, String cms, String authentication) throws SDKException {
		File repository = new File(System.getProperty("cms.dir", "stubs/cms"), cms + ".xml");
		if (!repository.isFile()) {
			throw new SDKException("No CMS named " + cms);
		}
		String token = cms + "@" + UUID.randomUUID();
		IEnterpriseSession session = new IEnterpriseSession(repository, token);
		for (Element candidate : session.select("/cms/user")) {
			if (candidate.getAttribute("name").equals(user) && candidate.getAttribute("password").equals(password)) {
				sessions.put(token, session);
				return session;
			}
		}
		throw new SDKServerException("Logon refused for " + user + " on " + cms);
	}

	public IEnterpriseSession logonWithToken(String token) throws SDKException {
		IEnterpriseSession session = sessions.get(token);
		if (session == null) {
			throw new SDKException("Unknown logon token " + token);
		}
		return session;
	}
}
