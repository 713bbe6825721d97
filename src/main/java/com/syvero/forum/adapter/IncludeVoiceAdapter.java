package com.syvero.forum.adapter;

/**
 * A topic list adapter whose rows may carry voice clips; the social holder keeps its adapter
 * under this type.
 */
public interface IncludeVoiceAdapter {
}
