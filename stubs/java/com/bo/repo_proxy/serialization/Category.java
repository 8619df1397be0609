/* Stand-in for the repository proxy's category: its name and id. */
package com.bo.repo_proxy.serialization;

public class Category {

	public String name;
	public int categId;

	public Category(String name, int categId) {
		this.name = name;
		this.categId = categId;
	}
}
