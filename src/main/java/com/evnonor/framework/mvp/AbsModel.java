package com.evnonor.framework.mvp;

/**
 * Base of the app's models; the app's MVPModel adds the HTTP services on top of it.
 */
public abstract class AbsModel implements IBaseModel {
}
