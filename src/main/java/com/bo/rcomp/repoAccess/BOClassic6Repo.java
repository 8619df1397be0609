/*
 * Gives the repository-access layer a BOClassic6 implementation that forwards to the native bridge
 * from BOClassic6JNI. The constructor fetches the bridge and keeps it in jni. retrieveDocuments
 * passes the native list back unchanged, and authenticate(SessionModel) calls the native
 * authenticate without using sMdl. There is no parameterless authenticate here, so authentication
 * goes through the SessionModel override. The session-based, folder and category methods do no
 * work: the void ones return at once and the rest return null.
 */
package com.bo.rcomp.repoAccess;

import com.bo.rcomp.exception.AuthenticationException;
import com.bo.rcomp.exception.RepoAccessException;
import com.bo.rcomp.model.SessionModel;
import com.bo.rcomp.repoAccess.jni.BOClassic6JNI;
import com.bo.rcomp.repoAccess.nodes.CategoryNode;
import com.bo.rcomp.repoAccess.nodes.FolderNode;
import com.bo.repo_proxy.serialization.CategoryList;
import com.bo.repo_proxy.serialization.DocumentList;
import com.bo.repo_proxy.serialization.FolderList;
import com.bo.repo_proxy.serialization.SessionSpec;
import com.crystaldecisions.sdk.framework.IEnterpriseSession;

import java.util.List;

public class BOClassic6Repo extends AbstractRepoAccess {
	
	/**
	 * Assigned only in the constructor; retrieveDocuments and authenticate both read it.
	 */
	private BOClassic6JNI jni = null;
	
	public BOClassic6Repo() {
		// Fetched eagerly, so any exception from getInstance is raised during construction.
		jni = BOClassic6JNI.getInstance();
	}

	public List retrieveDocuments() {
		// The raw List is handed back exactly as the bridge produced it.
		return jni.retrieveDocuments();
	}
	
	public List retrieveDocuments(String sessionID) throws RepoAccessException {
		return null;
	}
	
	@Override
	public void retrieveDocOutput(String sessionID, int docID, String fileLoc) throws RepoAccessException {
	}
	
	public void retrieveXIRepDocOutput(String sessionID, int docID, String fileLoc, String fileName) throws RepoAccessException {
		
	}
	
	public void retrieveDocStructure(String sessionID, int docID, String fileLoc) throws RepoAccessException {
		
	}
	
	@Override
	public String authenticate(SessionModel sMdl) throws AuthenticationException {
		// Never reassigned, so the native call below runs only for its side effects. Any exception
		// it throws is not caught here, and it is not wrapped in AuthenticationException.
		String sessionID = null;
		
		// the native result is not used; no session id is returned
		jni.authenticate();
		
		return sessionID;
	}
	
	public void retrieveRepToRepDocOutput(IEnterpriseSession repoSession, int docID, String filePath) throws RepoAccessException {
	}
	
	public void retrieveXIRepDocOutput(IEnterpriseSession repoSession, int docID, String fileLoc, String fileName) throws RepoAccessException {
		
	}
	
	/**
	 * Both initilize overloads return null, so callers get no root FolderNode to walk with
	 * getChildFolders or getDocumentsInFolder.
	 */
	public FolderNode initilize(String sessionID) {
		return null;
	}
	
	public FolderNode initilize(SessionSpec sSpec) {
		return null;
	}
	
	public FolderList getChildFolders(FolderNode fNode) {
		return null;
	}
	
	public DocumentList getDocumentsInFolder(FolderNode fNode) {
		return null;
	}
	
	/**
	 * Likewise yields no CategoryNode array, and the category navigation methods below return null
	 * too.
	 */
	public CategoryNode[] initilizeCategory(SessionSpec sSpec) {
		return null;
	}
	
	public CategoryList getChildCategories(CategoryNode cNode) {
		return null;
	}
	
	public DocumentList getDocumentsInCategory(CategoryNode cNode) {
		return null;
	}
}
