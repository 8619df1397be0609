/* Stand-in for the BusinessObjects SDK's open document: a <document> element of the repository file. */
package com.businessobjects.rebean.wi;

import com.crystaldecisions.sdk.framework.IEnterpriseSession;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.util.List;
import java.util.Properties;

public class DocumentInstance {

	private final IEnterpriseSession session;
	private final int id;
	private Element document;

	DocumentInstance(IEnterpriseSession session, int id) {
		this.session = session;
		this.id = id;
		refresh();
	}

	public Properties getProperties() {
		Properties properties = new Properties();
		for (int i = 0; i < document.getAttributes().getLength(); i++) {
			Node attribute = document.getAttributes().item(i);
			properties.setProperty(attribute.getNodeName(), attribute.getNodeValue());
		}
		return properties;
	}

	/** Reads the document anew from the repository file. */
	public void refresh() {
		List<Element> found = session.select("//document[@id='" + id + "']");
		if (found.isEmpty()) {
			throw new IllegalArgumentException("No document with id " + id);
		}
		document = found.get(0);
	}

	public Reports getReports() {
		Reports reports = new Reports();
		NodeList elements = document.getElementsByTagName("report");
		for (int i = 0; i < elements.getLength(); i++) {
			reports.add(new Report((Element) elements.item(i)));
		}
		return reports;
	}
}
