package com.bo.rcomp.repoAccess;

import com.bo.rcomp.exception.AuthenticationException;
import com.bo.rcomp.model.SessionModel;
import com.bo.rcomp.repoAccess.jni.UMPRepoAccessJNI;
import com.bo.rcomp.repoAccess.nodes.CategoryNode;
import com.bo.rcomp.repoAccess.nodes.FolderNode;
import com.bo.repo_proxy.InternalSessionInfo;
import com.bo.repo_proxy.RepoAccessException;
import com.bo.repo_proxy.RepositoryProxy;
import com.bo.repo_proxy.serialization.Category;
import com.bo.repo_proxy.serialization.CategoryList;
import com.bo.repo_proxy.serialization.DocumentList;
import com.bo.repo_proxy.serialization.Folder;
import com.bo.repo_proxy.serialization.FolderList;
import com.bo.repo_proxy.serialization.ObjectIdentifier;
import com.bo.repo_proxy.serialization.SessionInfo;
import com.bo.repo_proxy.serialization.SessionSpec;
import com.businessobjects.foundation.logging.ILogger;
import com.businessobjects.foundation.logging.LoggerManager;
import com.businessobjects.rebean.wi.CharacterView;
import com.businessobjects.rebean.wi.DocumentInstance;
import com.businessobjects.rebean.wi.OpenDocumentParameters;
import com.businessobjects.rebean.wi.PaginationMode;
import com.businessobjects.rebean.wi.Report;
import com.businessobjects.rebean.wi.ReportEngine;
import com.businessobjects.rebean.wi.ReportEngines;
import com.businessobjects.rebean.wi.XMLView;
import com.businessobjects.wp.xml.XMLFormatter;
import com.businessobjects.wp.xml.XMLWriter;
import com.crystaldecisions.celib.exception.AbstractException;
import com.crystaldecisions.sdk.exception.SDKException;
import com.crystaldecisions.sdk.exception.SDKServerException;
import com.crystaldecisions.sdk.framework.CrystalEnterprise;
import com.crystaldecisions.sdk.framework.IEnterpriseSession;
import com.crystaldecisions.sdk.framework.ISessionMgr;
import com.crystaldecisions.sdk.occa.infostore.IInfoObject;
import com.crystaldecisions.sdk.occa.infostore.IInfoObjects;
import com.crystaldecisions.sdk.occa.infostore.IInfoStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.util.List;

public class XIRepo extends AbstractRepoAccess {

	
	private static ILogger LOG = LoggerManager.getLogger(XIRepo.class);
	ISessionMgr mySessionMgr = null;
	RepositoryProxy repoProxy = null;
	SessionInfo sessionInfo=null;
	FolderNode rootFolderNode = null;
	CategoryNode rootCategoryNode = null;
	CategoryNode rootFavCategoryNode = null;
	XMLView XmlView=null;
	InternalSessionInfo internalSessionInfo=null;
	private IEnterpriseSession enterpriseSession = null;
	File webiFile = null;
	File fcFile = null;
	OutputStreamWriter webiWriter = null;
	OutputStreamWriter fcWriter = null;
	private int repoInitState ;
	/**
	 * 0-- fc.ro.xml
	 * 1-- BLANK
	 * 2-- "cdz.ro.xml"
	 */
	public static int flag1=0;
	String docname;

	
	public static UMPRepoAccessJNI RepoJNI;

	public void getPublicFolders(FolderNode aFolderNode){
		
			try {
				repoProxy.getFolderFacade().getChildFolderList(internalSessionInfo, aFolderNode.getFolderID(), true);
			} catch (RepoAccessException e) {
				e.printStackTrace();
			}
		
		
	}
	
	
	public FolderNode initilize(SessionSpec aSessionSpec) {
	
		//Lazy Initialize RepoProxy Once
		
		try {
			if (repoInitState==0) {
				repoProxy = new RepositoryProxy();
				repoInitState=1;//set flag to connected.
			}
		} catch (Exception ex) {
			
			ex.printStackTrace();
			System.out.println("Can't initialize RepositoryProxy.");
		
		}


			try {
				sessionInfo = repoProxy.getSessionFacade().openSession(aSessionSpec);
			} catch (RepoAccessException e) {
		
				e.printStackTrace();
			}
		
		
		internalSessionInfo = repoProxy.getSessionRegistry(sessionInfo.logonToken());
		System.out.println("Connected to RepoProxy...");
		System.out.println("Getting Root Public folder...");
		
		Folder rootFolder=null;
		try {
			rootFolder = repoProxy.getFolderFacade().getRootFolderInfo(internalSessionInfo,false);
		} catch (Exception e) {
				e.printStackTrace();
		}
		//Now repoProxy can be used for getting folders and documents of a public repository. 
		rootFolderNode = new FolderNode(rootFolder.folderName, rootFolder.folderId);
	
		System.out.println("Got Root Folder: " + rootFolderNode.toString());
		return rootFolderNode;
	}
	
