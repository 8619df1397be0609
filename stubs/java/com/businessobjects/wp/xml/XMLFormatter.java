/* Stand-in for the BusinessObjects SDK's XML formatter: the layout an XMLWriter uses. */
package com.businessobjects.wp.xml;

public class XMLFormatter {
}
