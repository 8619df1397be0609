/* Stand-in for the repository proxy's list of documents. */
package com.bo.repo_proxy.serialization;

import java.util.ArrayList;

public class DocumentList extends ArrayList<Document> {
}
