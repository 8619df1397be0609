/*
 * Runs one manual check against the XI repository: it builds a session model, authenticates, then
 * fetches one document's output.
 */
package com.bo.rcomp.repoAccess;

import com.bo.rcomp.model.SessionModel;

public class TestXIRepo {
	public static void main(String[] args) {
		RepoAccessFactory raf = RepoAccessFactory.getInstance();
		IRepoAccess rAccess = raf.getRepository(RepoAccessFactory.REPO_XI);
		
		SessionModel sesMdl = new SessionModel();
		sesMdl.setUserName("administrator");
		sesMdl.setPassword("");
		sesMdl.setDomain("cms-server.example");
		sesMdl.setAuthMode("secEnterprise");
		
		try {
			// The session ID returned here is passed to retrieveDocOutput, so authentication has
			// to come first.
			String sessionID = rAccess.authenticate(sesMdl);
			rAccess.retrieveDocOutput(sessionID, 2448, "C:\\CB2_Post_Jupiter");
	    }catch(Exception e) {
	    	e.printStackTrace();
	    }
	}
}
