/*
 * Stand-in for the BusinessObjects repository proxy: opens sessions through the session stand-in and
 * browses the folders, categories and documents of the session's repository file. It is its own
 * session, folder, document and category facade.
 */
package com.bo.repo_proxy;

import com.bo.repo_proxy.serialization.Category;
import com.bo.repo_proxy.serialization.CategoryList;
import com.bo.repo_proxy.serialization.Document;
import com.bo.repo_proxy.serialization.DocumentList;
import com.bo.repo_proxy.serialization.Folder;
import com.bo.repo_proxy.serialization.FolderList;
import com.bo.repo_proxy.serialization.ObjectIdentifier;
import com.bo.repo_proxy.serialization.SessionInfo;
import com.bo.repo_proxy.serialization.SessionSpec;
import com.crystaldecisions.sdk.exception.SDKException;
import com.crystaldecisions.sdk.framework.CrystalEnterprise;
import com.crystaldecisions.sdk.framework.IEnterpriseSession;
import org.w3c.dom.Element;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RepositoryProxy {

	private final Map<String, InternalSessionInfo> sessions = new ConcurrentHashMap<String, InternalSessionInfo>();

	public RepositoryProxy getSessionFacade() {
		return this;
	}

	public RepositoryProxy getFolderFacade() {
		return this;
	}

	public RepositoryProxy getDocumentFacade() {
		return this;
	}

	public RepositoryProxy getCategoryFacade() {
		return this;
	}

	public SessionInfo openSession(SessionSpec spec) throws RepoAccessException {
		try {
			IEnterpriseSession session = CrystalEnterprise.getSessionMgr().logon(spec.user, spec.password, spec.cms, spec.authentication);
			String token = session.getLogonTokenMgr().getDefaultToken();
			sessions.put(token, new InternalSessionInfo(session));
			return new SessionInfo(token);
		} catch (SDKException e) {
			throw new RepoAccessException(e.getMessage());
		}
	}

	public InternalSessionInfo getSessionRegistry(String logonToken) {
		return sessions.get(logonToken);
	}

	public Folder getRootFolderInfo(InternalSessionInfo isi, boolean flag) throws RepoAccessException {
		Element root = single(isi, "/cms/folder");
		return new Folder(root.getAttribute("name"), id(root));
	}

	public FolderList getChildFolderList(InternalSessionInfo isi, int folderId, boolean flag) throws RepoAccessException {
		FolderList folders = new FolderList();
		for (Element folder : children(isi, folderId, "folder")) {
			folders.add(new Folder(folder.getAttribute("name"), id(folder)));
		}
		return folders;
	}

	public DocumentList getAllDocumentsSkelList(InternalSessionInfo isi, ObjectIdentifier folderId) throws RepoAccessException {
		DocumentList documents = new DocumentList();
		for (Element document : children(isi, folderId.id, "document")) {
			documents.add(new Document(document.getAttribute("name"), id(document)));
		}
		return documents;
	}

	public Category getRootCategoryInfo(InternalSessionInfo isi, boolean flag) throws RepoAccessException {
		return category(single(isi, "/cms/categories"));
	}

	public Category getRootFavoriteCategoryInfo(InternalSessionInfo isi, boolean flag) throws RepoAccessException {
		return category(single(isi, "/cms/favorites"));
	}

	public CategoryList getChildCategoryList(InternalSessionInfo isi, int categoryId, boolean flag) throws RepoAccessException {
		CategoryList categories = new CategoryList();
		for (Element category : children(isi, categoryId, "category")) {
			categories.add(category(category));
		}
		return categories;
	}

	public DocumentList getDocumentsInCategory(InternalSessionInfo isi, ObjectIdentifier categoryId, int count, boolean flag) throws RepoAccessException {
		DocumentList documents = new DocumentList();
		for (Element reference : children(isi, categoryId.id, "doc")) {
			Element document = single(isi, "//document[@id='" + reference.getAttribute("ref") + "']");
			documents.add(new Document(document.getAttribute("name"), id(document)));
		}
		return documents;
	}

	private Category category(Element category) {
		return new Category(category.getAttribute("name"), id(category));
	}

	private int id(Element element) {
		return Integer.parseInt(element.getAttribute("id"));
	}

	private Element single(InternalSessionInfo isi, String xpath) throws RepoAccessException {
		List<Element> found = isi.session.select(xpath);
		if (found.isEmpty()) {
			throw new RepoAccessException("Nothing in the repository at " + xpath);
		}
		return found.get(0);
	}

	private List<Element> children(InternalSessionInfo isi, int parentId, String tag) throws RepoAccessException {
		single(isi, "//*[@id='" + parentId + "']");
		return isi.session.select("//*[@id='" + parentId + "']/" + tag);
	}
}
