/*
 * Stand-in for io.agora.streaming.VideoFilter of the Agora Streaming Kit (a type the kit's
 * native code calls into; nothing here calls it).
 */
package io.agora.streaming;

public interface VideoFilter {
}
