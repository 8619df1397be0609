/* Stand-in for the BusinessObjects SDK's report: a <report> element, whose XML view is that element written out. */
package com.businessobjects.rebean.wi;

import org.w3c.dom.Element;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import java.io.StringWriter;

public class Report {

	private final Element report;

	Report(Element report) {
		this.report = report;
	}

	/** A report's XML view has one form here, whatever the pagination. */
	public void setPaginationMode(PaginationMode mode) {
	}

	public XMLView getXMLView(int resolution) {
		try {
			StringWriter xml = new StringWriter();
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			transformer.transform(new DOMSource(report), new StreamResult(xml));
			return new CharacterView(xml.toString());
		} catch (Exception e) {
			throw new IllegalStateException("Cannot write report " + report.getAttribute("name"), e);
		}
	}
}
