package com.bo.rcomp.repoAccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bo.rcomp.model.SessionModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RepoAccessFactoryTest {

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	@Test
	public void givesTheXIRepositoryAndNothingForAnUnknownKind() {
		assertTrue(RepoAccessFactory.getInstance().getRepository(RepoAccessFactory.REPO_XI) instanceof XIRepo);
		assertNull(RepoAccessFactory.getInstance().getRepository(0));
	}

	@Test
	public void classicRepositoriesReachTheirNativeBridges() throws Exception {
		BOClassic5Repo classic5 = (BOClassic5Repo) RepoAccessFactory.getInstance().getRepository(RepoAccessFactory.REPO_CLASSIC5);
		BOClassic6Repo classic6 = (BOClassic6Repo) RepoAccessFactory.getInstance().getRepository(RepoAccessFactory.REPO_CLASSIC6);
		assertNotNull(classic5.authenticate());
		assertNull(classic6.authenticate(new SessionModel()));

		temp.newFile("Sales.rep");
		temp.newFile("Costs.rep");
		temp.newFolder("archive");
		System.setProperty("classic.dir", temp.getRoot().getPath());
		try {
			assertEquals(Arrays.asList("Costs.rep", "Sales.rep"), sorted(classic5.retrieveDocuments()));
			assertEquals(Arrays.asList("Costs.rep", "Sales.rep"), sorted(classic6.retrieveDocuments()));
		} finally {
			System.clearProperty("classic.dir");
		}
	}

	private static List<String> sorted(List names) {
		List<String> copy = new ArrayList<String>(names);
		Collections.sort(copy);
		return copy;
	}
}