	public CategoryNode[] initilizeCategory(SessionSpec aSessionSpec) {
		//Lazy Initialize RepoProxy and authenticate Once
		
		try {
			if (repoInitState==0) {
				repoProxy = new RepositoryProxy();
				sessionInfo = repoProxy.getSessionFacade().openSession(aSessionSpec);
				repoInitState=1;//set flag to connected.
			}
		} catch (Exception ex) {
		
			System.out.println("Can't initialize RepositoryProxy.");
		
		}

		 internalSessionInfo = repoProxy.getSessionRegistry(sessionInfo.logonToken());
		System.out.println("Connected to RepoProxy...");
		System.out.println("Getting Root Public folder...");
		
		Category rootCategory=null;
		Category rootFavCategory=null;
		try {
			
			rootCategory = repoProxy.getCategoryFacade().getRootCategoryInfo(internalSessionInfo,false);
			rootFavCategory = repoProxy.getCategoryFacade().getRootFavoriteCategoryInfo(internalSessionInfo,false);
		} catch (Exception e) {
				e.printStackTrace();
		}
		//Now repoProxy can be used for getting folders and documents of a public repository. 
		rootCategoryNode = new CategoryNode(rootCategory.name,rootCategory.categId);
		rootFavCategoryNode = new CategoryNode(rootFavCategory.name,rootFavCategory.categId);
		CategoryNode[] rArray = {rootCategoryNode,rootFavCategoryNode};
		System.out.println("Got RootrootCategoryNode: " + rootCategoryNode.toString());
		System.out.println("Got Root rootFavCategoryNode: " + rootFavCategoryNode.toString());
		return rArray;
	}

	
	public FolderList getChildFolders(FolderNode aFolderNode) {
		FolderList lFolders=null;
		try {
			
				lFolders=repoProxy.getFolderFacade().getChildFolderList(internalSessionInfo, aFolderNode.getFolderID(), false);
		} catch (RepoAccessException e) {
			e.printStackTrace();
		}
			return lFolders;
	}

	public CategoryList getChildCategories(CategoryNode aCategoryNode) {
			CategoryList lCategories=null;
			try {
				
					lCategories=repoProxy.getCategoryFacade().getChildCategoryList(internalSessionInfo, aCategoryNode.getCatID(), false);
			} catch (RepoAccessException e) {
				e.printStackTrace();
			}
				return lCategories;
	}
	
	public DocumentList  getDocumentsInFolder(FolderNode aFolderNode) {
		DocumentList lDocs=null;
		
		ObjectIdentifier anId=new ObjectIdentifier(aFolderNode.getFolderID());
		try {
			lDocs=repoProxy.getDocumentFacade().getAllDocumentsSkelList(internalSessionInfo, anId);
		} catch (RepoAccessException e) {
			e.printStackTrace();
		}
			return lDocs;
	}
	
	
	public DocumentList  getDocumentsInCategory(CategoryNode aCategoryNode) {
		DocumentList lDocs=null;
		
		ObjectIdentifier anId=new ObjectIdentifier(aCategoryNode.getCatID());
		try {
			lDocs=repoProxy.getCategoryFacade().getDocumentsInCategory(internalSessionInfo, anId, 0, false);
		} catch (RepoAccessException e) {
			e.printStackTrace();
		}
			return lDocs;
	}
	
	
	public List retrieveDocuments(String aLogonToken) throws com.bo.rcomp.exception.RepoAccessException {
		return null;
	}
	
