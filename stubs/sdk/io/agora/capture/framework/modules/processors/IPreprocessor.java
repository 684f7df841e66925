/*
 * Stand-in for IPreprocessor of the Agora video capture module: the step that processes each
 * captured frame (beauty) before it is previewed and sent.
 */
package io.agora.capture.framework.modules.processors;

public interface IPreprocessor {
    void initPreprocessor();

    void enablePreProcess(boolean enabled);
}
