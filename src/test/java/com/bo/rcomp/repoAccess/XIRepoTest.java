package com.bo.rcomp.repoAccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.bo.rcomp.exception.AuthenticationException;
import com.bo.rcomp.exception.RepoAccessException;
import com.bo.rcomp.model.SessionModel;
import com.bo.rcomp.repoAccess.nodes.CategoryNode;
import com.bo.rcomp.repoAccess.nodes.FolderNode;
import com.bo.repo_proxy.serialization.Document;
import com.bo.repo_proxy.serialization.FolderList;
import com.bo.repo_proxy.serialization.SessionSpec;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class XIRepoTest {

	private static final String CMS = "cms-server.example";
	private static final SessionSpec SPEC = new SessionSpec("administrator", "", CMS, "secEnterprise");
	private static final String ORIGINAL = "<fc document=\"Margins\"/>";

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	private XIRepo repo = (XIRepo) RepoAccessFactory.getInstance().getRepository(RepoAccessFactory.REPO_XI);

	private static SessionModel model(String password, String cms) {
		SessionModel model = new SessionModel();
		model.setUserName("administrator");
		model.setPassword(password);
		model.setDomain(cms);
		model.setAuthMode("secEnterprise");
		return model;
	}

	private static List<String> names(List<Document> documents) {
		List<String> names = new ArrayList<String>();
		for (Document document : documents) {
			names.add(document.docName + ":" + document.docId);
		}
		return names;
	}

	@Test
	public void logsOnAndRefusesAWrongPasswordOrAnUnknownServer() throws Exception {
		assertNotNull(repo.authenticate(model("", CMS)));
		assertRefused(model("secret", CMS), "Invalid username or password");
		assertRefused(model("", "no-such-cms"), "Unable to find server");
	}

	private void assertRefused(SessionModel model, String message) {
		try {
			repo.authenticate(model);
			fail("logon accepted");
		} catch (AuthenticationException e) {
			assertEquals(message, e.getMessage());
		}
	}

	@Test
	public void walksThePublicFoldersDownToTheirDocuments() {
		FolderNode root = repo.initilize(SPEC);
		assertEquals("Public Folders", root.toString());
		assertEquals(23, root.getFolderID());
		FolderList children = repo.getChildFolders(root);
		assertEquals(2, children.size());
		assertEquals("Sales", children.get(0).folderName);
		assertEquals(32, children.get(1).folderId);
		FolderNode sales = new FolderNode("Sales", children.get(0).folderId);
		assertEquals(Arrays.asList("Revenue:2448", "Margins:2450"), names(repo.getDocumentsInFolder(sales)));
	}

	@Test
	public void walksBothCategoryRootsDownToTheirDocuments() {
		CategoryNode[] roots = repo.initilizeCategory(SPEC);
		assertEquals("Corporate Categories", roots[0].toString());
		assertEquals("Personal Categories", roots[1].toString());
		assertEquals("Finance", repo.getChildCategories(roots[0]).get(0).name);
		assertEquals(51, repo.getChildCategories(roots[1]).get(0).categId);
		assertEquals(Arrays.asList("Revenue:2448"), names(repo.getDocumentsInCategory(new CategoryNode("Finance", 41))));
		assertEquals(Arrays.asList("Margins:2450"), names(repo.getDocumentsInCategory(new CategoryNode("Mine", 51))));
	}

	@Test
	public void exportsWebiDocumentsOneAfterAnother() throws Exception {
		String token = repo.authenticate(model("", CMS));
		File first = temp.newFolder("revenue");
		File second = temp.newFolder("costs");
		XIRepo.flag1 = 2;
		repo.retrieveDocOutput(token, 2448, first.getPath());
		XIRepo.flag1 = 2;
		repo.retrieveDocOutput(token, 2460, second.getPath());
		assertEquals("<document><report name=\"By region\"><row region=\"North\" revenue=\"120\"/><row region=\"South\" revenue=\"80\"/></report>"
				+ "<report name=\"By quarter\"><row quarter=\"Q1\" revenue=\"75\"/><row quarter=\"Q2\" revenue=\"125\"/></report></document>",
				read(new File(first, "cdz.ro.xml")));
		assertEquals("<document><report name=\"By department\"><row cost=\"40\" department=\"IT\"/></report></document>",
				read(new File(second, "cdz.ro.xml")));
	}

	@Test
	public void exportsAFullClientDocumentFromItsOriginal() throws Exception {
		String token = repo.authenticate(model("", CMS));
		XIRepo.flag1 = 0;
		repo.retrieveDocOutput(token, 2450, postFolder());
		assertEquals(ORIGINAL, read(new File(temp.getRoot(), "post/Margins/fc.ro.xml")));
	}

	@Test
	public void exportsAFullClientDocumentUnderAGivenName() throws Exception {
		String token = repo.authenticate(model("", CMS));
		XIRepo.RepoJNI = null; // as when no retrieveDocOutput came first
		repo.retrieveXIRepDocOutput(token, 2450, postFolder(), "margins.xml");
		assertEquals(ORIGINAL, read(new File(temp.getRoot(), "post/Margins/margins.xml")));
	}

	@Test
	public void refusesAFullClientLocationWithNoParentFolder() throws Exception {
		String token = repo.authenticate(model("", CMS));
		XIRepo.flag1 = 0;
		try {
			repo.retrieveDocOutput(token, 2450, "C:\\CB2_Post_Jupiter");
			fail("export accepted");
		} catch (RepoAccessException e) {
			assertEquals("Could Not Open Document", e.getMessage());
		}
	}

	/** Lays out originals\Margins.rep and post\Margins as the tool does; gives post\Margins with '\' separators. */
	private String postFolder() throws Exception {
		Files.write(new File(temp.newFolder("originals"), "Margins.rep").toPath(), ORIGINAL.getBytes(StandardCharsets.UTF_8));
		temp.newFolder("post", "Margins");
		return temp.getRoot().getPath() + "\\post\\Margins";
	}

	private static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}
}
