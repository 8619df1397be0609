package com.bo.rcomp.repoAccess.nodes;

public class FolderNode {

	private String name;
	private int folderID;

	public FolderNode(String name, int folderID) {
		this.name = name;
		this.folderID = folderID;
	}

	public int getFolderID() {
		return folderID;
	}

	@Override
	public String toString() {
		return name;
	}
}
