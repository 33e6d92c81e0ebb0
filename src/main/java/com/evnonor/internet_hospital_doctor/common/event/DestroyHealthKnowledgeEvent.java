/*
 * Empty marker event; ArticleEditActivity posts it on the EventBus before leaving the editor.
 */
package com.evnonor.internet_hospital_doctor.common.event;

public class DestroyHealthKnowledgeEvent {
}
