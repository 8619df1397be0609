/*
 * Empty abstract base that implements IRepoAccess and adds no shared behaviour.
 */
package com.bo.rcomp.repoAccess;

public abstract class AbstractRepoAccess implements IRepoAccess {

}
