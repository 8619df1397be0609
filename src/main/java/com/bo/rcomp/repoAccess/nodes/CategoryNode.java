package com.bo.rcomp.repoAccess.nodes;

public class CategoryNode {

	private String name;
	private int catID;

	public CategoryNode(String name, int catID) {
		this.name = name;
		this.catID = catID;
	}

	public int getCatID() {
		return catID;
	}

	@Override
	public String toString() {
		return name;
	}
}
