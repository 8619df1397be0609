/* Stand-in for the repository proxy's list of folders. */
package com.bo.repo_proxy.serialization;

import java.util.ArrayList;

public class FolderList extends ArrayList<Folder> {
}
