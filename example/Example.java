import com.bo.rcomp.model.SessionModel;
import com.bo.rcomp.repoAccess.RepoAccessFactory;
import com.bo.rcomp.repoAccess.XIRepo;
import com.bo.rcomp.repoAccess.nodes.CategoryNode;
import com.bo.rcomp.repoAccess.nodes.FolderNode;
import com.bo.repo_proxy.serialization.Category;
import com.bo.repo_proxy.serialization.Document;
import com.bo.repo_proxy.serialization.Folder;
import com.bo.repo_proxy.serialization.SessionSpec;

import java.io.File;
import java.nio.file.Files;

/** What the comparison tool does with the library, on the sample CMS stubs/cms/cms-server.example.xml. */
public class Example {
	public static void main(String[] args) throws Exception {
		XIRepo repo = (XIRepo) RepoAccessFactory.getInstance().getRepository(RepoAccessFactory.REPO_XI);
		SessionModel model = new SessionModel();
		model.setUserName("administrator");
		model.setPassword("");
		model.setDomain("cms-server.example");
		model.setAuthMode("secEnterprise");
		String token = repo.authenticate(model);
		SessionSpec spec = new SessionSpec("administrator", "", "cms-server.example", "secEnterprise");

		FolderNode root = repo.initilize(spec);
		System.out.println("== Folder " + root);
		for (Folder folder : repo.getChildFolders(root)) {
			System.out.println("==   Folder " + folder.folderName);
			for (Document document : repo.getDocumentsInFolder(new FolderNode(folder.folderName, folder.folderId))) {
				System.out.println("==     Document " + document.docName + " (" + document.docId + ")");
			}
		}
		for (CategoryNode category : repo.initilizeCategory(spec)) {
			System.out.println("== Category " + category);
			for (Category child : repo.getChildCategories(category)) {
				System.out.println("==   Category " + child.name);
			}
		}

		File work = Files.createTempDirectory("rcomp").toFile();
		File webi = new File(work, "post/Revenue");
		webi.mkdirs();
		new File(work, "post/Margins").mkdirs();
		new File(work, "originals").mkdirs();
		Files.write(new File(work, "originals/Margins.rep").toPath(), "<fc document=\"Margins\"/>".getBytes("UTF-8"));

		XIRepo.flag1 = 2;
		repo.retrieveDocOutput(token, 2448, webi.getPath());
		XIRepo.flag1 = 0;
		repo.retrieveDocOutput(token, 2450, work.getPath() + "\\post\\Margins");
		for (String output : new String[] {"post/Revenue/cdz.ro.xml", "post/Margins/fc.ro.xml"}) {
			File file = new File(work, output);
			System.out.println("== " + file + ": " + new String(Files.readAllBytes(file.toPath()), "UTF-8"));
		}
	}
}
