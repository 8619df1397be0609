/*
 * Stand-in for the BusinessObjects SDK's enterprise session: a logon on one repository file,
 * which each select() reads anew, as a server would answer each request with what it holds now.
 */
package com.crystaldecisions.sdk.framework;

import com.businessobjects.rebean.wi.ReportEngines;
import com.crystaldecisions.sdk.exception.SDKException;
import com.crystaldecisions.sdk.occa.infostore.IInfoStore;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class IEnterpriseSession {

	private final File repository;
	private final String token;

	IEnterpriseSession(File repository, String token) {
		this.repository = repository;
		this.token = token;
	}

	public Object getService(String name) throws SDKException {
		if ("InfoStore".equals(name)) {
			return new IInfoStore(this);
		} else if ("ReportEngines".equals(name)) {
			return new ReportEngines(this);
		}
		throw new SDKException("No service named " + name);
	}

	public ILogonTokenMgr getLogonTokenMgr() {
		return new ILogonTokenMgr(token);
	}

	/** The elements of the repository file that the XPath expression selects. */
	public List<Element> select(String xpath) {
		try {
			NodeList nodes = (NodeList) XPathFactory.newInstance().newXPath().evaluate(xpath,
					DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(repository), XPathConstants.NODESET);
			List<Element> elements = new ArrayList<Element>();
			for (int i = 0; i < nodes.getLength(); i++) {
				elements.add((Element) nodes.item(i));
			}
			return elements;
		} catch (Exception e) {
			throw new IllegalStateException("Cannot read " + repository + ": " + e.getMessage(), e);
		}
	}
}
