package com.bo.rcomp.repoAccess;

import com.bo.rcomp.exception.AuthenticationException;
import com.bo.rcomp.exception.RepoAccessException;
import com.bo.rcomp.model.SessionModel;

public interface IRepoAccess {

	public String authenticate(SessionModel sMdl) throws AuthenticationException;

	public void retrieveDocOutput(String sessionID, int docID, String fileLoc) throws RepoAccessException;

}
