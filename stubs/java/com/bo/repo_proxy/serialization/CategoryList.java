/* Stand-in for the repository proxy's list of categorys. */
package com.bo.repo_proxy.serialization;

import java.util.ArrayList;

public class CategoryList extends ArrayList<Category> {
}
