/* Stand-in for the BusinessObjects SDK's XML writer: writes XML to a Writer with a formatter. */
package com.businessobjects.wp.xml;

import java.io.Writer;

public class XMLWriter {

	private final Writer out;
	private XMLFormatter formatter;

	public XMLWriter(Writer out) {
		this.out = out;
	}

	public void setFormatter(XMLFormatter formatter) {
		this.formatter = formatter;
	}
}
