/* Stand-in for the BusinessObjects SDK's view of a report. */
package com.businessobjects.rebean.wi;

public abstract class XMLView {
}
