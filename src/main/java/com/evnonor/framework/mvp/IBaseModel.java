package com.evnonor.framework.mvp;

/**
 * Marker for the data side of an MVP screen. Presenters reach it through their mModel field.
 */
public interface IBaseModel {
}
