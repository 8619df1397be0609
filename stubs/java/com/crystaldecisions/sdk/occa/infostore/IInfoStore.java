/* Stand-in for the BusinessObjects SDK's InfoStore: answers a query by object id (SI_ID='N') from the repository file. */
package com.crystaldecisions.sdk.occa.infostore;

import com.crystaldecisions.sdk.exception.SDKException;
import com.crystaldecisions.sdk.framework.IEnterpriseSession;
import org.w3c.dom.Element;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IInfoStore {

	private static final Pattern BY_ID = Pattern.compile("SI_ID\\s*=\\s*'(\\d+)'");
	private final IEnterpriseSession session;

	public IInfoStore(IEnterpriseSession session) {
		this.session = session;
	}

	public IInfoObjects query(String sql) throws SDKException {
		Matcher id = BY_ID.matcher(sql);
		if (!id.find()) {
			throw new SDKException("Unsupported query: " + sql);
		}
		IInfoObjects result = new IInfoObjects();
		for (Element document : session.select("//document[@id='" + id.group(1) + "']")) {
			result.add(new IInfoObject(document.getAttribute("kind")));
		}
		return result;
	}
}
