/* Stand-in for the BusinessObjects SDK's character view: a report view given as text. */
package com.businessobjects.rebean.wi;

public class CharacterView extends XMLView {

	private final String content;

	CharacterView(String content) {
		this.content = content;
	}

	public String getContent() {
		return content;
	}
}
