// Stand-in for the Rong IM SDK 2.x/4.x annotation io.rong.imkit.model.ProviderTag: ties a message
// provider to its message type and says how the conversation page lays its items out.
package io.rong.imkit.model;

import io.rong.imlib.model.MessageContent;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProviderTag {
    Class<? extends MessageContent> messageContent();

    boolean showPortrait() default true;

    boolean showReadState() default false;

    boolean centerInHorizontal() default false;

    boolean showSummaryWithName() default true;
}
