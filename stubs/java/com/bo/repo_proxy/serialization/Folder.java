/* Stand-in for the repository proxy's folder: its name and id. */
package com.bo.repo_proxy.serialization;

public class Folder {

	public String folderName;
	public int folderId;

	public Folder(String folderName, int folderId) {
		this.folderName = folderName;
		this.folderId = folderId;
	}
}