	public List retrieveDocContent() {
		return null;
	}
	
	
	@Override
	public void retrieveDocOutput(String aLogonToken,int aDocID,String aNewFileLocation) throws com.bo.rcomp.exception.RepoAccessException{
			//Webi documents are written to cdz.ro.xml, all other kinds go through the FC path.
		       System.out.println("XIRepo.retrieveDocOutput()--");
			ReportEngines engines=null;
			ReportEngine engine = null;
			String docType="";
			try {
				
				if(flag1 == 2){
					
					IEnterpriseSession mysession=getEnterpriseSession(aLogonToken);
					System.out.println("got esession:");
					
					System.out.println("XIRepo.retrieveDocOutput()logontoken:" + aLogonToken+"<======>"+aDocID);
					docType=getDocExt(aDocID,mysession);
					engines=(ReportEngines) mysession.getService("ReportEngines");
					System.out.println("got reportengine:");
				}
				
			} catch (AbstractException e1) {
				e1.printStackTrace();
				throw new com.bo.rcomp.exception.RepoAccessException(e1.getLocalizedMessage());
			}
			
			
			
			
				if(flag1 == 0)
					docname = "fc.ro.xml" ;
				else if(flag1 == 2)
					docname="cdz.ro.xml";
				if(!"Webi".equals(docType)){
					
					System.out.println("XIRepo.retrieveDocOutput()-- FC TYPE");
					/**
					 * This is FC so the document is written through the JNI bridge
					 */
					 		try{
							RepoJNI = new UMPRepoAccessJNI(aLogonToken);
							
							 tryGetandWriteFcDoc(engine,aDocID,aNewFileLocation,docname);
							
					 		}catch(com.bo.rcomp.exception.RepoAccessException re){
					 			re.printStackTrace();
					 			throw re;
					 		}
					
				}else if("Webi".equals(docType)){
					System.out.println("XIRepo.retrieveDocOutput()-- WEBI");
					engine = engines.getService(ReportEngines.ReportEngineType.WI_REPORT_ENGINE);
					System.out.println("got engine:");
					
					DocumentInstance myDoc =null;
				try {
					
					OpenDocumentParameters myOpenDocumentParameters = new OpenDocumentParameters();
					   myOpenDocumentParameters.setIgnoreRefreshOnOpen(true);
					   myDoc=engine.openDocument(aDocID, myOpenDocumentParameters);
					   if (myDoc.getProperties().getProperty("refreshonopen","false").equals(Boolean.TRUE.toString()))
					   {
					      myDoc.refresh();
					   }
					System.out.println("got docinstance:");
				
				}catch (Exception ex)
				{
				     ex.printStackTrace();
				     throw new com.bo.rcomp.exception.RepoAccessException("COULD NOT OPEN DOCUMENT");
				}
					
					int numberofReports = 0;
					try {
						numberofReports = myDoc.getReports().getCount();
						System.out.println("xirepo number of reports:" + numberofReports);
						for (int i = 0; i < numberofReports; i++ ){
							Report myReport=myDoc.getReports().getItem(i);
							myReport.setPaginationMode(PaginationMode.Listing);
							CharacterView  wiXmlView = null;
							if("Webi".equals(docType)){
								wiXmlView=(CharacterView)myReport.getXMLView(72);

								retrieveWebiDoc(wiXmlView, aNewFileLocation);
								try {
									if(i==numberofReports-1){
										webiWriter.write("</document>");
										webiWriter.flush();
										webiWriter.close();
								}
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
						}
						flag1++;
						fcFile = null;
						webiFile = null;
					} catch (Exception e) {
						throw new com.bo.rcomp.exception.RepoAccessException("Report output could not be generated for target");
						
					}
				}
		
		}
	
	public void  retrieveXIRepDocOutput(IEnterpriseSession aSession,int aDocID,String aNewFileLocation,String aNewFileName) throws com.bo.rcomp.exception.RepoAccessException{
		RepoJNI = new UMPRepoAccessJNI(aSession.getLogonTokenMgr().getDefaultToken());
		ReportEngine fcEngine=getFCEngine(aSession);
		tryGetandWriteFcDoc(fcEngine, aDocID, aNewFileLocation, aNewFileName);
		fcEngine.close();
	}
	
	
	public void retrieveXIRepDocOutput(String aLogonToken,int aDocID,String aNewFileLocation,String aNewFileName) throws com.bo.rcomp.exception.RepoAccessException {
		try {
			IEnterpriseSession aSession = getEnterpriseSession(aLogonToken);
			retrieveXIRepDocOutput(aSession, aDocID, aNewFileLocation, aNewFileName);
		} catch (com.bo.rcomp.exception.RepoAccessException e) {
			e.printStackTrace();
			throw e;
		} catch (Exception e2){
			e2.printStackTrace();
		}
		
	}
	
	public ReportEngine getFCEngine(IEnterpriseSession aSession) throws com.bo.rcomp.exception.RepoAccessException {
		 	
		ReportEngine engine=null;
		ReportEngines engines=null;
		try {
			synchronized (this) {
				engines=(ReportEngines) aSession.getService("ReportEngines");
				engine = engines.getService(ReportEngines.ReportEngineType.FC_REPORT_ENGINE);
			}
		
		} catch (AbstractException e1) {
			e1.printStackTrace();
			throw new com.bo.rcomp.exception.RepoAccessException(e1.getLocalizedMessage());
		}
		
		return engine;
	}
	
	int attempts = 0;
	public void tryGetandWriteFcDoc(ReportEngine engine, int aDocID,	String aNewFileLocation, String docname ) throws com.bo.rcomp.exception.RepoAccessException{
				boolean finished = false;
				Exception excNew = null;
		while(attempts <= 2 && finished == false){
			try{ 
				getAndWriteFcDoc(engine, aDocID, aNewFileLocation, docname);
				finished = true;
				attempts = 0;
				excNew=null;
				}catch(Exception e){
					System.out.println("TestXIRepo.tryGetandWriteFcDoc()-- e.getmessage "+e.getMessage());
					excNew=e;
					// errors containing "421" are retried after a one second pause
					if(e.getMessage() != null && e.getMessage().indexOf("421")>=0 && attempts <= 2){
						attempts++;
						finished = false;
						System.out.println("TestXIRepo.getAndWriteFcDoc()-- ATTEMPTING AGAIN ..afer a second.."+attempts);
						try {
							Thread.sleep(1000);
						} catch (Exception e1) {
							LOG.error("An Exception occured", e1);
						}
					}else{
						break;
					}
				
				}
		}
		if(attempts != 0){
			attempts = 0;
		}
		if(excNew != null){
			System.out.println("TestXIRepo.getAndWriteFcDoc()-- GIVING  UP -COULD NOT OPEN DOC !!! "+aDocID);
			com.bo.rcomp.exception.RepoAccessException repExc = new com.bo.rcomp.exception.RepoAccessException("Could Not Open Document");
			attempts = 0;
			repExc.setStackTrace(excNew.getStackTrace());
			throw repExc;
		}
	}
	
	public void getAndWriteFcDoc(ReportEngine engine, int aDocID,	String aNewFileLocation, String docname) throws Exception {
		String newfileName = aNewFileLocation+"\\"+docname;
		String orgDir = aNewFileLocation.substring(0, aNewFileLocation.lastIndexOf("\\"));
		String repFileName = aNewFileLocation.substring(aNewFileLocation.lastIndexOf("\\")+1)+".rep";
		String orgParentDir = orgDir.substring(0, orgDir.lastIndexOf("\\"));
		// original .rep file lives in the "originals" folder next to the parent directory
		String orgFcFile = orgParentDir + "\\originals\\"+repFileName;
		try {
			RepoJNI.getAndWriteFcDocJNI(orgDir, orgFcFile, newfileName);
			System.out.println("FC RO XML is been created");
		} catch (Exception e) {
			LOG.error("An Exception occured", e);
		}
	}
	
	
	
	
	
	private void retrieveWebiDoc(CharacterView aXmlView,String aNewFileLoc) {
		String xmlStr =aXmlView.getContent();
		
		if(webiFile == null){
			webiFile = new File(aNewFileLoc,"cdz.ro.xml");
			System.out.println("locationwebi:" + aNewFileLoc);
			try {
				webiWriter = new OutputStreamWriter(new FileOutputStream(webiFile),"UTF-8");
				webiWriter.write("<document>");
				String reportElement = xmlStr.substring(xmlStr.indexOf("<report"),xmlStr.indexOf("</report>")+9);
				webiWriter.write(reportElement);
			} catch (IOException e) {
				e.printStackTrace();
			}
			
		}else{
			
			
		try {
			
			System.out.println("report element :::::"+xmlStr.substring(xmlStr.indexOf("<report"),xmlStr.indexOf("</report>")+9));
			String reportElement = xmlStr.substring(xmlStr.indexOf("<report"),xmlStr.indexOf("</report>")+9);
			webiWriter.write(reportElement);
		} catch (IOException e) {
			e.printStackTrace();
		}
		}
		try {
			webiWriter.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	private void writeFCDoc(CharacterView aXmlView,String aNewFileLoc,String docName) {
		String xmlStr =aXmlView.getContent();
		
		try {
				System.out.println("flag1:"+flag1);
			    fcFile = new File(aNewFileLoc);
			    fcFile.mkdirs();
			    fcFile = new File(aNewFileLoc + "\\" + docName);
				fcFile.createNewFile();
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		try {
			fcWriter = new OutputStreamWriter(new FileOutputStream(fcFile),"UTF-8");
			fcWriter.write(xmlStr);
			fcWriter.flush();
			fcWriter.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	private void retrieveFCDoc(CharacterView aXmlView,String aNewFileLoc,String docName) {
		System.out.println("fc111");
		String xmlStr = aXmlView.getContent();
		System.out.println("fc222");
		if(fcFile == null){
			System.out.println("fc333");
			try {
				System.out.println("flag1:"+flag1);
			    fcFile = new File(aNewFileLoc);
			    fcFile.mkdirs();
			    fcFile = new File(aNewFileLoc + "\\" + docName);
				fcFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			System.out.println("filefc:"+ fcFile);
			System.out.println("fc444");
			try {
				System.out.println("fc555");
				fcWriter = new OutputStreamWriter(new FileOutputStream(fcFile),"UTF-8");
				System.out.println("fc666");
				fcWriter.write("<document>");
				String reportElement = xmlStr.substring(xmlStr.indexOf("<report"),xmlStr.indexOf("</report>")+9);
				System.out.println("fc777");
				fcWriter.write(reportElement);
				System.out.println("fc888");
			} catch (IOException e) {
				e.printStackTrace();
			}
			
		}else{
			try {
				System.out.println("fc999");
				String reportElement = xmlStr.substring(xmlStr.indexOf("<report"),xmlStr.indexOf("</report>")+9);
				fcWriter.write(reportElement);
				System.out.println("fc101010");
			}catch(IOException e){
				e.printStackTrace();
			}
		}
		try {
			System.out.println("fc111111");
			fcWriter.flush();
			System.out.println("fc121212");
		} catch (IOException e) {
			e.printStackTrace();
		}
		System.out.println("fc131313");
	}
	
	private String getDocExt(int docId, IEnterpriseSession mysession) throws SDKException {
		
		IInfoStore lInfostore= (IInfoStore) mysession.getService("InfoStore");
		String  colsql ="Select SI_KIND from CI_INFOOBJECTS where SI_ID='" + docId +"'";
		IInfoObjects col = lInfostore.query(colsql);
		System.out.println(colsql);
		System.out.println("XIRepo.getDocExt()col size:"+col.getResultSize());
		IInfoObject infoObject =(IInfoObject) col.get(0);
		return infoObject.getKind();
	}
	
	@Override
	public String authenticate(SessionModel aSessionModel) throws AuthenticationException {
		ISessionMgr mgr=null;
		try {
		 mgr = CrystalEnterprise.getSessionMgr();
		IEnterpriseSession ie=mgr.logon(aSessionModel.getUserName(), aSessionModel.getPassword(), aSessionModel.getDomain(), aSessionModel.getAuthMode());
		setEnterpriseSession(ie);
		return ie.getLogonTokenMgr().getDefaultToken();
		} catch (SDKServerException e) {

			throw new AuthenticationException("Invalid username or password");
		}
		catch (SDKException e1) {

			throw new AuthenticationException("Unable to find server");
		}
		catch (Exception e1) {

			throw new AuthenticationException("User doesnot have access to RCP");
		}
	}

	private void setEnterpriseSession(IEnterpriseSession ie) {
		enterpriseSession = ie;
		
	}
	
	private IEnterpriseSession getEnterpriseSession(String aLogonToken) throws AbstractException{
		if (enterpriseSession == null)
			enterpriseSession = CrystalEnterprise.getSessionMgr().logonWithToken(aLogonToken);
		return enterpriseSession;
	}
	
	public void retrieveDocStructure(String aLogonToken,int aDocID,String aNewFileLocation) throws com.bo.rcomp.exception.RepoAccessException {
		ReportEngine engine = null;
		ReportEngines engines=null;
		String docType ="";
		try {
			
			IEnterpriseSession mysession=getEnterpriseSession(aLogonToken);
			
				docType=getDocExt(aDocID,mysession);
			engines=(ReportEngines) mysession.getService("ReportEngines");
			
			
		} catch (AbstractException e1) {
			e1.printStackTrace();
			throw new com.bo.rcomp.exception.RepoAccessException(e1.getLocalizedMessage());
		}

		if("Webi".equals(docType))
			engine = engines.getService(ReportEngines.ReportEngineType.WI_REPORT_ENGINE);
			else
				engine = engines.getService(ReportEngines.ReportEngineType.FC_REPORT_ENGINE);
		
		engine.openDocument(aDocID);
		
		
		StringWriter sw = new StringWriter(2048);
		XMLWriter xw = new XMLWriter(sw);
		XMLFormatter fm = new XMLFormatter();
		xw.setFormatter(fm);
		
}
	
	
	
	

}
